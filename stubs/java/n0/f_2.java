// Stand-in for Play services' n0.f_2: a is the Play services version this app needs.
package n0;

public class f_2 {
    public static final int a = 12_451_000;
}
