// Stand-in for UMP's ConsentInformation type; its one implementation is consent_sdk.zzj.
package consent;

public interface ConsentInformation {
}
