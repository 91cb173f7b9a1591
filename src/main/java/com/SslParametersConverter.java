/*
 * Translates TLS connection settings between three forms: HandshakeParams, Bouncy Castle's
 * BCSSLParameters and the platform's javax.net.ssl.SSLParameters. Platform accessors are reached
 * through Method handles looked up once by name in the static block; any handle may be null, and
 * each step that uses one checks it first and skips that setting when it is. toBcSslParameters and
 * toSslParameters export HandshakeParams, fromSslParameters reads platform settings into a new
 * BCSSLParameters, and the two copyFrom methods write BC or platform settings back into an
 * existing HandshakeParams. Wrapper types keep constraints and SNI matchers from being wrapped
 * twice on a round trip.
 */
package com;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLParameters;

import org.bouncycastle.jsse.BCSNIMatcher;
import org.bouncycastle.jsse.BCSNIServerName;
import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.java.security.BCAlgorithmConstraints;
import org.bouncycastle.tls.TlsUtils;

public abstract class SslParametersConverter
{
    /**
     * Getter and setter handles on SSLParameters, assigned once during class initialization and
     * shared by all calls; a null getter skips that setting on import, a null setter skips it on
     * export.
     */
    public static final Method algorithmConstraintsGetter, algorithmConstraintsSetter;
    public static final Method applicationProtocolsGetter, applicationProtocolsSetter;
    public static final Method enableRetransmissionsGetter, enableRetransmissionsSetter;
    public static final Method endpointIdentificationAlgorithmGetter, endpointIdentificationAlgorithmSetter;
    public static final Method maximumPacketSizeGetter, maximumPacketSizeSetter;
    public static final Method namedGroupsGetter, namedGroupsSetter;
    public static final Method serverNamesGetter, serverNamesSetter;
    public static final Method signatureSchemesGetter, signatureSchemesSetter;
    public static final Method sniMatchersGetter, sniMatchersSetter;
    public static final Method useCipherSuitesOrderGetter, useCipherSuitesOrderSetter;
    
    static {
        // getMethods is called once and its result reused for all twenty findMethod lookups below.
        final Method[] declaredMethods = ReflectionHelper2.getMethods("javax.net.ssl.SSLParameters");
        algorithmConstraintsGetter = ReflectionHelper2.findMethod(declaredMethods, "getAlgorithmConstraints");
        algorithmConstraintsSetter = ReflectionHelper2.findMethod(declaredMethods, "setAlgorithmConstraints");
        applicationProtocolsGetter = ReflectionHelper2.findMethod(declaredMethods, "getApplicationProtocols");
        applicationProtocolsSetter = ReflectionHelper2.findMethod(declaredMethods, "setApplicationProtocols");
        enableRetransmissionsGetter = ReflectionHelper2.findMethod(declaredMethods, "getEnableRetransmissions");
        enableRetransmissionsSetter = ReflectionHelper2.findMethod(declaredMethods, "setEnableRetransmissions");
        endpointIdentificationAlgorithmGetter = ReflectionHelper2.findMethod(declaredMethods, "getEndpointIdentificationAlgorithm");
        endpointIdentificationAlgorithmSetter = ReflectionHelper2.findMethod(declaredMethods, "setEndpointIdentificationAlgorithm");
        maximumPacketSizeGetter = ReflectionHelper2.findMethod(declaredMethods, "getMaximumPacketSize");
        maximumPacketSizeSetter = ReflectionHelper2.findMethod(declaredMethods, "setMaximumPacketSize");
        namedGroupsGetter = ReflectionHelper2.findMethod(declaredMethods, "getNamedGroups");
        namedGroupsSetter = ReflectionHelper2.findMethod(declaredMethods, "setNamedGroups");
        serverNamesGetter = ReflectionHelper2.findMethod(declaredMethods, "getServerNames");
        serverNamesSetter = ReflectionHelper2.findMethod(declaredMethods, "setServerNames");
        signatureSchemesGetter = ReflectionHelper2.findMethod(declaredMethods, "getSignatureSchemes");
        signatureSchemesSetter = ReflectionHelper2.findMethod(declaredMethods, "setSignatureSchemes");
        sniMatchersGetter = ReflectionHelper2.findMethod(declaredMethods, "getSNIMatchers");
        sniMatchersSetter = ReflectionHelper2.findMethod(declaredMethods, "setSNIMatchers");
        useCipherSuitesOrderGetter = ReflectionHelper2.findMethod(declaredMethods, "getUseCipherSuitesOrder");
        useCipherSuitesOrderSetter = ReflectionHelper2.findMethod(declaredMethods, "setUseCipherSuitesOrder");
    }
    
