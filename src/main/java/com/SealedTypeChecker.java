/*
 * Reports whether a class is sealed by calling Class.isSealed through reflection, looked up once
 * into a shared instance when the class loads.
 */
package com;

import java.lang.reflect.Method;

import org.mockito.exceptions.base.MockitoException;

public final class SealedTypeChecker {
    public static final SealedTypeChecker instance;
    public final Method isSealedMethod;

    static {
        Method method;
        // Stays null when the runtime has no Class.isSealed.
        try {
            method = Class.class.getMethod("isSealed", null);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        instance = new SealedTypeChecker(method);
    }

    public SealedTypeChecker(Method method) {
        this.isSealedMethod = method;
    }

    public final boolean isSealed(Class<?> type) {
        Method method = this.isSealedMethod;
        // Without the method, every type counts as not sealed.
        if (method == null) {
            return false;
        }
        try {
            return (Boolean) method.invoke(type, null);
        } catch (Throwable th) {
            // Any throwable from the reflective call is wrapped in a MockitoException naming the
            // method.
            throw new MockitoException("Failed to check if type is sealed using handle " + method, th);
        }
    }
}
