/*
 * Wraps a reflective constructor call in a PrivilegedExceptionAction so it can run under
 * AccessController.doPrivileged. run boxes the integer id and passes it with the byte payload to
 * ParamSpecReflection.specConstructor, then casts the new object to AlgorithmParameterSpec.
 * Reflection failures propagate as checked exceptions.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.util.Integers;

public final class ParamSpecFactoryAction implements PrivilegedExceptionAction {
    public final int id;
    public final byte[] payload;

    public ParamSpecFactoryAction(int id, byte[] payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final Object run() throws IllegalAccessException, InstantiationException, InvocationTargetException {
        return (AlgorithmParameterSpec) ParamSpecReflection.specConstructor.newInstance(Integers.valueOf(this.id), this.payload);
    }
}
