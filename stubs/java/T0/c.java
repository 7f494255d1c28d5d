// Stand-in for UMP's loaded consent form type (consent_sdk.zzay).
package T0;

public interface c {
}
