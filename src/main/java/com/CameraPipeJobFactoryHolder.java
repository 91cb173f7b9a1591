/*
 * Creates the factory once in a static initializer, when the class first loads, and exposes it as
 * a shared constant.
 */
package com;

import androidx.camera.camera2.pipe.config.CameraPipeModule_Companion_ProvideCameraPipeJobFactory;

public abstract class CameraPipeJobFactoryHolder {
    public static final CameraPipeModule_Companion_ProvideCameraPipeJobFactory FACTORY;
    static {
        FACTORY = new CameraPipeModule_Companion_ProvideCameraPipeJobFactory();
    }
}
