// Stand-in for a library task of a host (compile level, AdTaskRunnable kind 1).
package f0;

public class h_2 {
    public h_2(o_2 host, int kind) { }
}
