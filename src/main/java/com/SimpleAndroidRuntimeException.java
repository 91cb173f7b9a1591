/*
 * An unchecked Android runtime exception that only carries a message.
 */
package com;

import android.util.AndroidRuntimeException;

public final class SimpleAndroidRuntimeException extends AndroidRuntimeException {
    public SimpleAndroidRuntimeException(String message) {
        super(message);
    }
}
