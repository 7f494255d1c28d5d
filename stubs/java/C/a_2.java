// Stand-in for C.a_2: Play Billing's acknowledge/consume params (a = purchase token) and, for
// SelviTo.ConsentListener, UMP's consent form error (a = its message).
package C;

public class a_2 {
    public String a;
}
