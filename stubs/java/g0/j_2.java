// Stand-in for a library serial executor (compile level, AdTaskRunnable kind 1): f runs the task.
package g0;

public class j_2 {
    public void f(Runnable task) { task.run(); }
}
