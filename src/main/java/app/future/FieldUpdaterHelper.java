/*
 * Atomic-update strategy for a future's value, listener and waiter fields, built on
 * AtomicReferenceFieldUpdater instances passed to the constructor. Each cas method loops on
 * compareAndSet and rereads the field after a failed attempt. It retries only while the field
 * still holds the expected reference, and returns false once another thread has changed it. The
 * lazySet methods use ordered writes without a full fence.
 */
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends R.ContentQueryHelper
{
    /**
     * Each updater must target the matching field of Waiter or AbstractFuture; the constructor
     * does not check this.
     */
    public final AtomicReferenceFieldUpdater waiterThread;
    public final AtomicReferenceFieldUpdater waiterNext;
    public final AtomicReferenceFieldUpdater futureWaiters;
    public final AtomicReferenceFieldUpdater futureListeners;
    public final AtomicReferenceFieldUpdater futureValue;

    // Retries the compare-and-set while the field still holds the expected value.
    @Override
    public final boolean casListeners(AbstractFuture future, Listener expect, Listener update)
    {
        do
            if(futureListeners.compareAndSet(future, expect, update))
                return true;
        while(futureListeners.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update)
    {
        // Same loop as casListeners. For example, if expect is a SetFuture placeholder and another
        // thread stores a value first, the reread differs and false is returned.
        do
            if(futureValue.compareAndSet(future, expect, update))
                return true;
        while(futureValue.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update)
    {
        do
            if(futureWaiters.compareAndSet(future, expect, update))
                return true;
        while(futureWaiters.get(future) == expect);
        return false;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter next)
    {
        // lazySet makes the link visible eventually rather than immediately, which is cheaper than
        // a volatile write.
        waiterNext.lazySet(waiter, next);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread)
    {
        waiterThread.lazySet(waiter, thread);
    }

    public FieldUpdaterHelper(AtomicReferenceFieldUpdater waiterThread,
			AtomicReferenceFieldUpdater waiterNext,
            AtomicReferenceFieldUpdater futureWaiters,
			AtomicReferenceFieldUpdater futureListeners,
			AtomicReferenceFieldUpdater futureValue)
	{
        this.waiterThread = waiterThread;
        this.waiterNext = waiterNext;
        this.futureWaiters = futureWaiters;
        this.futureListeners = futureListeners;
        this.futureValue = futureValue;
    }
}
