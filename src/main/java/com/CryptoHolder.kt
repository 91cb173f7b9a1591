/*
 * Holds a kind code and three untyped slots, first, second and third, and implements a set of
 * unrelated interfaces on top of them. Each constructor sets kind and fills the slots with the
 * objects one role needs, and each interface method casts those slots back to the types it
 * expects. A mismatch between constructor and method therefore fails with ClassCastException.
 * handleRequest and a few getters dispatch on kind, while the other methods assume the slot layout
 * of one constructor. Slot contents are either coefficient arrays, keyed by the ML-DSA helpers, or
 * cryptographic, payment, camera and test objects passed in by callers.
 */
package com

import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.compose.runtime.State

import com.samsung.android.sdk.samsungpay.v2.ISWatchManager
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.WatchManager
import com.samsung.android.sdk.samsungpay.v2.card.Card
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.samsung.android.sdk.samsungpay.v2.card.ISCardManager
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.ISMstManager
import com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.MstManager
import com.samsung.android.sdk.samsungpay.v2.payment.MstPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.service.ISServiceManager
import com.samsung.android.sdk.samsungpay.v2.service.RequestType
import com.samsung.android.sdk.samsungpay.v2.service.ServiceManager
import com.samsung.android.sdk.samsungpay.v2.service.UserInfoListener

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Method
import java.security.AlgorithmParameters
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidParameterSpecException

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.ranges.IntRange

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Null
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.misc.MiscObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.crmf.CRMFException
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder
import org.bouncycastle.cms.CMSAlgorithm
import org.bouncycastle.cms.CMSException
import org.bouncycastle.cms.bc.BcCMSContentEncryptorBuilder
import org.bouncycastle.cms.jcajce.EnvelopedDataHelper
import org.bouncycastle.crypto.CryptoException
import org.bouncycastle.crypto.Signer
import org.bouncycastle.crypto.digests.SHAKEDigest
import org.bouncycastle.crypto.engines.ElephantEngine
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.signers.mldsa.MLDSAEngine
import org.bouncycastle.crypto.util.AlgorithmIdentifierFactory
import org.bouncycastle.crypto.util.CipherFactory
import org.bouncycastle.jcajce.io.OutputStreamFactory
import org.bouncycastle.jcajce.util.AlgorithmParametersUtils
import org.bouncycastle.jcajce.util.JcaJceHelper
import org.bouncycastle.math.ec.rfc7748.X25519Field
import org.bouncycastle.openssl.PEMEncryptor
import org.bouncycastle.openssl.PEMException
import org.bouncycastle.openssl.jcajce.JcePEMEncryptorBuilder
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.ContentVerifier
import org.bouncycastle.operator.ContentVerifierProvider
import org.bouncycastle.operator.GenericKey
import org.bouncycastle.operator.OperatorCreationException
import org.bouncycastle.operator.OutputEncryptor
import org.bouncycastle.operator.RuntimeOperatorException
import org.bouncycastle.operator.bc.BcContentSignerBuilder
import org.bouncycastle.operator.bc.BcSignerOutputStream
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pqc.crypto.snova.SnovaParameters
import org.bouncycastle.tls.TlsFatalAlert
import org.bouncycastle.tls.crypto.TlsStreamVerifier
import org.bouncycastle.util.Arrays
import org.junit.runner.notification.RunNotifier
import org.mockito.plugins.MockitoLogger
import org.mockito.quality.Strictness

class CryptoHolder : OutputEncryptor, ContentSigner, PartnerRequest.RequestExecutor, ByteSink, ByteSource, BiConsumer<Any?, Any?>, ContentVerifierProvider, TlsStreamVerifier, PEMEncryptor, FutureCallback<Void?> {
    /**
     * Tag chosen by the constructor; handleRequest, getAlgorithmIdentifier, getOutputStream and
     * toString branch on it, and the nested Snova holder is built with code 16 to pick the other
     * branch.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First untyped slot; for kind 21 it is the 256-entry coefficient array that the NTT, sampling
     * and packing methods read and replace.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot; for kind 21 it is the MLDSAEngine whose h and i fields the packing and
     * sampling methods read.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third untyped slot; several constructors store the owning builder or manager here, and for
     * kind 27 it is the snapshot compared by checkChain.
     */
    @JvmField
    var third: Any? = null

    /**
     * Only code 8 allocates anything, three fresh X25519Field elements; every other code leaves
     * all three slots null.
     */
    constructor(code: Int) {
        this.kind = code
        when (code) {
            8 -> {
                this.first = X25519Field.create()
                this.second = X25519Field.create()
                this.third = X25519Field.create()
            }

            else -> {
            }
        }
    }

    // Splits a signature into its random prefix, the tree signatures and the layer signatures.
    constructor(n: Int, treeCount: Int, treeAuthLength: Int, layerCount: Int, layerAuthLength: Int, chainCount: Int, signature: ByteArray) {
        // Example layout with n = 16, treeCount = 1, treeAuthLength = 2, layerCount = 1,
        // chainCount = 3, layerAuthLength = 1: 16 + (16 + 2 * 16) + (3 * 16 + 16) = 128 bytes, the
        // only size that passes the final check.
        this.kind = 24
        val random = ByteArray(n)
        System.arraycopy(signature, 0, random, 0, n)
        this.first = random

        // offset walks the signature once, in order; each tree consumes n bytes of key and then
        // treeAuthLength nodes of n bytes.
        val trees = arrayOfNulls<TreeSignature>(treeCount)
        this.second = trees
        var offset = n
        for (t in 0 until treeCount) {
            val key = ByteArray(n)
            System.arraycopy(signature, offset, key, 0, n)
            offset += n
            val authPath = Array(treeAuthLength) { ByteArray(n) }
            for (h in 0 until treeAuthLength) {
                System.arraycopy(signature, offset, authPath[h], 0, n)
                offset += n
            }
            trees[t] = TreeSignature(key, authPath)
        }

        val layers = arrayOfNulls<TreeSignature>(layerCount)
        this.third = layers
        // Each layer consumes chainCount * n bytes of chains followed by layerAuthLength nodes of
        // n bytes, continuing from where the trees ended.
        for (l in 0 until layerCount) {
            val chainLength = chainCount * n
            val chains = ByteArray(chainLength)
            System.arraycopy(signature, offset, chains, 0, chainLength)
            offset += chainLength
            val authPath = Array(layerAuthLength) { ByteArray(n) }
            for (h in 0 until layerAuthLength) {
                System.arraycopy(signature, offset, authPath[h], 0, n)
                offset += n
            }
            layers[l] = TreeSignature(chains, authPath)
        }
        // A signature that is too short fails earlier inside System.arraycopy; this check catches
        // trailing bytes left over.
        if (offset != signature.size) {
            throw IllegalArgumentException("signature wrong length")
        }
    }

