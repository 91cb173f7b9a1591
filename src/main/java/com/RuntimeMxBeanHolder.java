/*
 * Resolves a runtime bean once, at class load. When a management class was found, it calls
 * getRuntimeMXBean reflectively on it. Otherwise it uses a fallback object.
 */
package com;

import java.lang.reflect.InvocationTargetException;

import org.junit.internal.management.RuntimeMXBean;

public abstract class RuntimeMxBeanHolder {
    public static final RuntimeMXBean runtimeBean;

    static {
        Object obj = null;
        Class cls = ManagementFactoryClass.managementClass;
        try {
            if (cls != null) {
                obj = cls.getMethod("getRuntimeMXBean", new Class[0]).invoke(null, (Object[]) null);
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException unused) {
        }
        // Any reflective failure leaves obj null, so a missing method or an access error ends in
        // the fallback instead of failing class loading.
        if (obj != null) {
            runtimeBean = new ValueHolder3(obj, 4);
        } else {
            runtimeBean = new Xecure3dHelper(16);
        }
    }
}
