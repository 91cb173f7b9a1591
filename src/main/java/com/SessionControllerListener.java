/*
 * Callback interface with one method, which receives a c0 controller.
 */
package com;

public interface SessionControllerListener {
    void onControllerUpdated(androidx.media3.session.c0 controller);
}
