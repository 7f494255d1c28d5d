// Stand-in for a library task of a host (compile level, AdTaskRunnable kind 1).
package f0;

public class h_2 implements Runnable {
    final o_2 host;
    final int kind;

    public h_2(o_2 host, int kind) { this.host = host; this.kind = kind; }

    @Override
    public void run() { }
}
