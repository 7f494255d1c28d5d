// Stand-in for Play Billing's response listeners (V.l_2), as RaptBillingServices passes them:
// acknowledge (a), setup finished (c), consume (d), product details (e), owned purchases (g).
package V;

import java.util.List;

public interface l_2 {
    void a(g_2 result);
    void c(g_2 result);
    void d(g_2 result);
    void e(H0.e_2 details);
    void g(List purchases);
}
