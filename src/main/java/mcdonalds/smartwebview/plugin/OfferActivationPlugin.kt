/*
 * Handles a web-bridge request to activate an offer: it checks login, reads and validates the ids
 * from the incoming JSON, then asks the offer data provider to activate. The provider answers
 * asynchronously, and its callback reports either a success object or a mapped error back through
 * the plugin's send methods. Every path ends with sendDone after its data or error.
 */
package mcdonalds.smartwebview.plugin

import android.content.Context
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.offers.OfferDataProvider
import mcdonalds.smartwebview.SmartWebBridge
import org.json.JSONException
import org.json.JSONObject

class OfferActivationPlugin(private var mContext: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener?) :

    SmartWebPlugin(mContext, callbackId, listener) {

    /**
     * Name of the plugin and the JSON keys that onData reads from the request.
     */
    companion object {
        const val NAME = "offerActivation"
        const val KEY_LOYALTY_ID = "loyaltyId"
        const val KEY_REWARD_ID = "rewardId"
        const val KEY_AUTO_ACTIVATE = "autoActivate"
    }

    override fun onDestroy() {

    }

    /**
     * The login check is skipped when the config flag smartWeb.unregisterActivation is true. With
     * the flag false and no user logged in, the caller gets UserLoggedOut (403) and no request is
     * made.
     */
    override fun onData(data: JSONObject) {
        if (!ConfigurationManager.getInstance().getBooleanForKey("smartWeb.unregisterActivation") && !UserPreference.isLoggedIn(mContext)) {
            sendError(OfferActivationError.UserLoggedOut())
            sendDone()
        } else {
            // optInt yields 0 for a missing or non-numeric key, and optBoolean yields false, so 0
            // stands for "absent" in the check below.
            val loyaltyId = data.optInt(KEY_LOYALTY_ID)
            val autoActivate = data.optBoolean(KEY_AUTO_ACTIVATE)
            val rewardId = data.optInt(KEY_REWARD_ID)
            // A loyalty id is required, plus either auto activation or a reward id
            if (loyaltyId == 0 || !autoActivate && rewardId == 0) {
                sendError(OfferActivationError.InvalidParam())
                sendDone()
            } else {
                // The provider call returns at once, and sendData, sendError and sendDone run
                // later from this callback.
                DataProviders.get(OfferDataProvider::class.java).offerActivation(loyaltyId, autoActivate, rewardId, object : QuavaZaDataProvider.DataProviderCallBack<Void> {
                    override fun onSuccess(meeeMcDRestaurants: Void?) {
                        try {
                            // If building the JSON throws, no data is sent, but sendDone below
                            // still runs.
                            sendData(JSONObject().put("success", true))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        sendDone()
                    }

                    override fun onError(error: McDException, serverResponse: String?) {
                        // Each known McDError becomes its matching bridge error carrying the
                        // server's response text. Any other value falls to Other (704).
                        when (error.error) {
                            McDError.NOT_CONNECTED -> sendError(OfferActivationError.NoConnection(serverResponse))
                            McDError.REQUEST_TIMEOUT -> sendError(OfferActivationError.RequestTimeout(serverResponse))
                            McDError.CONNECTIVITY_ISSUES -> sendError(OfferActivationError.ConnectivityIssues(serverResponse))
                            McDError.INVALID_PARAM -> sendError(OfferActivationError.InvalidParam(serverResponse))
                            McDError.FAILED_TO_ACTIVATE -> sendError(OfferActivationError.OfferActivationFailed(serverResponse))
                            McDError.FAILED_TO_ADD -> sendError(OfferActivationError.LoyaltyPointFailed(serverResponse))
                            McDError.ACCOUNT_LOCKED -> sendError(OfferActivationError.AccountLocked(serverResponse))
                            McDError.CERTIFICATE_TRANSPARENCY -> sendError(OfferActivationError.CertificateTransparency(serverResponse))
                            McDError.WRONG_TYPE_TOKEN -> sendError(OfferActivationError.WrongTypeToken(serverResponse))
                            else -> sendError(OfferActivationError.Other(serverResponse))
                        }

                        sendDone()
                    }

                })
            }

        }
    }

    /**
     * Each subclass fixes its own code and message, so only serverResponse varies; it defaults to
     * null for errors raised locally before any request.
     */
    sealed class OfferActivationError(override val code: Int, override val message: String, override val serverResponse: String?): SmartWebBridge.Error {
        data class NoConnection(override val serverResponse: String? = null): OfferActivationError(700, "No Connection", serverResponse)
        data class RequestTimeout(override val serverResponse: String? = null): OfferActivationError(408, "Request Time Out", serverResponse)
        data class ConnectivityIssues(override val serverResponse: String? = null): OfferActivationError(701, "Connectivity Issues", serverResponse)
        data class InvalidParam(override val serverResponse: String? = null): OfferActivationError(400, "The requested param is invalid", serverResponse)
        data class AccountLocked(override val serverResponse: String? = null): OfferActivationError(401, "User is Locked", serverResponse)
        data class CertificateTransparency(override val serverResponse: String? = null): OfferActivationError(702, "Certificate transparency", serverResponse)
        data class WrongTypeToken(override val serverResponse: String? = null): OfferActivationError(703, "Wrong type token", serverResponse)
        data class Other(override val serverResponse: String? = null): OfferActivationError(704, "Unexpected Error, please contact product team", serverResponse)
        data class OfferActivationFailed(override val serverResponse: String? = null): OfferActivationError(101, "Activate Reward Failed", serverResponse)
        data class LoyaltyPointFailed(override val serverResponse: String? = null): OfferActivationError(100, "Adding Point Failed", serverResponse)
        /**
         * Raised only by the login check in onData, never by the provider error mapping.
         */
        data class UserLoggedOut(override val serverResponse: String? = null):OfferActivationError(403, "User not logged in", serverResponse)
    }
}
