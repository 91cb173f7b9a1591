/*
 * Holds one shared CameraCallbackMap_Factory instance, created once when the class initializes.
 */
package com;

import androidx.camera.camera2.impl.CameraCallbackMap_Factory;

public abstract class CameraCallbackMapHolder {

    public static final CameraCallbackMap_Factory factory;

    static {
        factory = new CameraCallbackMap_Factory();
    }
}
