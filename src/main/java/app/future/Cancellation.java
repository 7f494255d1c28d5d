/*
 * Describes a cancelled future: whether interruption was requested, plus an optional cause.
 */
package app.future;

import java.util.concurrent.CancellationException;

public final class Cancellation
{
    public static Cancellation CANCELLED;
    public static Cancellation CANCELLED_INTERRUPTED;
    public final boolean interrupted;
    public final Throwable cause;

    static
    {
        // When causeEnabled is set, no shared instances are made and both constants stay null.
        // Otherwise two cause-less singletons are created once at class load.
        if(AbstractFuture.causeEnabled)
        {
            CANCELLED = null;
            CANCELLED_INTERRUPTED = null;
        }
        else
        {
            CANCELLED = new Cancellation(false, null);
            CANCELLED_INTERRUPTED = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean interrupted, CancellationException cause)
	{
        this.interrupted = interrupted;
        this.cause = cause;
    }
}