    /**
     * Argument order does not match slot order: obj goes to third, obj2 to first and obj3 to
     * second.
     */
    constructor(code: Int, obj: Any?, obj2: Any?, obj3: Any?) {
        this.kind = code
        this.third = obj
        this.first = obj2
        this.second = obj3
    }

    /**
     * The callback object in second is built with this holder and differs by code, payment.n for
     * 19 and payment.l otherwise; first starts null.
     */
    constructor(builder: MstManager?, code: Int) {
        this.kind = code
        when (code) {
            19 -> {
                this.third = builder
                this.first = null
                this.second = com.samsung.android.sdk.samsungpay.v2.payment.n(this)
            }

            else -> {
                this.third = builder
                this.first = null
                this.second = com.samsung.android.sdk.samsungpay.v2.payment.l(this)
            }
        }
    }

    /**
     * Code 7 stores a CardInfoCallback in second, the object that a kind 4 holder passes on when
     * it updates a card.
     */
    constructor(manager: CardManager?, code: Int) {
        this.kind = code
        when (code) {
            7 -> {
                this.third = manager
                this.first = null
                this.second = CardInfoCallback(this)
            }

            else -> {
                this.third = manager
                this.first = null
                this.second = com.samsung.android.sdk.samsungpay.v2.card.a_2(this)
            }
        }
    }

    /**
     * Unlike the four-argument constructor, the three objects land in the slots in argument order.
     */
    constructor(obj: Any?, obj2: Any?, obj3: Any?, code: Boolean, code2: Int) {
        this.kind = code2
        this.first = obj
        this.second = obj2
        this.third = obj3
    }

    constructor(parameters: SnovaParameters, code: Int) {
        this.kind = code

        when (code) {
            // Code 26 keeps the parameters wrapped in a SnovaParamsHolder, one v × o array of
            // lsq-byte blocks, and a nested holder built with code 16.
            26 -> {
                val _o = parameters.o
                val _v = parameters.v
                val _lsq = parameters.lsq

                this.first = SnovaParamsHolder(parameters)
                this.second = Array(_v) { Array(_o) { ByteArray(_lsq) } }
                // Code 16 is not 26, so the nested holder takes the other branch and allocates the
                // three m-indexed arrays.
                this.third = CryptoHolder(parameters, 16)
            }

            else -> {
                val _m = parameters.m
                val _v = parameters.v
                val _o = parameters.o
                val _lsq = parameters.lsq

                // Three arrays of lsq-byte blocks, shaped m × v × v, m × v × o and m × o × v;
                // unpackBytes4d fills such arrays.
                this.first = Array(_m) { Array(_v) { Array(_v) { ByteArray(_lsq) } } }
                this.second = Array(_m) { Array(_v) { Array(_o) { ByteArray(_lsq) } } }
                this.third = Array(_m) { Array(_o) { Array(_v) { ByteArray(_lsq) } } }
            }
        }
    }

    /**
     * Builds the kind 1 content encryptor read by getKey, getAlgorithmIdentifier and
     * getOutputStream(stream).
     */
    @Throws(CMSException::class)
    constructor(builder: BcCMSContentEncryptorBuilder, alg: ASN1ObjectIdentifier?, key: KeyParameter, _random: SecureRandom?) {
        this.kind = 1

        val _encID: AlgorithmIdentifier
        try {
            // The key size is passed in bits, so a 16-byte key asks for a 128-bit algorithm
            // identifier.
            _encID = AlgorithmIdentifierFactory.generateEncryptionAlgID(
                alg,
                key.key.size * 8,
                _random
            )
        } catch (e: IllegalArgumentException) {
            // Rejections from the factory surface to callers as CMSException, keeping the original
            // as the cause.
            throw CMSException(e.message, e)
        }

        this.second = _encID
        this.first = key

        // The cipher built here from the key and the generated identifier is what
        // getOutputStream(stream) wraps around the caller's stream.
        this.third = ContentCipherFactory.create(true, key, _encID)
    }

    /**
     * third keeps the engine that finishRound reads; first and second are the tables that permute
     * indexes by round and by lane.
     */
    constructor(spongeF: ElephantEngine?) {
        this.kind = 9

        this.third = spongeF
        // Keccak-f[200] round constants (one per round) and rho offsets (x + 5 * y), used by permute.
        this.first = intArrayOf(
            0x01, 0x82, 0x8A, 0x00, 0x8B, 0x01, 0x81, 0x09, 0x8A, 0x88, 0x09, 0x0A, 0x8B, 0x8B, 0x89, 0x03, 0x02, 0x80
        ).map { it.toByte() }.toByteArray()
        this.second = intArrayOf(0, 1, 6, 4, 3, 4, 4, 6, 7, 4, 3, 2, 3, 1, 7, 1, 5, 7, 5, 0, 2, 2, 5, 0, 6)
    }

    /**
     * third is a stream that feeds written bytes into the signature, and first holds the signature
     * bytes that isVerified checks.
     */
    constructor(signature: Signature?, signatureBytes: ByteArray?) {
        this.kind = 14

        this.second = signature
        this.third = OutputStreamFactory.createStream(signature)
        this.first = signatureBytes
    }

    /**
     * first holds 256 coefficients; third is the engine's r, which expandMask reads as a
     * HashConfig.
     */
    constructor(mlDsaEngine: MLDSAEngine) {
        this.kind = 21
        this.first = IntArray(256)
        this.second = mlDsaEngine
        this.third = mlDsaEngine.r
    }

