/*
 * Builds BouncyCastle AEADParameters from a key and a parameter spec as a privileged action,
 * reading the spec's two values through reflective calls.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedExceptionAction;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jcajce.provider.symmetric.util.GcmSpecUtil;

public final class GcmParamsAction implements PrivilegedExceptionAction {
    public final KeyParameter key;
    public final AlgorithmParameterSpec spec;

    public GcmParamsAction(KeyParameter keyParameter, AlgorithmParameterSpec algorithmParameterSpec) {
        this.key = keyParameter;
        this.spec = algorithmParameterSpec;
    }

    @Override
    public final Object run() throws IllegalAccessException, InvocationTargetException {
        // The first reflective result is unboxed and used as the MAC size, the second as the
        // nonce; failures in invoke surface as the declared exceptions.
        return new AEADParameters(this.key, ((Integer) GcmSpecUtil.c.invoke(this.spec, null)).intValue(), (byte[]) GcmSpecUtil.d.invoke(this.spec, null));
    }
}
