// Stand-in for V0.j_2, the type of V0.e_2.a (a shared list helper the billing code reads and leaves unused).
package V0;

public class j_2 {
}