    /**
     * Wraps the signer in a BcSignerOutputStream; getOutputStream returns it and getSignature
     * signs what was written to it.
     */
    constructor(builder: BcContentSignerBuilder?, signer: Signer?) {
        this.kind = 2
        this.third = builder
        this.second = signer
        this.first = BcSignerOutputStream(signer)
    }

    constructor(logger: MockitoLogger?, strictness: Strictness?) {
        this.kind = 12
        this.first = logger
        this.third = strictness
    }

    constructor(argumentRange: IntRange, unboxParameters: Array<Method?>, unboxMethod: Method?) {
        this.kind = 28
        this.first = argumentRange
        this.second = unboxParameters
        this.third = unboxMethod
    }

    constructor(notifier: RunNotifier?, firstList: List<*>?, secondList: List<*>?) {
        this.kind = 23
        this.third = secondList
        this.second = notifier
        this.first = firstList
    }

    /**
     * Captures state.value at construction, so checkChain can later tell by identity whether the
     * state has changed; next links to another holder.
     */
    constructor(state: State<*>, next: CryptoHolder?) {
        this.kind = 27
        this.first = state
        this.second = next
        this.third = state.value
    }

    /**
     * Expects first to hold an AlgorithmIdentifier, second a SecretKeySpec and third a
     * CipherProvider, and returns a cipher initialised in decrypt mode, the value 2 in the JCE
     * Cipher constants.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        CRMFException::class
    )
    fun createCipher(): Cipher {
        val _key = this.second as SecretKeySpec?
        val _helper = this.third as CipherProvider
        val _cryptFunction = this.first as AlgorithmIdentifier

        val _cipher = _helper.createCipher(_cryptFunction.algorithm)

        val parameters: ASN1Primitive? = _cryptFunction.parameters as ASN1Primitive?
        val _cryptOid: ASN1Primitive = _cryptFunction.algorithm

        // With no parameters or an ASN.1 NULL, the three listed CBC algorithms still get an
        // explicit 8-byte IvParameterSpec, and all others are initialised with the key alone.
        if (parameters == null || parameters is ASN1Null) {
            if (_cryptOid == CMSAlgorithm.DES_EDE3_CBC || _cryptOid == CMSAlgorithm.IDEA_CBC || _cryptOid == CMSAlgorithm.CAST5_CBC) {
                _cipher.init(2, _key, IvParameterSpec(ByteArray(8)))
            } else {
                _cipher.init(2, _key)
            }
        } else {
            try {
                val _aid = _cryptFunction.algorithm
                val _jcaJce: JcaJceHelper = _helper.helper

                var _ai: AlgorithmParameters? = null

                // Looks up a provider name for the OID first; if that name is unknown to the
                // provider, the attempt is dropped and the OID string is tried instead.
                val algName: String? = CipherProvider.parameterNames.get(_aid) as String?

                if (algName != null) {
                    try {
                        _ai = _jcaJce.createAlgorithmParameters(algName)
                    } catch (nsae: NoSuchAlgorithmException) {
                    }
                }

                val _resolved = _ai ?: _jcaJce.createAlgorithmParameters(_aid.id)

                try {
                    // The DER parameters from the identifier are loaded into the resolved
                    // AlgorithmParameters, and a decoding failure becomes a CRMFException.
                    AlgorithmParametersUtils.loadParameters(_resolved, parameters)
                } catch (_e: IOException) {
                    throw CRMFException("error decoding algorithm parameters.", _e)
                }

                _cipher.init(2, _key, _resolved)
            } catch (e: NoSuchAlgorithmException) {
                // When no AlgorithmParameters exist for the OID, these five CBC algorithms read
                // the parameters as an octet string and use its bytes directly as the IV; any
                // other algorithm rethrows.
                if (_cryptOid == CMSAlgorithm.DES_EDE3_CBC || _cryptOid == CMSAlgorithm.IDEA_CBC || _cryptOid == CMSAlgorithm.AES128_CBC || _cryptOid == CMSAlgorithm.AES192_CBC || _cryptOid == CMSAlgorithm.AES256_CBC) {
                    _cipher.init(2, _key, IvParameterSpec(
                        ASN1OctetString.getInstance(parameters).getOctets()
                    ))
                } else {
                    throw e
                }
            }
        }

        return _cipher
    }

    override fun getAssociatedCertificate(): X509CertificateHolder? {
        return this.first as JcaX509CertificateHolder?
    }

    /**
     * Pairs the identifier in second with the raw bytes of the KeyParameter in first, the layout
     * set by the kind 1 constructor.
     */
    override fun getKey(): GenericKey {
        val _algorithmIdentifier = this.second as AlgorithmIdentifier?

        val _keyParameter = this.first as KeyParameter

        return GenericKey(_algorithmIdentifier, _keyParameter.key)
    }

    /**
     * Kind 1 returns the identifier it generated; every other kind reads b from the
     * BcContentSignerBuilder in third.
     */
    override fun getAlgorithmIdentifier(): AlgorithmIdentifier? {
        return when (this.kind) {
            1 -> {
                this.second as AlgorithmIdentifier?
            }

            else -> {
                (this.third as BcContentSignerBuilder).b
            }
        }
    }

    /**
     * Kind 2 returns the signer stream; other kinds return whatever stream third holds, such as
     * the signature stream of kind 14.
     */
    override fun getOutputStream(): OutputStream? {
        return when (this.kind) {
            2 -> (this.first as BcSignerOutputStream?)
            else -> (this.third as OutputStream?)
        }
    }

    /**
     * Wraps the caller's stream with the cipher object kept in third.
     */
    override fun getOutputStream(stream: OutputStream?): OutputStream? {
        return CipherFactory.createOutputStream(stream, this.third)
    }

    /**
     * Produces the signature over all bytes written to the stream, and reports signer failures as
     * the unchecked RuntimeOperatorException.
     */
    override fun getSignature(): ByteArray {
        try {
            return (this.first as BcSignerOutputStream).a.generateSignature()
        } catch (e: CryptoException) {
            throw RuntimeOperatorException("exception obtaining signature: " + e.message, e)
        }
    }

    /**
     * Reports true for every kind, whether or not first holds a certificate holder.
     */
    override fun hasAssociatedCertificate(): Boolean {
        return true
    }

