// Stand-in for V0.e_2: holds the shared instance a.
package V0;

public class e_2 {
    public static final j_2 a = new j_2();
}
