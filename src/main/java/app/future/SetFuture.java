/*
 * Runnable placeholder stored as a future's value while the future waits on a source. When run, it
 * copies the source's done value into the future.
 */
package app.future;

public final class SetFuture implements Runnable
{
    public final AbstractFuture future;
    public final listenable.FutureSource source;

    public void run()
    {
        // If the value is no longer this object, some other path has already replaced it, so
        // nothing is done.
        if(future.value != this)
            return;

        Object doneValue = AbstractFuture.getDoneValue(source);
        // Only the caller whose CAS succeeds calls complete, so completion runs once.
        if(AbstractFuture.atomicHelper.casValue(future, this, doneValue))
            AbstractFuture.complete(future);
    }

    public SetFuture(AbstractFuture future, listenable.FutureSource source)
	{
        this.future = future;
        this.source = source;
    }
}
