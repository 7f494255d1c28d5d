// Stand-in for V0.l_2: an unchangeable iterator, as the product list's b_4() gives it.
package V0;

public abstract class l_2 {
}
