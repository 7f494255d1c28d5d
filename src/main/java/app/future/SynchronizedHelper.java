/*
 * Lock-based counterpart to FieldUpdaterHelper. Each compare-and-set locks the future itself,
 * compares by reference and writes only on a match, returning whether it wrote. The lazy setters
 * are plain writes to Waiter's volatile fields.
 */
package app.future;

public final class SynchronizedHelper extends R.ContentQueryHelper
{
    @Override
    public final boolean casListeners(AbstractFuture future, Listener expect, Listener update)
    {
        synchronized(future)
        {
            // The comparison is by reference, not equals, so a distinct but equal listener counts
            // as a mismatch.
            if(future.listeners != expect)
                return false;
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update)
    {
        synchronized(future)
        {
            if(future.value != expect)
                return false;
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update)
    {
        synchronized(future)
        {
            if(future.waiters != expect)
                return false;
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter next)
    {
        // waiter.next is volatile, so this write is visible to other threads without a lock.
        waiter.next = next;
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread)
    {
        waiter.thread = thread;
    }

    public SynchronizedHelper()
    {
    }
}
