/*
 * Holds one shared Camera2ErrorProcessor_Factory, created when the class is first initialized.
 */
package com;

import androidx.camera.camera2.pipe.compat.Camera2ErrorProcessor_Factory;

public abstract class Camera2ErrorProcessorFactoryHolder {
    public static final Camera2ErrorProcessor_Factory factory = new Camera2ErrorProcessor_Factory();
}
