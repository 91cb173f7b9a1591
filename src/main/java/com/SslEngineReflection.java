/*
 * The lookups run once, when the class loads. getHandshakeSession and getSSLParameters are kept as
 * Method objects, which callers must null-check, since the third lookup shows that findMethod can
 * return null. getApplicationProtocol only sets a presence flag.
 */
package com;

import java.lang.reflect.Method;

// Looks up optional SSLEngine methods by reflection.
public abstract class SslEngineReflection {
    public static final Method getHandshakeSessionMethod;
    public static final boolean hasApplicationProtocol;
    public static final Method getSslParametersMethod;

    static {
        // One method array is fetched and then searched three times.
        Method[] allSslEngineMethods = ReflectionHelper2.methodsOf("javax.net.ssl.SSLEngine");
        getHandshakeSessionMethod = ReflectionHelper2.findMethod(allSslEngineMethods, "getHandshakeSession");
        getSslParametersMethod = ReflectionHelper2.findMethod(allSslEngineMethods, "getSSLParameters");
        hasApplicationProtocol = ReflectionHelper2.findMethod(allSslEngineMethods, "getApplicationProtocol") != null;
    }
}