    /**
     * Dispatches on kind; each branch casts serviceObject to the service interface it calls, so
     * the holder's kind must match the service it is handed.
     */
    @Throws(RemoteException::class)
    override fun handleRequest(serviceObject: IInterface, request: PartnerRequest?) {
        when (this.kind) {
            // The nested holder in third must be one built by the CardManager constructor with
            // code 7, since its second slot is read as the CardInfoCallback.
            4 -> {
                val _cardManager: SpaySdk = this.first as CardManager
                val _cardObject = this.second as Card?
                val _cryptHelper = this.third as CryptoHolder

                (serviceObject as ISCardManager).updateCard(
                    _cardManager.b,
                    _cardObject,
                    _cryptHelper.second as CardInfoCallback?
                )
            }

            5 -> {
                val _cardManager: SpaySdk = this.first as CardManager
                val _params = this.second as Bundle?
                val _jwsVerifier = this.third as JwsVerifier

                val _service = serviceObject as ISCardManager
                val _partnerInfo: PartnerInfo = _cardManager.b
                // The callback is created once and reused for later requests.
                if (_jwsVerifier.cardsCallback as com.samsung.android.sdk.samsungpay.v2.card.b? == null) {
                    _jwsVerifier.cardsCallback = com.samsung.android.sdk.samsungpay.v2.card.b(_jwsVerifier)
                }
                _service.getAllCards(
                    _partnerInfo,
                    _params,
                    _jwsVerifier.cardsCallback as com.samsung.android.sdk.samsungpay.v2.card.b?
                )
            }

            // After startMST is sent, manager.b(true) is called on the manager.
            17 -> {
                val manager = this.first as MstManager
                val info = this.second as MstPaymentInfo?
                val jwsVerifier = this.third as JwsVerifier

                (serviceObject as ISMstManager).startMST(
                    manager.b,
                    info,
                    jwsVerifier.mstCallback as com.samsung.android.sdk.samsungpay.v2.payment.m?
                )
                manager.b(true)
            }

            // Uses the request's obj1 as the custom sheet; a null request throws
            // NullPointerException here.
            20 -> {
                val manager = this.first as PaymentManager
                @Suppress("UNCHECKED_CAST")
                val typeList = this.second as Array<RequestType>?
                val userInfoListener = this.third as UserInfoListener?

                val paymentManager = serviceObject as ISPaymentManager

                val customSheet = request!!.obj1 as CustomSheetPaymentInfo?

                val partnerInfo: PartnerInfo = manager.b
                // Gives the partner info an empty Bundle when it has none, before the session is
                // started.
                if (partnerInfo.data == null) {
                    partnerInfo.data = Bundle()
                }
                val inAppCallback = manager.InAppPaymentCallback(request)
                partnerInfo.toString()

                // A user-info callback is created only when a listener was supplied; otherwise
                // null is passed on.
                val inAppUserInfoCallback: PaymentManager.InAppUserInfoCallback? =
                    if (userInfoListener != null) manager.InAppUserInfoCallback(
                        userInfoListener
                    ) else null

                paymentManager.initiateSessionWithSheetInfo(
                    manager.b,
                    inAppCallback,
                    customSheet,
                    typeList,
                    inAppUserInfoCallback
                )
            }

            // Each request gets a new service.c callback built from the manager and the listener.
            25 -> {
                val _serviceManager = this.first as ServiceManager
                @Suppress("UNCHECKED_CAST")
                val _infoTypes = this.second as Array<RequestType>?
                val _userInfoListener = this.third as UserInfoListener?

                (serviceObject as ISServiceManager).getUserInfo(
                    _serviceManager.b,
                    _infoTypes,
                    com.samsung.android.sdk.samsungpay.v2.service.c(_serviceManager, _userInfoListener)
                )
            }

            else -> {
                // Any kind not listed above is treated as a watch request, with the WatchManager
                // in first, the filter Bundle in second and the listener in third.
                val holder: SpaySdk = this.first as WatchManager
                val filter = this.second as Bundle?
                val listener = this.third as WatchCardsListener

                val watchManager = serviceObject as ISWatchManager
                val partnerInfo: PartnerInfo = holder.b
                // Like the card branch, the listener's callback is created on the first request
                // and reused afterwards.
                if (listener.callback as AllCardsCallback? == null) {
                    listener.callback = AllCardsCallback(listener)
                }
                watchManager.getAllCards(
                    partnerInfo,
                    filter,
                    listener.callback as AllCardsCallback?
                )
            }
        }
    }

    /**
     * Expects first to hold the MAC AlgorithmIdentifier, second the key and third an
     * EnvelopedDataHelper.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        InvalidParameterSpecException::class,
        CMSException::class
    )
    override fun createMac(): Any {
        val _macKey = this.second as Key?
        val _edHelper = this.third as EnvelopedDataHelper
        val _macAlgIdentifier = this.first as AlgorithmIdentifier

        val _algorithmOID = _macAlgIdentifier.algorithm
        val _jcaJceHelper: JcaJceHelper = _edHelper.a

        val _mac: Mac
        try {
            // Any GeneralSecurityException while creating the Mac, including a failed lookup by
            // OID, becomes a CMSException.
            val _algorithmName_macName: String? = EnvelopedDataHelper.g.get(_algorithmOID) as String?
            var _namedMac: Mac? = null
            if (_algorithmName_macName != null) {
                try {
                    _namedMac = _jcaJceHelper.createMac(_algorithmName_macName)
                } catch (e: NoSuchAlgorithmException) {
                }
            }
            // Fall back to the OID when no usable name is registered.
            _mac = _namedMac ?: _jcaJceHelper.createMac(_algorithmOID.id)
        } catch (e: GeneralSecurityException) {
            throw CMSException(ErrorMessages.appendMessage(e, StringBuilder("cannot create mac: ")), e)
        }

        val _macAlgParams: ASN1Encodable? = _macAlgIdentifier.parameters

        // Parameters are used only when present and not ASN.1 NULL; they are decoded into the
        // AlgorithmParameters returned by the helper's b method and handed to init as a spec.
        if (_macAlgParams != null && _macAlgParams !is ASN1Null) {
            val _extractedParams = _edHelper.b(_macAlgIdentifier.algorithm)

            try {
                AlgorithmParametersUtils.loadParameters(_extractedParams, _macAlgParams)
            } catch (_e: IOException) {
                throw CMSException("error encoding algorithm parameters.", _e)
            }

            _mac.init(
                _macKey, _extractedParams.getParameterSpec(
                    AlgorithmParameterSpec::class.java
                )
            )
        } else {
            _mac.init(_macKey)
        }

        return _mac
    }

    /**
     * Always passes true to PemCrypto.crypt, with the IV from first, the password from second and
     * the OID and name from the builder in third.
     */
    @Throws(PEMException::class)
    override fun encrypt(plainText: ByteArray): ByteArray {
        val _cryptHelper = this.third as JcePEMEncryptorBuilder
        val _algorithmOID = _cryptHelper.b
        val _pwd = this.second as CharArray?
        val _algorithmName = _cryptHelper.a
        val _cipherIV = this.first as ByteArray?

        return PemCrypto.crypt(true, _algorithmOID, plainText, _pwd, _algorithmName, _cipherIV)
    }