    /**
     * Builds a new BCSSLParameters carrying every HandshakeParams setting, including
     * useNamedGroupsOrder, signatureSchemesCert and earlyKeyShares, which have no platform handle
     * and so never reach toSslParameters.
     */
    public static BCSSLParameters toBcSslParameters(final HandshakeParams handshakeParams) {
        final BCSSLParameters bcsslParameters = new BCSSLParameters(handshakeParams.getCipherSuites(), handshakeParams.getProtocols());
        // Each of the two client-auth setters overrides the other flag, so want is set only when
        // need is false. For example need=true and want=true yields need=true and want=false;
        // calling setWantClientAuth after setNeedClientAuth would instead drop the requirement.
        if (handshakeParams.needClientAuth) {
            bcsslParameters.setNeedClientAuth(true);
        }
        else {
            bcsslParameters.setWantClientAuth(handshakeParams.wantClientAuth);
        }
        bcsslParameters.setEndpointIdentificationAlgorithm(handshakeParams.endpointIdentificationAlgorithm);
        bcsslParameters.setAlgorithmConstraints(handshakeParams.algorithmConstraints);
        // Server names and matchers go through HandshakeParams.copyOf before being handed over,
        // the same helper the copyFrom methods use when storing them.
        bcsslParameters.setServerNames(HandshakeParams.copyOf(handshakeParams.serverNames));
        bcsslParameters.setSNIMatchers(HandshakeParams.copyOf(handshakeParams.sniMatchers));
        bcsslParameters.setUseCipherSuitesOrder(handshakeParams.useCipherSuitesOrder);
        bcsslParameters.setUseNamedGroupsOrder(handshakeParams.useNamedGroupsOrder);
        // Arrays are cloned, applicationProtocols directly and the rest through TlsUtils.clone, so
        // the BC object and handshakeParams do not share an array and later edits on one side stay
        // there.
        bcsslParameters.setApplicationProtocols(handshakeParams.applicationProtocols.clone());
        bcsslParameters.setEnableRetransmissions(handshakeParams.enableRetransmissions);
        bcsslParameters.setMaximumPacketSize(handshakeParams.maximumPacketSize);
        // The certificate signature schemes and early key shares exist only on the BC side;
        // toSslParameters has no counterpart for them.
        bcsslParameters.setSignatureSchemes(TlsUtils.clone(handshakeParams.signatureSchemes));
        bcsslParameters.setSignatureSchemesCert(TlsUtils.clone(handshakeParams.signatureSchemesCert));
        bcsslParameters.setNamedGroups(TlsUtils.clone(handshakeParams.namedGroups));
        bcsslParameters.setEarlyKeyShares(TlsUtils.clone(handshakeParams.earlyKeyShares));
        return bcsslParameters;
    }
    
