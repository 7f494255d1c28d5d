// Stand-in for Play services' snapshot metadata change: description (a), played time (b), progress
// (c), cover image (d) and modification time (e).
package E0;

import android.graphics.Bitmap;

public class e_2 {
    public final String a;
    public final long b;
    public final Long c;
    public final Bitmap d;
    public final long e;

    public e_2(String description, long playedTime, Long progress, Bitmap cover, long modified) {
        a = description; b = playedTime; c = progress; d = cover; e = modified;
    }
}
