// Stand-in for a library task host (compile level, AdTaskRunnable kind 1): d is its executor (g0.j_2).
package f0;

public class o_2 {
    public Object d;
}