    /**
     * Exports HandshakeParams to a platform SSLParameters. Cipher suites, protocols and client
     * auth go through public methods; every other setting goes through its reflective setter
     * handle and is skipped when that handle is null, leaving the value the constructor gave.
     * useNamedGroupsOrder, signatureSchemesCert and earlyKeyShares have no handle and are not
     * carried.
     */
    public static SSLParameters toSslParameters(final HandshakeParams handshakeParams) {
        final SSLParameters sslParameters = new SSLParameters(handshakeParams.getCipherSuites(), handshakeParams.getProtocols());
        if (handshakeParams.needClientAuth) {
            sslParameters.setNeedClientAuth(true);
        }
        else {
            sslParameters.setWantClientAuth(handshakeParams.wantClientAuth);
        }
        final Method algorithmConstraintsSetter = SslParametersConverter.algorithmConstraintsSetter;
        if (algorithmConstraintsSetter != null) {
            final BCAlgorithmConstraints constraints = handshakeParams.algorithmConstraints;
            // reading the static field initializes SniConverters
            final Set sharedSet = SniConverters.sharedSet;
            // Four cases, checked in this order: the DEFAULT marker, compared by identity, maps to
            // the platform default held by SniConverters; null stays null; an ImportedConstraints
            // is unwrapped back to the platform object it holds; any other BC constraints are
            // wrapped in ExportedConstraints. So platform constraints brought in by
            // fromSslParameters come back as the same object, not a wrapper around a wrapper.
            invokeSetter(sslParameters, algorithmConstraintsSetter, AlgorithmConstraintsImpl.DEFAULT == constraints
                    ? SniConverters.defaultAlgorithmConstraints
                    : constraints == null ? null
                    : constraints instanceof ImportedConstraints ? ((ImportedConstraints) constraints).constraints
                    : new ExportedConstraints(constraints));
        }
        // Passed through as is, including null, whenever the handle exists.
        final Method endpointIdentificationAlgorithmSetter = SslParametersConverter.endpointIdentificationAlgorithmSetter;
        if (endpointIdentificationAlgorithmSetter != null) {
            invokeSetter(sslParameters, endpointIdentificationAlgorithmSetter, handshakeParams.endpointIdentificationAlgorithm);
        }
        final Method serverNamesSetter = SslParametersConverter.serverNamesSetter;
        if (serverNamesSetter != null) {
            // The platform list is only replaced when copyOf yields non-null; otherwise the
            // platform object keeps its own server names.
            final Collection collection = HandshakeParams.copyOf(handshakeParams.serverNames);
            if (collection != null) {
                final Set sharedSet = SniConverters.sharedSet;
                List list;
                // An empty input maps to the shared immutable empty list instead of allocating a
                // new one.
                if (collection.isEmpty()) {
                    list = Collections.EMPTY_LIST;
                }
                else {
                    final ArrayList converted = new ArrayList<>(collection.size());
                    for (BCSNIServerName name : (Collection<BCSNIServerName>) collection) {
                        SNIServerName sniName;
                        // A null entry is kept as null, so the output has the same size and order
                        // as the input.
                        if (name == null) {
                            sniName = null;
                        }
                        else {
                            // Type 0 is the SNI host_name type and gets the dedicated SNIHostName
                            // class, whose byte-array constructor throws IllegalArgumentException
                            // when the bytes are not a valid host name; any other type keeps its
                            // raw bytes in GenericSniServerName.
                            final int type = name.getType();
                            final byte[] encoded = name.getEncoded();
                            sniName = type != 0 ? new GenericSniServerName(type, encoded) : new SNIHostName(encoded);
                        }
                        converted.add(sniName);
                    }
                    // The converted list is made read-only before it reaches the setter.
                    list = Collections.unmodifiableList(converted);
                }
                invokeSetter(sslParameters, serverNamesSetter, list);
            }
        }
        final Method sniMatchersSetter = SslParametersConverter.sniMatchersSetter;
        if (sniMatchersSetter != null) {
            // Handled like server names above: skipped when copyOf yields null, empty maps to the
            // shared empty list, and the result is read-only.
            final Collection collection = HandshakeParams.copyOf(handshakeParams.sniMatchers);
            if (collection != null) {
                final Set sharedSet = SniConverters.sharedSet;
                List list;
                if (collection.isEmpty()) {
                    list = Collections.EMPTY_LIST;
                }
                else {
                    final ArrayList converted = new ArrayList<>(collection.size());
                    for (BCSNIMatcher matcher : (Collection<BCSNIMatcher>) collection) {
                        // Matchers follow the same rule as constraints: null stays null, an
                        // ImportedSniMatcher gives back the platform matcher it wraps, and any
                        // other BC matcher is wrapped in ExportedSniMatcher.
                        converted.add(matcher == null ? null
                                : matcher instanceof ImportedSniMatcher ? ((ImportedSniMatcher) matcher).matcher
                                : new ExportedSniMatcher(matcher));
                    }
                    list = Collections.unmodifiableList(converted);
                }
                invokeSetter(sslParameters, sniMatchersSetter, list);
            }
        }
        final Method useCipherSuitesOrderSetter = SslParametersConverter.useCipherSuitesOrderSetter;
        if (useCipherSuitesOrderSetter != null) {
            // The boolean is boxed into the one-element argument array and Method.invoke unboxes
            // it for the primitive parameter; the same holds for the retransmission flag and the
            // int packet size below.
            invokeSetter(sslParameters, useCipherSuitesOrderSetter, handshakeParams.useCipherSuitesOrder);
        }
        final Method applicationProtocolsSetter = SslParametersConverter.applicationProtocolsSetter;
        if (applicationProtocolsSetter != null) {
            // Cloned so the platform object never holds handshakeParams' own protocol array.
            invokeSetter(sslParameters, applicationProtocolsSetter, handshakeParams.applicationProtocols.clone());
        }
        final Method enableRetransmissionsSetter = SslParametersConverter.enableRetransmissionsSetter;
        if (enableRetransmissionsSetter != null) {
            invokeSetter(sslParameters, enableRetransmissionsSetter, handshakeParams.enableRetransmissions);
        }
        final Method maximumPacketSizeSetter = SslParametersConverter.maximumPacketSizeSetter;
        if (maximumPacketSizeSetter != null) {
            invokeSetter(sslParameters, maximumPacketSizeSetter, handshakeParams.maximumPacketSize);
        }
        final Method signatureSchemesSetter = SslParametersConverter.signatureSchemesSetter;
        if (signatureSchemesSetter != null) {
            // Only the general signature schemes are exported; there is no platform handle for the
            // certificate list.
            invokeSetter(sslParameters, signatureSchemesSetter, TlsUtils.clone(handshakeParams.signatureSchemes));
        }
        final Method namedGroupsSetter = SslParametersConverter.namedGroupsSetter;
        if (namedGroupsSetter != null) {
            invokeSetter(sslParameters, namedGroupsSetter, TlsUtils.clone(handshakeParams.namedGroups));
        }
        return sslParameters;
    }
    