    /**
     * Returns the same array that encrypt passes as the IV, not a copy.
     */
    override fun getIV(): ByteArray? {
        return this.first as ByteArray?
    }

    override fun getAlgorithm(): String? {
        return (this.third as JcePEMEncryptorBuilder).a
    }

    /**
     * Builds a verifier for the X509Certificate in second using the builder in third.
     */
    @Throws(OperatorCreationException::class)
    override fun get(
        sigAlgId: AlgorithmIdentifier
    ): ContentVerifier {
        val _cert: Certificate = this.second as X509Certificate
        val _helper = this.third as JcaContentVerifierProviderBuilder

        // Composite signature identifiers skip the single-Signature path and go straight to the
        // builder.
        if (sigAlgId.algorithm == MiscObjectIdentifiers.id_alg_composite) {
            return JcaContentVerifierProviderBuilder.a(_helper, sigAlgId, _cert.publicKey)
        }

        val _signature: Signature

        try {
            // Setup errors from creating the Signature or from initVerify with the certificate key
            // become an OperatorCreationException.
            _signature = _helper.a.e(sigAlgId)

            _signature.initVerify(_cert.publicKey)
        } catch (e: GeneralSecurityException) {
            throw OperatorCreationException("exception on setup: ${e}", e)
        }

        val _sigParameters = JcaContentVerifierProviderBuilder.b(_helper, sigAlgId, _cert.publicKey)

        // When the builder's b method returns a non-null value, a DualSignatureContentVerifier is
        // built with it; otherwise a plain SignatureContentVerifier.
        return if (_sigParameters != null) {
            DualSignatureContentVerifier(sigAlgId, _signature, _sigParameters)
        } else {
            SignatureContentVerifier(sigAlgId, _signature)
        }
    }


    companion object {
        /**
         * Fills each inner block of dims, in index order, from data starting at pos and returns
         * the position just past the last byte read; data that is too short throws from arraycopy.
         */
        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun unpackBytes3d(data: ByteArray, pos: Int, dims: Array<Array<ByteArray>>): Int {
            var pos = pos
            for (i in dims.indices) {
                for (j in dims[i].indices) {
                    System.arraycopy(data, pos, dims[i][j], 0, dims[i][j].size)
                    pos += dims[i][j].size
                }
            }
            return pos
        }

        /**
         * Writes every block of src into dest in index order starting at pos, mirroring
         * unpackBytes3d, and returns the next free position.
         */
        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun packBytes3d(src: Array<Array<ByteArray>>, dest: ByteArray, pos: Int): Int {
            var pos = pos
            for (i in src.indices) {
                for (j in src[i].indices) {
                    System.arraycopy(src[i][j], 0, dest, pos, src[i][j].size)
                    pos += src[i][j].size
                }
            }
            return pos
        }

        /**
         * Same as unpackBytes3d with one more array level, for the m-indexed Snova arrays.
         */
        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun unpackBytes4d(data: ByteArray, pos: Int, dims: Array<Array<Array<ByteArray>>>): Int {
            var pos = pos
            for (i in dims.indices) {
                for (j in dims[i].indices) {
                    for (k in dims[i][j].indices) {
                        System.arraycopy(data, pos, dims[i][j][k], 0, dims[i][j][k].size)
                        pos += dims[i][j][k].size
                    }
                }
            }
            return pos
        }

        /*
         * Rejection-samples coefficients in [-eta, eta] from the two nibbles of each input byte.
         * Returns the number of coefficients written.
         */
        @JvmStatic
        fun decodeEtaNibbles(ap: CryptoHolder, i: Int, len: Int, input: ByteArray, offset: Int, eta: Int): Int {
            var coeff = 0
            var pos = 0
            // Reads input from index 0, so offset acts as the number of usable bytes; each byte
            // yields up to two coefficients written to ap.first starting at index i.
            while (coeff < len && pos < offset) {
                val value = input[pos].toInt()
                val t0 = value and 0x0F
                pos++
                val t1 = (value and 0xFF) shr 4
                if (eta == 2) {
                    // For eta 2, nibbles 0 to 14 are kept and reduced mod 5 without division,
                    // since (t * 205) shr 10 equals t / 5 in this range; for t0 = 13, 2665 shr 10
                    // = 2, 13 - 10 = 3, giving 2 - 3 = -1.
                    if (t0 < 15) {
                        (ap.first as IntArray)[i + coeff] = 2 - (t0 - ((t0 * 205) shr 10) * 5)
                        coeff++
                    }
                    if (t1 < 15 && coeff < len) {
                        (ap.first as IntArray)[i + coeff] = 2 - (t1 - ((t1 * 205) shr 10) * 5)
                        coeff++
                    }
                } else if (eta == 4) {
                    // For eta 4, nibbles 0 to 8 are kept and mapped to 4 - t, so t0 = 0 gives 4
                    // and t0 = 8 gives -4.
                    if (t0 < 9) {
                        (ap.first as IntArray)[i + coeff] = 4 - t0
                        coeff++
                    }
                    if (t1 < 9 && coeff < len) {
                        (ap.first as IntArray)[i + coeff] = 4 - t1
                        coeff++
                    }
                }
            }
            return coeff
        }

        @JvmStatic
        fun decodeUniform(ap: CryptoHolder, i: Int, len: Int, input: ByteArray, offset: Int): Int {
            var ctr = 0
            var pos = 0
            // Consumes 3 bytes per candidate, little-endian, and stops when len values are written
            // or fewer than 3 bytes remain before offset.
            while (ctr < len && pos + 3 <= offset) {
                val t: Int = ((input[pos++].toInt() and 0xFF)
                        or ((input[pos++].toInt() and 0xFF) shl 8)
                        or ((input[pos++].toInt() and 0xFF) shl 16))
                // Clearing the top bit leaves 23 bits; bytes 0x01, 0x00, 0x80 give 0x800001, which
                // clears to 1 and is kept.
                val tCleared = t and 0x7FFFFF
                // Keep only values below the modulus.
                if (tCleared < 8380417) {
                    (ap.first as IntArray)[i + ctr++] = tCleared
                }
            }
            return ctr
        }
    }

