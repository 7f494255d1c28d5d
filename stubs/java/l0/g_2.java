// Stand-in for Play services' l0.g_2: a maps a sign-in client's mode (d(), from 1) to the case
// that builds its sign-in intent: 1 fallback, 2 Play services, 3 no implementation.
package l0;

public class g_2 {
    public static final int[] a = {1, 2, 3};
}
