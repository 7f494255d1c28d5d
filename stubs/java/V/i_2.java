// Stand-in for Play Billing's ProductDetails (V.i_2): id, type, its offer a(), subscription offers f().
package V;

import java.util.Collections;
import java.util.List;

public class i_2 {
    public final String b;
    public final String c;
    private final h_2 offer;

    public i_2(String productId, String type) {
        b = productId;
        c = type;
        offer = new h_2("offer:" + type + ":" + productId);
    }

    public h_2 a() { return offer; }

    /** Subscription offers; a one-time product ("inapp") has none. */
    public List<h_2> f() { return "subs".equals(c) ? Collections.singletonList(offer) : Collections.<h_2>emptyList(); }
}
