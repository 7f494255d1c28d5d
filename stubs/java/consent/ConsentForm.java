// Stand-in for UMP's ConsentForm type (held by RaptAdServices_Admob).
package consent;

public interface ConsentForm {
}
