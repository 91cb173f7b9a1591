/*
 * Holds one shared TracingControllerImpl, created when this class is first loaded.
 */
package com;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingHolder {
    public static final TracingControllerImpl tracingController = new TracingControllerImpl();
}
