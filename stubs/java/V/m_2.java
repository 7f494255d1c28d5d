// Stand-in for Play Billing's purchases-updated listener (V.m_2): the purchase flow's answer.
package V;

import java.util.List;

public interface m_2 {
    void f(g_2 result, List purchases);
}
