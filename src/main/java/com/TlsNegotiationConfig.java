/*
 * Builds, once per instance, the tables a TLS engine negotiates from, then answers per-handshake
 * questions from them. The constructor first fills a named-group table, then a signature-scheme
 * table whose entries look up groups in the first, so the two blocks must keep that order; both
 * honour a strict mode and system properties read only here. createHandshakeParams hands out
 * client or server defaults, selectProtocolVersions and selectCipherSuites narrow a
 * HandshakeParams to what its constraints and the crypto allow, and the negotiate methods check
 * the chosen values against the same lists, throwing IllegalStateException when nothing fits.
 */
package com;

import java.security.AlgorithmParameters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

import org.bouncycastle.jsse.BCX509ExtendedKeyManager;
import org.bouncycastle.jsse.BCX509ExtendedTrustManager;
import org.bouncycastle.jsse.java.security.BCAlgorithmConstraints;
import org.bouncycastle.tls.NamedGroup;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.SignatureScheme;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.util.Properties;

public final class TlsNegotiationConfig
{
    /**
     * Shared by every permits call below as the primitive set checked against the algorithm
     * constraints.
     */
    public static final Set cryptoPrimitives = CipherSuiteUtils.CRYPTO_PRIMITIVES;

    public final boolean strictMode;
    public final JcaTlsCrypto crypto;
    public final BCX509ExtendedKeyManager keyManager;
    public final BCX509ExtendedTrustManager trustManager;
    /**
     * Both receive this before the group and scheme fields are assigned, so at that moment only
     * the fields set above hold values.
     */
    public final SessionContext clientSessionState, serverSessionState;

    /**
     * Keyed by protocol name; only names present here survive selectProtocolVersions and
     * negotiateProtocol.
     */
    public final Map<String, ProtocolVersion> protocolVersions;
    /**
     * Keyed by cipher-suite name; a name absent here is dropped by selectCipherSuites and rejected
     * by negotiateCipherSuite.
     */
    public final Map<String, CipherSuiteInfo> cipherSuiteInfos;

    /**
     * Default arrays per side; restoreDefaults compares HandshakeParams arrays with these by
     * reference.
     */
    public final String[] clientCipherSuites, serverCipherSuites;
    public final String[] clientProtocols, serverProtocols;

    public final SignatureSchemeConfig signatureSchemeConfig;
    public final JwsVerifier namedGroupConfig;
    /**
     * Read once from jdk.tls.maxHandshakeMessageSize at construction, so later property changes do
     * not reach this instance.
     */
    public final int maxHandshakeMessageSize;