    /**
     * Builds a new BCSSLParameters from platform settings. Endpoint algorithm, constraints, server
     * names, matchers and application protocols are set only when the getter returns non-null, so
     * a null leaves what the constructor set; the two flags, packet size, signature schemes and
     * named groups are set from whatever the getter returns. A setting whose getter handle is
     * missing is left untouched.
     */
    public static BCSSLParameters fromSslParameters(final SSLParameters sslParameters) {
        final BCSSLParameters bcsslParameters = new BCSSLParameters(sslParameters.getCipherSuites(), sslParameters.getProtocols());
        if (sslParameters.getNeedClientAuth()) {
            bcsslParameters.setNeedClientAuth(true);
        }
        else {
            bcsslParameters.setWantClientAuth(sslParameters.getWantClientAuth());
        }
        final Method endpointIdentificationAlgorithmGetter = SslParametersConverter.endpointIdentificationAlgorithmGetter;
        if (endpointIdentificationAlgorithmGetter != null) {
            final String s = (String)ReflectionHelper2.invokeGetter((Object)sslParameters, endpointIdentificationAlgorithmGetter);
            if (s != null) {
                bcsslParameters.setEndpointIdentificationAlgorithm(s);
            }
        }
        final Method algorithmConstraintsGetter = SslParametersConverter.algorithmConstraintsGetter;
        if (algorithmConstraintsGetter != null) {
            final Object v = ReflectionHelper2.invokeGetter((Object)sslParameters, algorithmConstraintsGetter);
            if (v != null) {
                // reading the static field initializes SniConverters
                final Set sharedSet = SniConverters.sharedSet;
                final AlgorithmConstraints constraints = (AlgorithmConstraints) v;
                // Inverse of the export in toSslParameters: an ExportedConstraints is unwrapped to
                // the BC constraints it carries, anything else is wrapped in ImportedConstraints,
                // so a BC object that was exported and is read back here returns as that same
                // object.
                bcsslParameters.setAlgorithmConstraints(constraints instanceof ExportedConstraints
                        ? ((ExportedConstraints) constraints).constraints
                        : new ImportedConstraints(constraints));
            }
        }
        final Method serverNamesGetter = SslParametersConverter.serverNamesGetter;
        if (serverNamesGetter != null) {
            final Object v2 = ReflectionHelper2.invokeGetter((Object)sslParameters, serverNamesGetter);
            if (v2 != null) {
                // SniConverters.importServerNames turns the platform's server-name list into the
                // BC form; the matchers below are converted by importSniMatchers in the same way.
                bcsslParameters.setServerNames(SniConverters.importServerNames(v2));
            }
        }
        final Method sniMatchersGetter = SslParametersConverter.sniMatchersGetter;
        if (sniMatchersGetter != null) {
            final Object v3 = ReflectionHelper2.invokeGetter((Object)sslParameters, sniMatchersGetter);
            if (v3 != null) {
                bcsslParameters.setSNIMatchers(SniConverters.importSniMatchers(v3));
            }
        }
        final Method useCipherSuitesOrderGetter = SslParametersConverter.useCipherSuitesOrderGetter;
        if (useCipherSuitesOrderGetter != null) {
            // Method.invoke returns a Boolean for a boolean getter, and the cast to boolean
            // unboxes it; the retransmission flag and the int packet size below are read the same
            // way.
            bcsslParameters.setUseCipherSuitesOrder((boolean)ReflectionHelper2.invokeGetter((Object)sslParameters, useCipherSuitesOrderGetter));
        }
        final Method applicationProtocolsGetter = SslParametersConverter.applicationProtocolsGetter;
        if (applicationProtocolsGetter != null) {
            final String[] array = (String[])ReflectionHelper2.invokeGetter((Object)sslParameters, applicationProtocolsGetter);
            if (array != null) {
                bcsslParameters.setApplicationProtocols(array);
            }
        }
        final Method enableRetransmissionsGetter = SslParametersConverter.enableRetransmissionsGetter;
        if (enableRetransmissionsGetter != null) {
            bcsslParameters.setEnableRetransmissions((boolean)ReflectionHelper2.invokeGetter((Object)sslParameters, enableRetransmissionsGetter));
        }
        final Method maximumPacketSizeGetter = SslParametersConverter.maximumPacketSizeGetter;
        if (maximumPacketSizeGetter != null) {
            bcsslParameters.setMaximumPacketSize((int)ReflectionHelper2.invokeGetter((Object)sslParameters, maximumPacketSizeGetter));
        }
        final Method signatureSchemesGetter = SslParametersConverter.signatureSchemesGetter;
        if (signatureSchemesGetter != null) {
            // No null check on these two: whatever the platform returns, null included, is handed
            // to BC as is.
            bcsslParameters.setSignatureSchemes((String[])ReflectionHelper2.invokeGetter((Object)sslParameters, signatureSchemesGetter));
        }
        final Method namedGroupsGetter = SslParametersConverter.namedGroupsGetter;
        if (namedGroupsGetter != null) {
            bcsslParameters.setNamedGroups((String[])ReflectionHelper2.invokeGetter((Object)sslParameters, namedGroupsGetter));
        }
        return bcsslParameters;
    }
    