    // 18 rounds of a Keccak-style permutation over a 25-byte state.
    override fun permute(st: ByteArray) {
        // One pass per round constant in first, 18 in all; h is scratch reused by each step of the
        // round.
        for (r in 0 until 18) {
            val h = ByteArray(25)
            // h[0..4] receives the xor of each column of five lanes.
            for (i in 0..4) {
                for (j in 0..4) {
                    h[i] = (h[i].toInt() xor st[j * 5 + i].toInt()).toByte()
                }
            }
            // h[5..9] combines the previous column's parity with the next column's parity rotated
            // left by one bit.
            for (i in 0..4) {
                val rotated = h[(i + 1) % 5].toInt()
                h[i + 5] = (h[(i + 4) % 5].toInt() xor (((rotated and 0xFF) ushr 7) or (rotated shl 1))).toByte()
            }

            // Every lane in column i is xored with h[i + 5].
            for (i in 0..4) for (j in 0..4) st[j * 5 + i] = (st[j * 5 + i].toInt() xor h[i + 5].toInt()).toByte()

            // Each lane is rotated left by its table entry from second and stored into h at the
            // same index; a shift of 0 leaves the byte unchanged because the ushr by 8 of a masked
            // byte is 0.
            for (i in 0..4) for (j in 0..4) {
                val index = j * 5 + i
                val value = st[index].toInt()
                val shift = (second as IntArray)[index]
                h[index] = (((value and 0xFF) ushr (8 - shift)) or (value shl shift)).toByte()
            }
            // Moves each rotated lane to its permuted position in st, so h is free again for the
            // next step.
            for (i in 0..4) for (j in 0..4) st[(j * 3 + i * 2) % 5 * 5 + j] = h[j * 5 + i]
            // Row by row, each byte is xored with the AND of the NOT of its right neighbour and
            // the byte two places right, built in h first so the row is read before it is
            // overwritten.
            for (i in 0..4) {
                for (j in 0..4) {
                    h[j] = ((st[(j + 2) % 5 + 5 * i].toInt() and st[(j + 1) % 5 + 5 * i].toInt().inv())
                            xor st[5 * i + j].toInt()).toByte()
                }
                for (j in 0..4) {
                    st[5 * i + j] = h[j]
                }
            }
            // Round r ends by xoring round constant r into lane 0.
            st[0] = (st[0].toInt() xor (first as ByteArray)[r].toInt()).toByte()
        }
    }

    /**
     * Groups values into the map passed as k: third maps v to its group key, first creates the
     * collection for a new key, and second maps v to the element added.
     */
    @Throws(Exception::class)
    override fun accept(k: Any?, v: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = k as MutableMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val obj = (this.third as Function<Any?, Any?>).apply(v)

        @Suppress("UNCHECKED_CAST")
        var gcs = map.get(obj) as MutableCollection<Any?>?
        if (gcs == null) {
            @Suppress("UNCHECKED_CAST")
            gcs = (this.first as Function<Any?, Any?>).apply(obj) as MutableCollection<Any?>
            map.put(obj, gcs)
        }
        @Suppress("UNCHECKED_CAST")
        gcs.add((this.second as Function<Any?, Any?>).apply(v))
    }

    /**
     * Writes byte n - 1 of the engine's E array from D[13] shifted left by one, xored with
     * ElephantEngine.s applied to D[0] and D[2].
     */
    override fun finishRound() {
        val d = this.third as ElephantEngine
        val E = d.E
        val i = d.n - 1
        val mixed = ElephantEngine.s(d, d.D[0]).toInt() xor ElephantEngine.s(d, d.D[2]).toInt()
        E[i] = ((d.D[13].toInt() shl 1) xor mixed).toByte()
    }

    /**
     * Checks the bytes in first against everything written to the signature stream; a
     * SignatureException is reported as TlsFatalAlert with alert code 80.
     */
    @Throws(TlsFatalAlert::class)
    override fun isVerified(): Boolean {
        try {
            return (second as Signature).verify(this.first as ByteArray?)
        } catch (exception: SignatureException) {
            throw TlsFatalAlert(80, exception)
        }
    }

    /**
     * Works on a copy and assigns it back to first, so an array reference obtained from first
     * before the call keeps the old values.
     */
    fun forwardNtt() {
        val a = (this.first as IntArray)
        val result = Arrays.copyOfRange(a, 0, a.size)
        var k = 256

        var len = 1
        while (len < 256) {
            var start = 0
            while (start < 256) {
                // zetas are read from index 255 downward and negated, one per block, while block
                // length doubles from 1 to 128.
                val zeta: Int = Constants.zetas[--k] * -1
                var j = start

                while (j < start + len) {
                    val t = result[j]
                    result[j] = result[j + len] + t
                    result[j + len] = t - result[j + len]
                    result[j + len] =
                        ModArithmetic.montgomeryReduce(zeta.toLong() * result[j + len])
                    j++
                }
                start = j + len
            }
            len = len shl 1
        }
        // Each of the 256 results is multiplied by 41978 and Montgomery-reduced as a final scaling
        // step.
        for (i in 0 until 256) {
            result[i] = ModArithmetic.montgomeryReduce(result[i] * 41978L)
        }

        this.first = result
    }

