package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic-updater version of the helper. Each updater must target the field of matching type named
 * by its parameter.
 */
public final class FieldUpdaterHelper extends R.ContentQueryHelper
{
    public final AtomicReferenceFieldUpdater waiterThread;
    public final AtomicReferenceFieldUpdater waiterNext;
    public final AtomicReferenceFieldUpdater futureWaiters;
    public final AtomicReferenceFieldUpdater futureListeners;
    public final AtomicReferenceFieldUpdater futureValue;

    // Retries the compare-and-set while the field still holds the expected value.
    @Override
    public final boolean casListeners(AbstractFuture future, Listener listener, Listener listener1)
    {
        // Retries only when the compare fails while the field still equals the expected value. It
        // gives up as soon as another value is seen.
        do
            if(futureListeners.compareAndSet(future, listener, listener1))
                return true;
        while(futureListeners.get(future) == listener);
        return false;
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object obj, Object obj1)
    {
        // Same retry rule as casListeners, applied to the future's value.
        do
            if(futureValue.compareAndSet(future, obj, obj1))
                return true;
        while(futureValue.get(future) == obj);
        return false;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter waiter, Waiter waiter1)
    {
        do
            if(futureWaiters.compareAndSet(future, waiter, waiter1))
                return true;
        while(futureWaiters.get(future) == waiter);
        return false;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter1)
    {
        // lazySet does not make the write visible to other threads at once; it only orders it
        // after earlier writes.
        waiterNext.lazySet(waiter, waiter1);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread)
    {
        waiterThread.lazySet(waiter, thread);
    }

    public FieldUpdaterHelper(AtomicReferenceFieldUpdater x_waiterThread,
			AtomicReferenceFieldUpdater x_waiterNext,
            AtomicReferenceFieldUpdater x_futureWaiters,
			AtomicReferenceFieldUpdater x_futureListeners,
			AtomicReferenceFieldUpdater x_futureValue)
	{
        waiterThread = x_waiterThread;
        waiterNext = x_waiterNext;
        futureWaiters = x_futureWaiters;
        futureListeners = x_futureListeners;
        futureValue = x_futureValue;
    }
}
