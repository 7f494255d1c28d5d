// Stand-in for Play services' result converter: turns a call's successful result into its task's value.
package B0;

import com.google.android.gms.common.api.Result;

public interface a { Object a(Result result); }
