// Stand-in for Play services' snapshot metadata change: its description (a) is what the store
// keeps; played time, progress, cover image and modification time are not kept.
package E0;

import android.graphics.Bitmap;

public class e_2 {
    public final String a;

    public e_2(String description, long playedTime, Long progress, Bitmap cover, long modified) { a = description; }
}
