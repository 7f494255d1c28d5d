// Stand-in for UMP's consent form load failure listener.
package T0;

public interface j_2 {
    void d(C.a_2 formError);
}
