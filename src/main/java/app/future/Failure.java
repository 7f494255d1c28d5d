/*
 * Wraps a throwable as a failed outcome. FAILURE_INSTANCE is one shared instance built at class
 * load.
 */
package app.future;

public final class Failure
{
    public static final Failure FAILURE_INSTANCE;
    public final Throwable exception;

    static
    {
        FAILURE_INSTANCE = new Failure(
            new FailureCause(
                "Failure occurred while trying to finish a future.", 0
            )
        );
    }

    public Failure(Throwable exception)
	{
        boolean maybe = AbstractFuture.causeEnabled;
        // Calling getClass() makes a null exception throw NullPointerException at construction.
        exception.getClass();
        this.exception = exception;
    }
}