    /** Reduces every coefficient modulo 8380417 to a small representative. */
    fun reduceCoefficients() {
        val a = (this.first as IntArray)

        for (i in 0 until 256) {
            // Subtracts the multiple of 8380417 nearest to a[i]; for a[i] = 8380418, (8380418 +
            // 4194304) shr 23 = 1, leaving 1.
            a[i] -= 8380417 * ((a[i] + (1 shl 22)) shr 23)
        }
    }

    /**
     * Returns true when the bound is above 1047552 or when any coefficient's absolute value
     * reaches it; false means all 256 are below the bound.
     */
    fun checkNorm(bound: Int): Boolean {
        if (bound > 1047552) {
            return true
        }
        for (i in 0 until 256) {
            val value = (this.first as IntArray)[i]
            // Absolute value without branching.
            if (value - ((value shr 31) and (value * 2)) >= bound) {
                return true
            }
        }
        return false
    }

    fun checkChain(): Boolean {
        // Compares by identity: if the state still holds the snapshot, the answer depends on the
        // next holder; a null next, or one that returns false, yields false.
        if ((this.first as State<*>).value === this.third) {
            val next = this.second as CryptoHolder?
            if (next == null || !next.checkChain()) {
                return false
            }
        }

        return true
    }

    /**
     * Also replaces first with a new array; zetas are read from index 1 upward while block length
     * halves from 128 to 1.
     */
    fun inverseNtt() {
        val _a = (this.first as IntArray)
        val result = Arrays.copyOfRange(_a, 0, _a.size)
        var k = 0
        var len = 128
        while (len > 0) {
            var start = 0
            while (start < 256) {
                val zeta = Constants.zetas[++k]
                var j = start
                while (j < start + len) {
                    val t = ModArithmetic.montgomeryReduce(zeta.toLong() * result[j + len])
                    result[j + len] = result[j] - t
                    result[j] = result[j] + t
                    j++
                }
                start = j + len
            }
            len = len ushr 1
        }

        this.first = result
    }

    /**
     * Writes each of the 256 Montgomery-reduced products of a's and b's coefficients into this
     * holder's array; this may be a or b itself, since each index is read before it is written.
     */
    fun multiplyPointwise(
        a: CryptoHolder,
        b: CryptoHolder
    ) {
        for (i in 0..255) {
            (this.first as IntArray)[i] =
                ModArithmetic.montgomeryReduce((a.first as IntArray)[i].toLong() * (b.first as IntArray)[i])
        }
    }

    fun sampleInBall(seedLen: Int, seed: ByteArray) {
        val seededSignature = ByteArray(136)
        val hasher = SHAKEDigest(256)
        hasher.update(seed, 0, seedLen)
        hasher.doOutput(seededSignature, 0, 136)
        // The first 8 output bytes supply the sign bits.
        var signs = 0L
        for (i in 0..7) {
            signs = signs or ((seededSignature[i].toLong() and 0xFF) shl 8 * i)
        }
        // Bytes after the first 8 are spent on positions, so reading starts at index 8.
        var signInc = 8

        // Clears the array so the only non-zero entries are the ones placed below.
        for (i in 0..255) {
            (this.first as IntArray)[i] = 0
        }
        // The loop runs (this.second as MLDSAEngine).i times, so exactly that many entries end up
        // as +1 or -1.
        var i = 256 - (this.second as MLDSAEngine).i
        while (i < 256) {
            var pos: Int
            // Rejects bytes greater than i so that pos falls in 0..i; when the buffer runs out,
            // another 136 bytes are squeezed from the same digest.
            do {
                if (signInc >= 136) {
                    hasher.doOutput(seededSignature, 0, 136)
                    signInc = 0
                }

                pos = seededSignature[signInc++].toInt() and 0xFF
            } while (pos > i)

            (this.first as IntArray)[i] = (this.first as IntArray)[pos]

            // Bit 0 of signs picks +1 for 0 and -1 for 1; the shift then brings the next sign bit
            // down for the next position.
            val sign = 1L - (signs and 1L) * 2L
            (this.first as IntArray)[pos] = sign.toInt()

            signs = signs shr 1
            i++
        }
    }

    /**
     * Reads 256 coefficients into first from input starting at i; an eta other than 2 or 4 leaves
     * the array unchanged.
     */
    fun unpackEta(i: Int, input: ByteArray) {
        val eta = (second as MLDSAEngine).h
        if (eta == 2) {
            for (j in 0..31) {
                val i0 = j * 3 + i
                // Three bytes hold eight 3-bit values, and each stored value is eta minus the
                // decoded field, so a field of 3 with eta 2 gives -1.
                val i2 = 8 * j
                val _in = input[i0].toInt()
                val u = _in and 0xFF
                (this.first as IntArray)[i2] = _in and 0x07
                (this.first as IntArray)[i2 + 1] = (u shr 3) and 0x07
                val v = input[i0 + 1].toInt() and 0x0FF
                (this.first as IntArray)[i2 + 2] = (u shr 6) or ((v shl 2) and 0x07)
                (this.first as IntArray)[i2 + 3] = (v shr 1) and 0x07
                (this.first as IntArray)[i2 + 4] = (v shr 4) and 0x07
                val w = (input[i0 + 2].toInt() and 0x0FF)
                (this.first as IntArray)[i2 + 5] = (v shr 7) or ((w shl 1) and 0x07)
                (this.first as IntArray)[i2 + 6] = (w shr 2) and 0x07
                (this.first as IntArray)[i2 + 7] = (w shr 5) and 0x07

                (this.first as IntArray)[i2] = eta - (this.first as IntArray)[i2]
                (this.first as IntArray)[i2 + 1] = eta - (this.first as IntArray)[i2 + 1]
                (this.first as IntArray)[i2 + 2] = eta - (this.first as IntArray)[i2 + 2]
                (this.first as IntArray)[i2 + 3] = eta - (this.first as IntArray)[i2 + 3]
                (this.first as IntArray)[i2 + 4] = eta - (this.first as IntArray)[i2 + 4]
                (this.first as IntArray)[i2 + 5] = eta - (this.first as IntArray)[i2 + 5]
                (this.first as IntArray)[i2 + 6] = eta - (this.first as IntArray)[i2 + 6]
                (this.first as IntArray)[i2 + 7] = eta - (this.first as IntArray)[i2 + 7]
            }
        } else if (eta == 4) {
            // Each byte holds two 4-bit fields, low nibble first, decoded as 4 minus the field.
            for (j in 0..127) {
                val i0 = i + j
                val i2 = 2 * j
                val _in = input[i0].toInt()
                (this.first as IntArray)[i2] = _in and 0x0F
                (this.first as IntArray)[i2 + 1] = (_in and 0xFF) shr 4

                (this.first as IntArray)[i2] = eta - (this.first as IntArray)[i2]
                (this.first as IntArray)[i2 + 1] = eta - (this.first as IntArray)[i2 + 1]
            }
        }
    }

