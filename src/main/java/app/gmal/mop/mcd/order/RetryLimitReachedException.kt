package app.gmal.mop.mcd.order

/** An exception to be thrown when the maximum number of retries is exceeded. */
public class RetryLimitReachedException : IllegalStateException()
