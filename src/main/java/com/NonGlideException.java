/*
 * Wraps a failure thrown from code outside Glide, keeping it as the cause.
 */
package com;

public final class NonGlideException extends RuntimeException {
    public NonGlideException(Throwable exc) {
        super("Unexpected exception thrown by non-Glide code", exc);
    }
}