    public TlsNegotiationConfig(boolean strictMode, JcaTlsCrypto crypto, BCX509ExtendedKeyManager keyManager,
        BCX509ExtendedTrustManager trustManager, Map<String, CipherSuiteInfo> cipherSuiteInfos,
        Map<String, ProtocolVersion> protocolVersions, String[] clientCipherSuites, String[] serverCipherSuites,
        String[] clientProtocols, String[] serverProtocols)
    {
        this.strictMode = strictMode;
        this.crypto = crypto;
        this.keyManager = keyManager;
        this.trustManager = trustManager;

        this.cipherSuiteInfos = cipherSuiteInfos;
        this.protocolVersions = protocolVersions;

        this.clientCipherSuites = clientCipherSuites;
        this.serverCipherSuites = serverCipherSuites;
        this.clientProtocols = clientProtocols;
        this.serverProtocols = serverProtocols;

        this.clientSessionState = new SessionContext(this);
        this.serverSessionState = new SessionContext(this);

        Logger namedGroupLogger = NamedGroupInfo.e;
        TreeMap<Integer, NamedGroupInfo> namedGroups = new TreeMap<>();
        // Either property disables groups marked char2; they stay in the table with enabled false
        // rather than being dropped.
        boolean disableChar2 = SystemPropertyUtils.getBooleanProperty("org.bouncycastle.jsse.ec.disableChar2", false)
            || Properties.isOverrideSet("org.bouncycastle.ec.disable_f2m");
        // On by default; setting it false disables groups with a positive bitsFFDHE.
        boolean enableFFDHE = SystemPropertyUtils.getBooleanProperty("jsse.enableFFDHE", true);

        for (NamedGroupType groupType : NamedGroupType.values())
        {
            int namedGroup = groupType.namedGroup;
            // Strict mode skips every unlisted group code with continue, so those groups never
            // enter the table at all, unlike groups merely disabled below.
            if (strictMode)
            {
                boolean fipsEnabled = FipsPolicy.enabled;
                // Only these named groups are allowed in strict mode
                switch (namedGroup)
                {
                case 23:
                case 24:
                case 25:
                case 256:
                case 257:
                case 258:
                case 259:
                case 260:
                case 4587:
                case 4589:
                    break;
                default:
                    continue;
                }
            }

            // All five tests must pass; for example a group naming a second JCA algorithm but
            // lacking its second group is disabled, as is one the crypto reports unsupported.
            boolean enabled = !(disableChar2 && groupType.char2)
                && (enableFFDHE || groupType.bitsFFDHE <= 0)
                && groupType.jcaGroup1 != null
                && (groupType.jcaAlgorithm2 == null || groupType.jcaGroup2 != null)
                && TlsUtils.isSupportedNamedGroup(crypto, namedGroup);

            AlgorithmParameters algorithmParameters1 = null;
            AlgorithmParameters algorithmParameters2 = null;
            if (enabled)
            {
                try
                {
                    // A hybrid needs parameters for both component groups; either lookup throwing
                    // lands in the catch, which clears both.
                    if (NamedGroup.refersToASpecificHybrid(namedGroup))
                    {
                        AlgorithmParameters first = crypto.getNamedGroupAlgorithmParameters(NamedGroup.getHybridFirst(namedGroup));
                        algorithmParameters2 = crypto.getNamedGroupAlgorithmParameters(NamedGroup.getHybridSecond(namedGroup));
                        algorithmParameters1 = first;
                    }
                    else
                    {
                        algorithmParameters1 = crypto.getNamedGroupAlgorithmParameters(namedGroup);
                    }
                }
                catch (Exception e)
                {
                    algorithmParameters1 = null;
                    algorithmParameters2 = null;
                    enabled = false;
                }
            }

            // Disabled groups are stored too, so lookups by code still return an entry for them.
            NamedGroupInfo namedGroupInfo = new NamedGroupInfo(groupType, algorithmParameters1, algorithmParameters2, enabled);
            // put returns the previous value, so a repeated group code among the types aborts
            // construction.
            if (null != namedGroups.put(namedGroup, namedGroupInfo))
            {
                throw new IllegalStateException("Duplicate entries for NamedGroupInfo");
            }
        }

        // A null parsed list selects the fixed NamedGroupInfo.f array; otherwise the names go,
        // with the finished table and the property name, to NamedGroupInfo.a, so the loop above
        // must complete first.
        String[] namedGroupNames = SystemPropertyUtils.parseStringList(SystemPropertyUtils.getStringProperty("jdk.tls.namedGroups"));
        int[] candidateGroups = namedGroupNames == null
            ? NamedGroupInfo.f
            : NamedGroupInfo.a(namedGroups, namedGroupNames, "jdk.tls.namedGroups");
        String[] earlyKeyShareNames = SystemPropertyUtils.parseStringList(
            SystemPropertyUtils.getStringProperty("org.bouncycastle.jsse.client.earlyKeyShares"));
        // With no list, null rather than an empty array is passed on.
        int[] earlyKeyShares = earlyKeyShareNames == null
            ? null
            : NamedGroupInfo.b(namedGroups, earlyKeyShareNames, "org.bouncycastle.jsse.client.earlyKeyShares");
        // Must be assigned before the scheme loop, which reads its first field.
        this.namedGroupConfig = new JwsVerifier(18, namedGroups, candidateGroups, earlyKeyShares);

        Logger signatureSchemeLogger = SignatureSchemeInfo.f;
        TreeMap<Integer, SignatureSchemeInfo> signatureSchemes = new TreeMap<>();
        // Built like the group table: strict mode drops unlisted codes with continue, disabled
        // schemes are kept, and duplicates abort.
        for (SignatureSchemeType schemeType : SignatureSchemeType.values())
        {
            int signatureScheme = schemeType.signatureScheme;
            if (strictMode)
            {
                boolean fipsEnabled = FipsPolicy.enabled;
                // Only these signature schemes are allowed in strict mode
                switch (signatureScheme)
                {
                case 513:
                case 514:
                case 515:
                case 769:
                case 770:
                case 771:
                case 1025:
                case 1026:
                case 1027:
                case 1281:
                case 1283:
                case 1537:
                case 1539:
                case 2052:
                case 2053:
                case 2054:
                case 2057:
                case 2058:
                case 2059:
                    break;
                default:
                    continue;
                }
            }

            int namedGroup13 = schemeType.namedGroup13;
            NamedGroupInfo namedGroupInfo;
            boolean disabled13;
            // A negative namedGroup13 means there is no group to check and disabled13 stays false;
            // otherwise it is true when the group is missing from the table, as after a
            // strict-mode skip, or its d or a.supportedPost13 field is false.
            if (namedGroup13 >= 0)
            {
                Logger logger = NamedGroupInfo.e;
                namedGroupInfo = (NamedGroupInfo) ((TreeMap) namedGroupConfig.first).get(namedGroup13);
                disabled13 = null == namedGroupInfo || !namedGroupInfo.d || !namedGroupInfo.a.supportedPost13;
            }
            else
            {
                namedGroupInfo = null;
                disabled13 = false;
            }

            // A scheme the crypto lacks, or whose parameter lookup throws, is still stored with
            // enabled false and null parameters.
            boolean enabled = crypto.hasSignatureScheme(signatureScheme);
            AlgorithmParameters algorithmParameters = null;
            if (enabled)
            {
                try
                {
                    algorithmParameters = crypto.getSignatureSchemeAlgorithmParameters(signatureScheme);
                }
                catch (Exception e)
                {
                    enabled = false;
                }
            }

            // The group entry found above, or null, is stored with the scheme.
            SignatureSchemeInfo signatureSchemeInfo = new SignatureSchemeInfo(schemeType, algorithmParameters,
                namedGroupInfo, enabled, disabled13);
            if (null != signatureSchemes.put(signatureScheme, signatureSchemeInfo))
            {
                throw new IllegalStateException("Duplicate entries for SignatureSchemeInfo");
            }
        }

        // Each of the four lists stays null when its parsed property is null; otherwise
        // SignatureSchemeInfo.d receives the finished scheme table.
        String[] clientSchemeNames = SystemPropertyUtils.parseStringList(
            SystemPropertyUtils.getStringProperty("jdk.tls.client.SignatureSchemes"));
        int[] clientSchemes = clientSchemeNames == null
            ? null
            : SignatureSchemeInfo.d(signatureSchemes, clientSchemeNames, "jdk.tls.client.SignatureSchemes");
        String[] serverSchemeNames = SystemPropertyUtils.parseStringList(
            SystemPropertyUtils.getStringProperty("jdk.tls.server.SignatureSchemes"));
        int[] serverSchemes = serverSchemeNames == null
            ? null
            : SignatureSchemeInfo.d(signatureSchemes, serverSchemeNames, "jdk.tls.server.SignatureSchemes");
        String[] clientCertSchemeNames = SystemPropertyUtils.parseStringList(
            SystemPropertyUtils.getStringProperty("org.bouncycastle.jsse.client.SignatureSchemesCert"));
        int[] clientCertSchemes = clientCertSchemeNames == null
            ? null
            : SignatureSchemeInfo.d(signatureSchemes, clientCertSchemeNames, "org.bouncycastle.jsse.client.SignatureSchemesCert");
        String[] serverCertSchemeNames = SystemPropertyUtils.parseStringList(
            SystemPropertyUtils.getStringProperty("org.bouncycastle.jsse.server.SignatureSchemesCert"));
        int[] serverCertSchemes = serverCertSchemeNames == null
            ? null
            : SignatureSchemeInfo.d(signatureSchemes, serverCertSchemeNames, "org.bouncycastle.jsse.server.SignatureSchemesCert");

        // Fields are assigned after construction; schemeInfos gets the TreeMap built above, which
        // getSignatureSchemeInfos casts back.
        SignatureSchemeConfig schemeConfig = new SignatureSchemeConfig(0);
        schemeConfig.schemeInfos = signatureSchemes;
        schemeConfig.clientSchemes = clientSchemes;
        schemeConfig.serverSchemes = serverSchemes;
        schemeConfig.clientCertSchemes = clientCertSchemes;
        schemeConfig.serverCertSchemes = serverCertSchemes;
        this.signatureSchemeConfig = schemeConfig;

        this.maxHandshakeMessageSize = SystemPropertyUtils.getIntegerProperty(32768, 1024, Integer.MAX_VALUE,
            "jdk.tls.maxHandshakeMessageSize");
    }

