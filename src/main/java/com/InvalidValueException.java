package com;

/**
 * Thrown by the payment SDK's customizations and transaction for a value they refuse (written from
 * its callers, which wrap the cause).
 */
public final class InvalidValueException extends RuntimeException {
    public InvalidValueException(Throwable cause) {
        super(cause);
    }
}
