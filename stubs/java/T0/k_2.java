// Stand-in for UMP's consent form load success listener.
package T0;

public interface k_2 {
    void a(c consentForm);
}
