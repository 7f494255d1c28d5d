// Stand-in for Play services' achievements client (A0.a_2). The achievements this app's player
// unlocked are kept per app (f(context)).
package A0;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class a_2 extends o0.h_2 {
    private static final WeakHashMap<Context, Set<String>> unlocked = new WeakHashMap<>();

    public a_2(Activity activity, h_2 options) { super(activity, options); }

    public static synchronized Set<String> f(Context context) {
        return unlocked.computeIfAbsent(context.getApplicationContext(), k -> new LinkedHashSet<>());
    }
}
