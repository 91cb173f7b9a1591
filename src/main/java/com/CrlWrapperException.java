/*
 * CRLException that carries an integer kind and an optional wrapped exception. The kind decides
 * the message in the first constructor and how getCause reports the wrapped exception.
 */
package com;

import java.io.IOException;
import java.security.cert.CRLException;

public final class CrlWrapperException extends CRLException {
    public final int kind;
    public Exception wrapped;

    public CrlWrapperException(IOException wrapped, int kind) {
        // Only kind 4 carries a message; every other kind has none
        super(kind == 4 ? "cannot generate CRL encoding" : null);
        this.kind = kind;
        this.wrapped = wrapped;
    }

    public CrlWrapperException(String message, Exception wrapped, int kind) {
        super(message);
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public final Throwable getCause() {
        // Kinds 0 to 3 return the wrapped exception as it is. Any other kind casts it to
        // IOException, so for those kinds the wrapped value must be an IOException or null.
        switch (this.kind) {
            case 0:
                return this.wrapped;
            case 1:
                return this.wrapped;
            case 2:
                return this.wrapped;
            case 3:
                return this.wrapped;
            default:
                return (IOException) this.wrapped;
        }
    }

    /**
     * This constructor leaves wrapped at null, so getCause returns null for every kind.
     */
    public CrlWrapperException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
