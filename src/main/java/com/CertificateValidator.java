package com;

import java.lang.reflect.Method;

/**
 * The 3-D Secure service's self-check helper (written from its caller, SdkService.collectDeviceData).
 */
public final class CertificateValidator {
    // True when every listed name is declared among the methods (a name listed twice needs two overloads).
    public static boolean checkMethodsPresentInDeclaredList(Method[] methods, String[] names) {
        for (String name : names) {
            int listed = 0;
            int declared = 0;
            for (String other : names) {
                if (other.equals(name)) {
                    listed++;
                }
            }
            for (Method method : methods) {
                if (method.getName().equals(name)) {
                    declared++;
                }
            }
            if (declared < listed) {
                return false;
            }
        }
        return true;
    }
}
