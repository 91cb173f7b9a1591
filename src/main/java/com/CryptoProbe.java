/*
 * Runs as a PrivilegedAction whose answer depends on the probe number fixed at construction. Each
 * case either checks a JCE feature by reflection or reads a security or system property.
 * Reflection failures are caught and turned into FALSE or null, so callers must test the returned
 * value instead of catching exceptions.
 */
package com;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

// Privileged lookups of crypto-related classes, methods and properties, selected by probe index.
public final class CryptoProbe implements PrivilegedAction {

    public final int probe;

public CryptoProbe(int probe) {
        this.probe = probe;
        }

        @Override
public final Object run() {
        String property;
        switch (probe) {
        // Probe 0 resolves the JSSE config name in order: the security property first, then the
        // system property of the same name, and finally "default".
        case 0:
        property = Security.getProperty("org.bouncycastle.jsse.config");
        if (property == null) {
        property = System.getProperty("org.bouncycastle.jsse.config");
        if (property == null) {
property = "default";
        }
        }
            return property;
                // Probes 1, 7 and 8 all ask whether Cipher has updateAAD(byte[]). getMethod throws
                // NoSuchMethodException instead of returning null, so a missing method reaches the
                // catch and yields FALSE.
                case 1:
        Boolean updateAadFound;
             try {
        Class<?>[] aadParams = new Class[1];
        aadParams[0] = byte[].class;
        updateAadFound = Boolean.valueOf(Cipher.class.getMethod("updateAAD", aadParams) != null);
        } catch (Exception e) {
        updateAadFound = Boolean.FALSE;
        }
        return updateAadFound;
        // Probe 2 returns the GCMParameterSpec Class object, or null when the class cannot be
        // loaded.
        case 2:
        try {
        return Class.forName("javax.crypto.spec.GCMParameterSpec");
        } catch (Exception e) {
        return null;
        }
// Probe 3 only reports whether SecureRandom.getInstanceStrong exists; it does not call it.
case 3:
        Boolean strongAvailable;
        try {
            Method strongMethod = SecureRandom.class.getMethod("getInstanceStrong", new Class[0]);
            if (strongMethod != null) {
                strongAvailable = Boolean.TRUE;
            } else {
                strongAvailable = Boolean.FALSE;
            }
        } catch (Exception e) {
            strongAvailable = Boolean.FALSE;
        }
        return strongAvailable;
            // Probe 4 calls getInstanceStrong with a null receiver because the method is static,
            // and returns the generator. Any failure, including a wrapped exception from the call
            // itself, returns null.
            case 4:
        try {
        Method strongFactory = SecureRandom.class.getMethod("getInstanceStrong");
        return SecureRandom.class.cast(strongFactory.invoke(null));
        } catch (Exception e) {
        return null;
        }
                case 5:
        // Probe 5 returns the securerandom.source security property, which is null when it is
        // unset.
        return Security.getProperty("securerandom.source");
        // Probe 6 loads GCMParameterSpec through ProbeAnchor's loader, or through the system
        // loader when that is null (the bootstrap case). It returns the (int, byte[]) constructor
        // only when the class is an AlgorithmParameterSpec.
        case 6:
        try {
            ClassLoader anchor = ProbeAnchor.class.getClassLoader();
            if (anchor == null) {
                anchor = ClassLoader.getSystemClassLoader();
            }
            Class<?> clazz = anchor.loadClass("javax.crypto.spec.GCMParameterSpec");
        if (clazz != null && AlgorithmParameterSpec.class.isAssignableFrom(clazz)) {
            return clazz.getConstructor(new Class[] { Integer.TYPE, byte[].class });
            } else {
        return null;
            }
                } catch (Exception e) {
        return null;
                }
                case 7:
                        Boolean aadSupported;
            try {
                                Class<?>[] aadParamTypes = new Class[1];
                        aadParamTypes[0] = byte[].class;
                        aadSupported = Boolean.valueOf(Cipher.class.getMethod("updateAAD", aadParamTypes) != null);
                                } catch (Exception e) {
                        aadSupported = Boolean.FALSE;
                                }
                    return aadSupported;
            case 8:
            Boolean hasUpdateAad;
                try {
            Class<?>[] updateAadParams = new Class[1];
            updateAadParams[0] = byte[].class;
            hasUpdateAad = Boolean.valueOf(Cipher.class.getMethod("updateAAD", updateAadParams) != null);
            } catch (Exception e) {
            hasUpdateAad = Boolean.FALSE;
            }
            return hasUpdateAad;
            // Any other probe number returns the platform line separator.
            default:
        return System.getProperty("line.separator");
        }
        }
        }
