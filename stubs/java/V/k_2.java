// Stand-in for Play Billing's Purchase (V.k_2): its JSON c, products a(), token b().
package V;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class k_2 {
    public final JSONObject c;

    public k_2(String json) {
        try { c = new JSONObject(json); } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(c.optString("productId"));
        return ids;
    }

    public String b() { return c.optString("purchaseToken"); }
}