    /**
     * Inverse of unpackEta: each coefficient c is stored as eta - c, which for eta 2 and c in
     * -2..2 is 0..4 and fits in 3 bits.
     */
    fun packEta(i: Int, output: ByteArray) {

        val outByte = ByteArray(8)
        val eta = (second as MLDSAEngine).h
        if (eta == 2) {
            for (j in 0..31) {
                val base = j * 8
                outByte[0] = (eta - (this.first as IntArray)[base]).toByte()
                outByte[1] = (eta - (this.first as IntArray)[base + 1]).toByte()
                outByte[2] = (eta - (this.first as IntArray)[base + 2]).toByte()
                outByte[3] = (eta - (this.first as IntArray)[base + 3]).toByte()
                outByte[4] = (eta - (this.first as IntArray)[base + 4]).toByte()
                outByte[5] = (eta - (this.first as IntArray)[base + 5]).toByte()
                outByte[6] = (eta - (this.first as IntArray)[base + 6]).toByte()
                outByte[7] = (eta - (this.first as IntArray)[base + 7]).toByte()

                // Eight 3-bit values go into three bytes.
                val o = j * 3 + i
                output[o] = ((outByte[1].toInt() shl 3) or outByte[0].toInt() or (outByte[2].toInt() shl 6)).toByte()
                output[o + 1] = ((outByte[2].toInt() shr 2) or (outByte[3].toInt() shl 1)
                        or (outByte[4].toInt() shl 4) or (outByte[5].toInt() shl 7)).toByte()
                output[o + 2] = ((outByte[5].toInt() shr 1) or (outByte[6].toInt() shl 2)
                        or (outByte[7].toInt() shl 5)).toByte()
            }
        } else if (eta == 4) {
            // For eta 4, coefficient 2j goes into the low nibble and 2j + 1 into the high nibble
            // of output[i + j].
            for (j in 0..127) {
                val t0 = (eta - (this.first as IntArray)[2 * j]).toByte()
                outByte[0] = t0

                val t1 = (eta - (this.first as IntArray)[2 * j + 1]).toByte()
                outByte[1] = t1
                output[i + j] = ((t1.toInt() shl 4) or t0.toInt()).toByte()
            }
        } else {
            // Unlike unpackEta, an unsupported eta throws.
            throw RuntimeException("Eta needs to be 2 or 4!")
        }
    }

    /**
     * Clears the e field of the object in third, then removes each registered capture callback
     * from the camera info in second and empties the list.
     */
    override fun onFailure(t: Throwable) {
        (this.third as androidx.camera.view.a_2).e = null

        @Suppress("UNCHECKED_CAST")
        val _a = (this.first as ArrayList<CameraCaptureCallback>)
        if (!_a.isEmpty()) {
            for (_cb in _a) {
                (second as CameraInfoInternal).removeSessionCaptureCallback(
                    _cb
                )
            }
            _a.clear()
        }
    }

    /**
     * Success only clears the e field; the callback list in first is left as it is.
     */
    override fun onSuccess(result: Void?) {
        (this.third as androidx.camera.view.a_2).e = null
    }

    fun expandMask(nonce: Short, output: ByteArray) {
        val d = this.third as HashConfig
        val eta = (second as MLDSAEngine).h
        val polyUniformEtaNBlocks: Int

        // eta 2 asks for one 136-byte SHAKE256 block up front and eta 4 for two, since eta 4
        // rejects more nibbles.
        if (eta == 2) {
            polyUniformEtaNBlocks = 1
        } else if (eta == 4) {
            polyUniformEtaNBlocks = 2
        } else {
            throw RuntimeException("Wrong Dilithium Eta!")
        }

        val hasher: SHAKEDigest = d.shakeDigest
        val bufferLength = polyUniformEtaNBlocks * 136
        val inBuf = ByteArray(bufferLength)
        // The digest belongs to the HashConfig in third and is shared, so it is reset before
        // absorbing the seed.
        hasher.reset()
        // The nonce is absorbed after the seed as two bytes, low byte first; nonce 0x0102 gives
        // 0x02, 0x01.
        val outBuf = byteArrayOf(nonce.toByte(), (nonce.toInt() shr 8).toByte())
        hasher.update(output, 0, output.size)
        hasher.update(outBuf, 0, 2)
        hasher.doOutput(inBuf, 0, bufferLength)

        // Decodes into first from index 0, then keeps squeezing 136-byte blocks and appending
        // until all 256 coefficients are filled.
        var i = decodeEtaNibbles(this, 0, 256, inBuf, bufferLength, eta)
        while (i < 256) {
            hasher.doOutput(inBuf, 0, 136)
            i += decodeEtaNibbles(this, i, 256 - i, inBuf, 136, eta)
        }
    }

    /**
     * Kind 21 prints the coefficient array as a bracketed, comma-separated list; other kinds use
     * the default Object string.
     */
    override fun toString(): String {
        if (kind == 21) {
            val sb: StringBuilder = StringBuilder()
            sb.append("[")
            for (i in (this.first as IntArray).indices) {
                sb.append((this.first as IntArray)[i])
                if (i != (this.first as IntArray).size - 1) {
                    sb.append(", ")
                }
            }
            sb.append("]")
            return sb.toString()
        } else {
            return super.toString()
        }
    }
}
