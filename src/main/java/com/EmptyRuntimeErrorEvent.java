/*
 * A runtime error event whose code and message getters both return null, whatever values were
 * passed to the superclass constructor.
 */
package com;

import com.ralvolix.sdk.integration.xecure3ds.RuntimeErrorEvent;

public final class EmptyRuntimeErrorEvent extends RuntimeErrorEvent {
    @Override // com.ralvolix.sdk.integration.xecure3ds.RuntimeErrorEvent
    public final String getErrorCode() {
        return null;
    }

    @Override // com.ralvolix.sdk.integration.xecure3ds.RuntimeErrorEvent
    public final String getErrorMessage() {
        return null;
    }

    public EmptyRuntimeErrorEvent(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
