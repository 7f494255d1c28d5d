/*
 * Node in a future's list of waiting threads. The no-argument constructor records the current
 * thread through the active atomic helper. The int constructor leaves thread unset, which is how
 * SENTINEL is built.
 */
package app.future;

public final class Waiter
{
    public static final Waiter SENTINEL;
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter()
	{
        AbstractFuture.atomicHelper.lazySetThread(this, Thread.currentThread());
    }

    public Waiter(int unused) {}

    static
    {
        SENTINEL = new Waiter(0);
    }
}
