/*
 * Runtime exception whose message is a fixed cause-chain heading when kind is 0, else the message
 * given at construction.
 */
package com;

public final class CauseChainException extends RuntimeException {
    public final int kind;

    public CauseChainException() {
        this.kind = 0;
    }

    public CauseChainException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // The no-arg constructor sets kind 0, so it always gets the heading.
        switch (this.kind) {
            case 0:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }
}