    /**
     * Keeps, in the order of the handshake's names, each known suite that fits the version range
     * and the constraints, then lets TlsUtils drop what the crypto cannot run; an empty result
     * throws.
     */
    public final int[] selectCipherSuites(JcaTlsCrypto crypto, HandshakeParams handshakeParams, ProtocolVersion[] negotiatedVersions)
    {
        String[] handshakeCipherSuites = handshakeParams.cipherSuites;
        BCAlgorithmConstraints algorithmConstraints = handshakeParams.algorithmConstraints;

        ProtocolVersion latest = ProtocolVersion.getLatestTLS(negotiatedVersions);
        ProtocolVersion earliest = ProtocolVersion.getEarliestTLS(negotiatedVersions);
        // Example: versions TLS 1.2 and 1.3 give true and false, so suites of both kinds pass; TLS
        // 1.2 alone gives false and false, dropping suites whose c flag is set; TLS 1.3 alone
        // gives true and true, keeping only those with c set.
        boolean post13Active = TlsUtils.isTLSv13(latest);
        boolean pre13Only = TlsUtils.isTLSv13(earliest);

        // Sized for the case where every name passes; count marks how many slots are filled.
        int[] candidates = new int[handshakeCipherSuites.length];
        int count = 0;
        for (String cipherSuiteName : handshakeCipherSuites)
        {
            CipherSuiteInfo cipherSuiteInfo = cipherSuiteInfos.get(cipherSuiteName);
            if (null != cipherSuiteInfo
                && (cipherSuiteInfo.c ? post13Active : !pre13Only)
                && algorithmConstraints.permits(cryptoPrimitives, cipherSuiteName, null))
            {
                candidates[count++] = cipherSuiteInfo.a;
            }
        }

        // Only slots 0 to count-1 are examined, so unused trailing zeros are never treated as
        // suites.
        int[] supportedCipherSuites = TlsUtils.getSupportedCipherSuites(crypto, candidates, 0, count);
        if (supportedCipherSuites.length < 1)
        {
            throw new IllegalStateException("No usable cipher suites enabled");
        }
        return supportedCipherSuites;
    }

