// Stand-in for UMP's consent info update failure listener.
package T0;

public interface d_2 {
    void b(C.a_2 formError);
}