    /**
     * Hands the setter handle, the target and a one-element argument array to PrivilegedSetter and
     * runs it through AccessController.doPrivileged, which under a security manager lets the
     * action use this code's own permissions rather than those of its callers.
     */
    public static void invokeSetter(final SSLParameters obj, final Method method, final Object o) {
        AccessController.doPrivileged(new PrivilegedSetter(3, new Object[] { o }, method, obj));
    }
    
    /**
     * Writes BC settings into an existing HandshakeParams. Cipher suites, protocols, endpoint
     * algorithm, constraints, server names, matchers and application protocols are written only
     * when BC returns non-null, keeping the old value otherwise; the two order flags,
     * retransmissions, packet size, both signature-scheme arrays, named groups and early key
     * shares are replaced unconditionally. For example null protocols with need=false and
     * want=true leave the protocols as they were and set want.
     */
    public static void copyFromBcParameters(final HandshakeParams handshakeParams, final BCSSLParameters bcsslParameters) {
        final String[] cipherSuites = bcsslParameters.getCipherSuites();
        if (cipherSuites != null) {
            handshakeParams.setCipherSuites(cipherSuites);
        }
        final String[] protocols = bcsslParameters.getProtocols();
        if (protocols != null) {
            handshakeParams.setProtocols(protocols);
        }
        // Same ordering as in the export methods: want is applied only when need is false, because
        // each setter overrides the other flag.
        if (bcsslParameters.getNeedClientAuth()) {
            handshakeParams.setNeedClientAuth(true);
        }
        else {
            handshakeParams.setWantClientAuth(bcsslParameters.getWantClientAuth());
        }
        final String endpointIdentificationAlgorithm = bcsslParameters.getEndpointIdentificationAlgorithm();
        if (endpointIdentificationAlgorithm != null) {
            handshakeParams.endpointIdentificationAlgorithm = endpointIdentificationAlgorithm;
        }
        final BCAlgorithmConstraints algorithmConstraints = bcsslParameters.getAlgorithmConstraints();
        if (algorithmConstraints != null) {
            handshakeParams.algorithmConstraints = algorithmConstraints;
        }
        final List<BCSNIServerName> serverNames = bcsslParameters.getServerNames();
        if (serverNames != null) {
            handshakeParams.serverNames = HandshakeParams.copyOf(serverNames);
        }
        final Collection<BCSNIMatcher> sniMatchers = bcsslParameters.getSNIMatchers();
        if (sniMatchers != null) {
            handshakeParams.sniMatchers = HandshakeParams.copyOf(sniMatchers);
        }
        // From here on every value is written even when it is false, zero or null, so these fields
        // always end up mirroring the BC object.
        handshakeParams.useCipherSuitesOrder = bcsslParameters.getUseCipherSuitesOrder();
        handshakeParams.useNamedGroupsOrder = bcsslParameters.getUseNamedGroupsOrder();
        final String[] applicationProtocols = bcsslParameters.getApplicationProtocols();
        if (applicationProtocols != null) {
            handshakeParams.applicationProtocols = applicationProtocols.clone();
        }
        handshakeParams.enableRetransmissions = bcsslParameters.getEnableRetransmissions();
        final int maximumPacketSize = bcsslParameters.getMaximumPacketSize();
        // Zero and positive sizes are accepted; for example -1 throws IllegalArgumentException
        // before maximumPacketSize is assigned, so that field keeps its previous value.
        if (maximumPacketSize < 0) {
            throw new IllegalArgumentException("The maximum packet size cannot be negative");
        }
        handshakeParams.maximumPacketSize = maximumPacketSize;
        // TlsUtils.clone copies each array, so HandshakeParams does not share them with the BC
        // object.
        handshakeParams.signatureSchemes = TlsUtils.clone(bcsslParameters.getSignatureSchemes());
        handshakeParams.namedGroups = TlsUtils.clone(bcsslParameters.getNamedGroups());
        handshakeParams.earlyKeyShares = TlsUtils.clone(bcsslParameters.getEarlyKeyShares());
        handshakeParams.signatureSchemesCert = TlsUtils.clone(bcsslParameters.getSignatureSchemesCert());
    }
    
