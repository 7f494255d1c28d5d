// Stand-in for Play Billing's Purchase (V.k_2): its JSON c, products a(), token b().
package V;

import org.json.JSONArray;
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
        JSONArray list = c.optJSONArray("productIds");
        if (list != null) for (int i = 0; i < list.length(); i++) ids.add(list.optString(i));
        else if (c.has("productId")) ids.add(c.optString("productId"));
        return ids;
    }

    public String b() { return c.optString("purchaseToken", c.optString("token")); }
}