    /**
     * Unknown or constraint-blocked names are skipped; the TreeSet orders the rest by the
     * TaggedComparator and collapses entries it ranks equal, so the output order need not follow
     * the input. An empty result throws.
     */
    public final ProtocolVersion[] selectProtocolVersions(HandshakeParams handshakeParams)
    {
        String[] handshakeProtocols = handshakeParams.protocols;
        BCAlgorithmConstraints algorithmConstraints = handshakeParams.algorithmConstraints;

        TreeSet<ProtocolVersion> result = new TreeSet<>(new TaggedComparator(10));
        for (String protocolName : handshakeProtocols)
        {
            ProtocolVersion protocolVersion = protocolVersions.get(protocolName);
            if (null != protocolVersion && algorithmConstraints.permits(cryptoPrimitives, protocolName, null))
            {
                result.add(protocolVersion);
            }
        }
        if (result.isEmpty())
        {
            throw new IllegalStateException("No usable protocols enabled");
        }
        return result.toArray(new ProtocolVersion[result.size()]);
    }

    /**
     * Picks this side's default suite and protocol arrays and passes them, not copies made here,
     * to the new HandshakeParams.
     */
    public final HandshakeParams createHandshakeParams(boolean client)
    {
        String[] handshakeCipherSuites = client ? clientCipherSuites : serverCipherSuites;
        String[] handshakeProtocols = client ? clientProtocols : serverProtocols;

        return new HandshakeParams(this, handshakeCipherSuites, handshakeProtocols);
    }

