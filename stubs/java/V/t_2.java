// Stand-in for Play Billing's owned-purchases query task (V.t_2): answers the store's owned list
// to the listener on the client's main-thread handler.
package V;

import java.util.concurrent.Callable;

public class t_2 implements Callable<Object> {
    private final c client;
    private final l_2 listener;

    public t_2(c client, l_2 listener) { this.client = client; this.listener = listener; }

    @Override
    public Object call() {
        java.util.List owned = c.ownedCopy();
        client.q().post(() -> listener.g(owned));
        return null;
    }
}
