/*
 * Reads a value from an algorithm parameter spec by reflection, as a privileged action, so specs
 * of any class can be queried for a name or context. Kind selects the method: 0 calls getName with
 * the pqc SpecUtil arrays, 1 calls getName with the jcajce SpecUtil arrays, and any other value
 * calls getContext with the jcajce arrays.
 */
package com;

import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.pqc.jcajce.provider.util.SpecUtil;

public final class ReflectiveSpecAccessor implements PrivilegedAction {
    public final int kind;
    public final AlgorithmParameterSpec spec;

    public ReflectiveSpecAccessor(AlgorithmParameterSpec algorithmParameterSpec, int i) {
        this.kind = i;
        this.spec = algorithmParameterSpec;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        Object invoke;
        int i = this.kind;
        AlgorithmParameterSpec algorithmParameterSpec = this.spec;
        // Returned when the lookup or call fails, so callers get null rather than an exception.
        Object obj = null;
        switch (i) {
            case 0:
                try {
                    invoke = algorithmParameterSpec.getClass().getMethod("getName", SpecUtil.a).invoke(algorithmParameterSpec, SpecUtil.b);
                    return invoke;
                } catch (Exception e) {
                    return obj;
                }
            case 1:
                try {
                    invoke = algorithmParameterSpec.getClass().getMethod("getName", org.bouncycastle.jcajce.util.SpecUtil.a).invoke(algorithmParameterSpec, org.bouncycastle.jcajce.util.SpecUtil.b);
                    return invoke;
                } catch (Exception e) {
                    return obj;
                }
            default:
                try {
                    invoke = algorithmParameterSpec.getClass().getMethod("getContext", org.bouncycastle.jcajce.util.SpecUtil.a).invoke(algorithmParameterSpec, org.bouncycastle.jcajce.util.SpecUtil.b);
                    return invoke;
                } catch (Exception e) {
                    return obj;
                }
        }
    }
}