    /**
     * Same update as copyFromBcParameters but read from a platform SSLParameters. Settings reached
     * by getter handle are skipped when the handle is null; endpoint algorithm, constraints,
     * server names, matchers and application protocols keep their old value when the getter
     * returns null, while signature schemes and named groups are replaced by a clone of whatever
     * it returns. useNamedGroupsOrder, signatureSchemesCert and earlyKeyShares are not touched
     * here.
     */
    public static void copyFromSslParameters(final HandshakeParams handshakeParams, final SSLParameters sslParameters) {
        final String[] cipherSuites = sslParameters.getCipherSuites();
        if (cipherSuites != null) {
            handshakeParams.setCipherSuites(cipherSuites);
        }
        final String[] protocols = sslParameters.getProtocols();
        if (protocols != null) {
            handshakeParams.setProtocols(protocols);
        }
        if (sslParameters.getNeedClientAuth()) {
            handshakeParams.setNeedClientAuth(true);
        }
        else {
            handshakeParams.setWantClientAuth(sslParameters.getWantClientAuth());
        }
        final Method endpointIdentificationAlgorithmGetter = SslParametersConverter.endpointIdentificationAlgorithmGetter;
        if (endpointIdentificationAlgorithmGetter != null) {
            final String s = (String)ReflectionHelper2.invokeGetter((Object)sslParameters, endpointIdentificationAlgorithmGetter);
            if (s != null) {
                handshakeParams.endpointIdentificationAlgorithm = s;
            }
        }
        final Method algorithmConstraintsGetter = SslParametersConverter.algorithmConstraintsGetter;
        if (algorithmConstraintsGetter != null) {
            final Object v = ReflectionHelper2.invokeGetter((Object)sslParameters, algorithmConstraintsGetter);
            if (v != null) {
                // reading the static field initializes SniConverters
                final Set sharedSet = SniConverters.sharedSet;
                final AlgorithmConstraints constraints = (AlgorithmConstraints) v;
                // Stores the same unwrapped-or-wrapped constraints that fromSslParameters hands to
                // BC, so both import paths agree.
                handshakeParams.algorithmConstraints = constraints instanceof ExportedConstraints
                        ? ((ExportedConstraints) constraints).constraints
                        : new ImportedConstraints(constraints);
            }
        }
        final Method serverNamesGetter = SslParametersConverter.serverNamesGetter;
        if (serverNamesGetter != null) {
            final Object v2 = ReflectionHelper2.invokeGetter((Object)sslParameters, serverNamesGetter);
            if (v2 != null) {
                // Converted to BC names first, then passed through copyOf just as
                // copyFromBcParameters does, so both copy methods store names the same way.
                final List list = SniConverters.importServerNames(v2);
                handshakeParams.serverNames = HandshakeParams.copyOf(list);
            }
        }
        final Method sniMatchersGetter = SslParametersConverter.sniMatchersGetter;
        if (sniMatchersGetter != null) {
            final Object v3 = ReflectionHelper2.invokeGetter((Object)sslParameters, sniMatchersGetter);
            if (v3 != null) {
                final List list = SniConverters.importSniMatchers(v3);
                handshakeParams.sniMatchers = HandshakeParams.copyOf(list);
            }
        }
        final Method useCipherSuitesOrderGetter = SslParametersConverter.useCipherSuitesOrderGetter;
        if (useCipherSuitesOrderGetter != null) {
            handshakeParams.useCipherSuitesOrder = (boolean)ReflectionHelper2.invokeGetter((Object)sslParameters, useCipherSuitesOrderGetter);
        }
        final Method applicationProtocolsGetter = SslParametersConverter.applicationProtocolsGetter;
        if (applicationProtocolsGetter != null) {
            final String[] array = (String[])ReflectionHelper2.invokeGetter((Object)sslParameters, applicationProtocolsGetter);
            if (array != null) {
                // Cloned so HandshakeParams keeps its own array rather than the one returned by
                // the platform getter.
                handshakeParams.applicationProtocols = array.clone();
            }
        }
        final Method enableRetransmissionsGetter = SslParametersConverter.enableRetransmissionsGetter;
        if (enableRetransmissionsGetter != null) {
            handshakeParams.enableRetransmissions = (boolean)ReflectionHelper2.invokeGetter((Object)sslParameters, enableRetransmissionsGetter);
        }
        final Method maximumPacketSizeGetter = SslParametersConverter.maximumPacketSizeGetter;
        if (maximumPacketSizeGetter != null) {
            final int maximumPacketSize = (int)ReflectionHelper2.invokeGetter((Object)sslParameters, maximumPacketSizeGetter);
            // Checked only when the platform offers the getter; a negative value throws before the
            // field is written, and zero is accepted.
            if (maximumPacketSize < 0) {
                throw new IllegalArgumentException("The maximum packet size cannot be negative");
            }
            handshakeParams.maximumPacketSize = maximumPacketSize;
        }
        final Method signatureSchemesGetter = SslParametersConverter.signatureSchemesGetter;
        if (signatureSchemesGetter != null) {
            // The getter's array is copied by TlsUtils.clone before being stored, as are the named
            // groups below.
            handshakeParams.signatureSchemes = TlsUtils.clone((String[])ReflectionHelper2.invokeGetter((Object)sslParameters, signatureSchemesGetter));
        }
        final Method namedGroupsGetter = SslParametersConverter.namedGroupsGetter;
        if (namedGroupsGetter != null) {
            handshakeParams.namedGroups = TlsUtils.clone((String[])ReflectionHelper2.invokeGetter((Object)sslParameters, namedGroupsGetter));
        }
    }
}
