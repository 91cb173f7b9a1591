/*
 * Reads the Play install referrer and pulls a deferred deep link out of it. getAppUrl() suspends
 * while the referrer client connects. It then resumes with the link or null and ends the
 * connection. The overload that takes a string does the parsing.
 */
package com.ralnotra.mobileapp.providers.deeplinks

import android.net.Uri
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Name of the query parameter in the referrer string that carries the deferred link.
 */
const val INSTALL_REFERRER_DEEPLINK_PARAMETER = "appUrl"

class DeferredDeepLinkProviderImpl(
    private val referrerClient: InstallReferrerClient
) : DeferredDeepLinkProvider {

    override suspend fun getAppUrl(): String? = suspendCoroutine { continuation ->
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Connection established.
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val appUrl = try {
                            val response = referrerClient.installReferrer
                            getAppUrl(response.installReferrer)
                        } catch (e: RemoteException) {
                            null
                        }
                        continuation.resume(appUrl)

                    }
                    else -> {
                        // Any setup response other than OK resumes with null.
                        continuation.resume(null)
                    }
                }

                // Ending the connection.
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Retry logic.
                referrerClient.startConnection(this)
            }
        })
    }

    fun getAppUrl(installReferrer: String): String? {
        // Adding the prefix makes the referrer parse as a query string. For example,
        // "utm_source=x&appUrl=abc" yields "abc", and a referrer without appUrl yields null.
        val installReferrerUri = Uri.parse("http://?$installReferrer")
        return installReferrerUri.getQueryParameter(INSTALL_REFERRER_DEEPLINK_PARAMETER)
    }
}