    /**
     * Maps each non-null algorithm to its scheme entry in input order, skipping codes not in the
     * table; disabled entries are not filtered out. Null or empty input, or no match at all,
     * returns null rather than an empty list; otherwise the list is unmodifiable.
     */
    public final List<SignatureSchemeInfo> getSignatureSchemeInfos(Vector<SignatureAndHashAlgorithm> signatureAlgorithms)
    {
        Logger logger = SignatureSchemeInfo.f;
        if (null != signatureAlgorithms && !signatureAlgorithms.isEmpty())
        {
            int count = signatureAlgorithms.size();
            ArrayList<SignatureSchemeInfo> results = new ArrayList<>(count);
            for (int i = 0; i < count; ++i)
            {
                SignatureAndHashAlgorithm signatureAlgorithm = signatureAlgorithms.elementAt(i);
                if (null != signatureAlgorithm)
                {
                    int signatureScheme = SignatureScheme.from(signatureAlgorithm);
                    SignatureSchemeInfo signatureSchemeInfo =
                        (SignatureSchemeInfo) ((TreeMap) signatureSchemeConfig.schemeInfos).get(signatureScheme);
                    if (null != signatureSchemeInfo)
                    {
                        results.add(signatureSchemeInfo);
                    }
                }
            }
            if (!results.isEmpty())
            {
                results.trimToSize();
                return Collections.unmodifiableList(results);
            }
        }
        return null;
    }

    /**
     * Checks suites and protocols separately, by reference: only an array that is the other side's
     * default is replaced with this side's. Example: params from createHandshakeParams(false),
     * then restoreDefaults(params, true), swap serverCipherSuites for clientCipherSuites; an array
     * with equal contents but another identity is left in place.
     */
    public final void restoreDefaults(HandshakeParams handshakeParams, boolean client)
    {
        String[] handshakeCipherSuites = handshakeParams.cipherSuites;
        if (handshakeCipherSuites == (client ? serverCipherSuites : clientCipherSuites))
        {
            handshakeParams.cipherSuites = client ? clientCipherSuites : serverCipherSuites;
        }

        String[] handshakeProtocols = handshakeParams.protocols;
        if (handshakeProtocols == (client ? serverProtocols : clientProtocols))
        {
            handshakeParams.protocols = client ? clientProtocols : serverProtocols;
        }
    }

    /**
     * Turns the numeric suite into its name and returns it only if the handshake's list contains
     * it, the constraints still permit it and cipherSuiteInfos knows it; an unknown number or any
     * failed check throws with the number.
     */
    public final String negotiateCipherSuite(HandshakeParams handshakeParams, int cipherSuite)
    {
        String cipherSuiteName = CipherSuiteLookup.getCipherSuiteName(cipherSuite);
        if (null != cipherSuiteName)
        {
            String[] handshakeCipherSuites = handshakeParams.cipherSuites;
            for (int i = 0; i < handshakeCipherSuites.length; ++i)
            {
                // The constraint and map checks run only for an entry whose name matches, and the
                // first such entry that passes returns.
                if (cipherSuiteName.equals(handshakeCipherSuites[i])
                    && handshakeParams.algorithmConstraints.permits(cryptoPrimitives, cipherSuiteName, null)
                    && cipherSuiteInfos.containsKey(cipherSuiteName))
                {
                    return cipherSuiteName;
                }
            }
        }

        throw new IllegalStateException("SSL connection negotiated unsupported ciphersuite: " + cipherSuite);
    }

    /**
     * Same checks as negotiateCipherSuite, against the protocol list and protocolVersions; a
     * failure reports the version itself.
     */
    public final String negotiateProtocol(HandshakeParams handshakeParams, ProtocolVersion protocolVersion)
    {
        String protocolName = CipherSuiteLookup.getProtocolName(protocolVersion);
        if (null != protocolName)
        {
            String[] handshakeProtocols = handshakeParams.protocols;
            for (int i = 0; i < handshakeProtocols.length; ++i)
            {
                if (protocolName.equals(handshakeProtocols[i])
                    && handshakeParams.algorithmConstraints.permits(cryptoPrimitives, protocolName, null)
                    && protocolVersions.containsKey(protocolName))
                {
                    return protocolName;
                }
            }
        }

        throw new IllegalStateException("SSL connection negotiated unsupported protocol: " + protocolVersion);
    }
}
