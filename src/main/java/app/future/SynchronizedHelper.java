package app.future;

/**
 * Lock-based version of the helper. Each compare-and-set runs under the future's monitor, so it
 * succeeds only if the field still equals the expected value.
 */
public final class SynchronizedHelper extends R.ContentQueryHelper
{
    @Override
    public final boolean casListeners(AbstractFuture future, Listener expectListener, Listener listener1)
    {
        boolean flag;
        synchronized(future)
        {
            if(future.listeners != expectListener)
                return false;
            future.listeners = listener1;
            flag = true;
        }
        return flag;
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expectValue, Object obj1)
    {
        boolean flag;
        synchronized(future)
        {
            if(future.value != expectValue)
                return false;
            future.value = obj1;
            flag = true;
        }
        return flag;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter waiter, Waiter waiter1)
    {
        boolean flag;
        synchronized(future)
        {
            if(future.waiters != waiter)
                return false;
            future.waiters = waiter1;
            flag = true;
        }
        return flag;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter1)
    {
        // A plain write is used here; it is still a volatile field write.
        waiter.next = waiter1;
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
