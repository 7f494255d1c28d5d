// Stand-in for Play services' availability check (n0.e_2.d): c(context, minimum version) answers 0
// (available) when the device's Play services version is at least the minimum, else 2 (update
// required). This device has a current version.
package n0;

import android.content.Context;

public class e_2 {
    public static final e_2 d = new e_2();
    public static final int INSTALLED_VERSION = 244_000_000;

    public int c(Context context, int minimumVersion) { return INSTALLED_VERSION >= minimumVersion ? 0 : 2; }
}
