package app.gmal.mop.mcd.order

/**
 * An exception to be thrown by a [retry] block to indicate that the current pending operation
 * should be cancelled; its [cancellationCause] is thrown instead of retrying.
 */
public class RetryCancellationException(public val cancellationCause: Throwable) : IllegalStateException(cancellationCause)
