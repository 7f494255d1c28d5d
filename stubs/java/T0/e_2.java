// Stand-in for UMP's consent info update success listener.
package T0;

public interface e_2 {
    void c();
}
