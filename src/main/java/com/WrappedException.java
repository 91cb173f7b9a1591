package com;

public final class WrappedException extends Exception {
    public final Throwable cause;

    public WrappedException(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * super(message) attaches no cause, so the wrapped exception is returned from its own field.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
