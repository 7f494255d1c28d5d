// Stand-in for a library serial executor (compile level, AdTaskRunnable kind 1): f takes a task.
package g0;

public class j_2 {
    public void f(f0.h_2 task) { }
}
