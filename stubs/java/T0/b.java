// Stand-in for UMP's consent form dismissed listener.
package T0;

public interface b {
    void a();
}
