/*
 * Exposes the authentication API: configuration flags, the current auth token, certificate and
 * signature access, and authentication itself. authenticate switches to the serial scope's context
 * and runs a fresh AuthenticateRetryLambda, which reads the flags, key store and server client
 * held here. launchAuthenticate starts the same work in a caller's scope through
 * LaunchAuthenticateLambda with success, failure and finally callbacks. The secondary constructors
 * build the network client chain and a single-thread scope, and the companion keeps one shared
 * instance.
 */
package com.aldabex.mobile.auth

import android.content.Context
import android.os.Build
import com.aldabex.mobile.auth.keystores.FTRKeyStore
import com.aldabex.mobile.common.BuildUtils
import com.aldabex.mobile.common.MutableListenable
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.NetworkConfiguration
import com.aldabex.mobile.common.network.NetworkHelper
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * A default implementation of [MobileAuthenticator] backed by an authentication server.
 *
 * This class is serial to the coroutine scope it receives in its constructor.
 */
class FTRMobileAuthenticator(
    private val authenticatorSerialScope: CoroutineScope,
    internal val authServerClient: AuthServerClient,
    internal val keysStore: FTRKeyStore
) : MobileAuthenticator {
    /**
     * Holds a process-wide instance; the parameterless getInstance returns null until the other
     * overload has created it.
     */
    companion object {
        @Volatile
        private var instance: MobileAuthenticator? = null

        @JvmStatic
        fun getInstance(): MobileAuthenticator? {
            return instance
        }

        @JvmStatic
        fun getInstance(
            context: Context,
            networkConfiguration: NetworkConfiguration,
            clientCertificate: ByteArray
        ): MobileAuthenticator {
            // Synchronized so concurrent first calls create a single instance; later calls return
            // it and ignore their arguments.
            return synchronized(this) {
                instance ?: FTRMobileAuthenticator(
                    context = context,
                    networkConfiguration = networkConfiguration,
                    clientCertificate = clientCertificate
                ).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Builds the HTTP client from the client certificate bytes via MTLSConfigurator, then
     * delegates to the NetworkHelper constructor.
     */
    constructor(
        context: Context,
        networkConfiguration: NetworkConfiguration,
        clientCertificate: ByteArray
    ) : this(
        context = context,
        networkHelper = NetworkHelper(
            networkConfiguration,
            HttpRestfulClient(ClosedPressedHandler(MTLSConfigurator(clientCertificate)))
        )
    )

    /**
     * Unless a scope is passed, a new single-thread context is created, so work dispatched to it
     * runs one task at a time; the same scope is handed to AuthServerClient.
     */
    constructor(
        context: Context,
        networkHelper: NetworkHelper,
        coroutineScope: CoroutineScope = CoroutineScope(newSingleThreadContext("FTRMobileAuthenticator"))
    ) : this(
        authenticatorSerialScope = coroutineScope,
        authServerClient = AuthServerClient(networkHelper, coroutineScope),
        keysStore = FTRKeyStore.factory.create(context)
    )

    override var isAttestationEnabled: Boolean = false

    override var isAuthTokenEnabled: Boolean = false

    override var shouldSendAuthErrors: Boolean = false

    /**
     * True only from Android M (API 23) upward; attemptOnce throws when this is false.
     */
    override var isOSSupported: Boolean =
        BuildUtils.runningOSVersion() >= Build.VERSION_CODES.M

    /**
     * Each attempt may run for at most five minutes, 300000 ms, before it times out.
     */
    override var challengeTTLMillis: Long =
        TimeUnit.MINUTES.toMillis(5)

    /**
     * Number of timed attempts per authenticate call, counting the first.
     */
    override var timeoutRetryCount: Int = 2

    /**
     * Starts without a value; authentication fills it in when tokens are enabled.
     */
    override val authToken: MutableListenable<String> = MutableListenable<String>(null)

    private var pendingJob: Deferred<*>? = null

    /**
     * A new retry object per call means attempt counts never carry over between calls.
     */
    override suspend fun authenticate(
        params: AuthenticationParams
    ): Result<X509Certificate> =
        withContext(authenticatorSerialScope.coroutineContext) {
            AuthenticateRetryLambda(this@FTRMobileAuthenticator, params).invoke()
        }

    override fun cleanup() {
        keysStore.cleanup()
    }

    @Throws(
        CertificateException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        UnrecoverableKeyException::class,
        SignatureException::class,
        FTRMobileAuthenticationError.InvalidCertificate::class
    )
    override fun getSignature(): FTRDataSignature? {
        val certificate = keysStore.getCertificate()
        // Only a stored but invalid certificate raises InvalidCertificate; with no certificate the
        // key store is still asked for a signature, and null comes back if it yields none.
        if (certificate != null && !certificate.isValid()) {
            throw FTRMobileAuthenticationError.InvalidCertificate
        }
        return keysStore.createSignature()?.let { FTRDataSignature(it) }
    }

    @Throws(CertificateException::class, KeyStoreException::class)
    override fun getCertificate(): X509Certificate? = keysStore.getCertificate()

    /**
     * Returns at once; outcomes reach the caller only through the callbacks run by
     * LaunchAuthenticateLambda in the given scope.
     */
    override fun launchAuthenticate(
        coroutineScope: CoroutineScope,
        params: AuthenticationParams,
        onSuccess: (X509Certificate) -> Unit,
        onFailure: (Throwable) -> Unit,
        finally: () -> Unit
    ) {
        coroutineScope.launch(
            block = LaunchAuthenticateLambda(
                authenticator = this,
                params = params,
                onSuccess = onSuccess,
                onFailure = onFailure,
                onFinally = finally
            )
        )
    }
}
