/*
 * Handles offer requests sent from a web page over the smart web bridge: activating an offer and
 * fetching the user's redeemed offers. onData checks the incoming JSON for each request key
 * separately, so one message carrying both keys runs both branches. Each branch answers with
 * sendData or sendError and then sendDone, and every failure goes out as an OffersError, which
 * maps data provider errors to numeric codes and messages. disposableBag holds the redeemed-offers
 * request until onDestroy.
 */
package mcdonalds.smartwebview.plugin

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import com.google.gson.GsonBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.offers.OfferDataProvider
import mcdonalds.dataprovider.offers.OffersRepository
import mcdonalds.smartwebview.SmartWebBridge
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.get

/**
 * mContext is passed to the base plugin and is also read later for the login check in onData.
 */
class OffersPlugin(
    private var mContext: Context,
    callbackId: String,
    listener: SmartWebPlugin.SmartWebPluginListener
) : SmartWebPlugin(mContext, callbackId, listener) {
    /**
     * Created once per plugin instance and shared by the redeemed-offers branch of onData and by
     * onDestroy.
     */
    private val disposableBag = CompositeDisposable()

    /**
     * JSONException can escape from getJSONObject when offerActivate holds something other than an
     * object.
     */
    @Throws(JSONException::class)
    override fun onData(data: JSONObject) {
        if (data.has(KEY_OFFER_ACTIVATE)) {

            // Activation goes ahead if the configuration flag is set or the user is logged in;
            // otherwise the page gets UserLoggedOut (403).
            if (ConfigurationManager.getInstance().getBooleanForKey("smartWeb.unregisterActivation") || UserPreference.isLoggedIn(mContext)) {
                val activationData = data.getJSONObject(KEY_OFFER_ACTIVATE)
                // optInt and optBoolean fall back to 0 and false when a key is missing or
                // unreadable, so 0 counts as "not given".
                val loyaltyId = activationData.optInt(KEY_LOYALTY_ID)
                val autoActivate = activationData.optBoolean(KEY_AUTO_ACTIVATE)
                val rewardId = activationData.optInt(KEY_REWARD_ID)
                // A loyaltyId is required, plus either autoActivate or a rewardId. For example,
                // loyaltyId 5 with autoActivate false and no rewardId gives InvalidParam (400),
                // while loyaltyId 5 with autoActivate true goes ahead with rewardId 0.
                if (loyaltyId != 0 && (autoActivate || rewardId != 0)) {
                    val offerDataProvider: OfferDataProvider = McInject.get()
                    offerDataProvider.offerActivation(
                        loyaltyId, autoActivate, rewardId,
                        object :
                            QuavaZaDataProvider.DataProviderCallBack<Void> {
                            // The Void result carries nothing. The page gets {"success":true}, and
                            // sendDone runs even if building that JSON fails.
                            override fun onSuccess(data: Void?) {
                                try {
                                    val response = JSONObject()
                                        .put("success", true)
                                    sendData(response)
                                } catch (e: JSONException) {
                                }
                                sendDone()
                            }

                            // Each known McDError maps to its own OffersError carrying the raw
                            // server response. Any other error becomes Other (704). sendDone
                            // follows in every case.
                            override fun onError(exception: McDException, serverResponse: String?) {
                                when (exception.error) {
                                    McDError.NOT_CONNECTED -> sendError(OffersError.NoConnection(serverResponse))
                                    McDError.REQUEST_TIMEOUT -> sendError(OffersError.RequestTimeout(serverResponse))
                                    McDError.CONNECTIVITY_ISSUES -> sendError(OffersError.ConnectivityIssues(serverResponse))
                                    McDError.INVALID_PARAM -> sendError(OffersError.InvalidParam(serverResponse))
                                    McDError.FAILED_TO_ACTIVATE -> sendError(
                                        OffersError.OfferActivationFailed(
                                            serverResponse
                                        )
                                    )
                                    McDError.FAILED_TO_ADD -> sendError(
                                        OffersError.LoyaltyPointFailed(
                                            serverResponse
                                        )
                                    )
                                    McDError.ACCOUNT_LOCKED -> sendError(
                                        OffersError.AccountLocked(
                                            serverResponse
                                        )
                                    )
                                    McDError.CERTIFICATE_TRANSPARENCY -> sendError(OffersError.CertificateTransparency(serverResponse))
                                    McDError.WRONG_TYPE_TOKEN -> sendError(OffersError.WrongTypeToken(serverResponse))

                                    else -> {
                                        sendError(OffersError.Other(
                                            serverResponse
                                        ))
                                    }
                                }
                                sendDone()
                            }
                        }
                    )
                } else {
                    sendError(OffersError.InvalidParam())
                    sendDone()
                }
            } else {
                sendError(OffersError.UserLoggedOut())
                sendDone()
            }
        }

        // This check is independent of the activation branch and uses only the key's presence, not
        // its value.
        if (data.has(KEY_REDEEMED_OFFER)) {
            disposableBag.b(
                OffersRepository.getImplementation().getRedeemedOffers()
                    .f({
                        val gsonBuilder = GsonBuilder()
                        // The Z is a quoted literal in the pattern, not a zone offset, so dates
                        // are written with milliseconds and a fixed Z suffix.
                        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val json = gsonBuilder.create().toJson(it)

                        val response = JSONObject()
                        response.put("success", true)
                        // JSONArray parses the Gson text, so the redeemed offers must serialize to
                        // a JSON array.
                        response.put("redeemedOffers", JSONArray(json))
                        sendData(response)
                        sendDone()
                    }, {
                        // Only McDException errors are reported, and without a server response.
                        // Any other throwable skips sendError, and the page receives only
                        // sendDone.
                        val error = it as? McDException
                        error?.apply {
                            when (error.error) {
                                McDError.NOT_CONNECTED -> sendError(OffersError.NoConnection())
                                McDError.ACCOUNT_LOCKED -> sendError(OffersError.AccountLocked())
                                else -> sendError(OffersError.Other())
                            }
                        }
                        sendDone()
                    })
            )
        }
    }

    override fun onDestroy() {
        disposableBag.h()
    }

    /**
     * The codes fall into three groups: 1xx for offer or point failures, HTTP-like 4xx for request
     * and user state, and 70x for connectivity and unexpected errors. Every subtype defaults
     * serverResponse to null and passes it up to the shared fields.
     */
    sealed class OffersError(override val code: Int, override val message: String, override val serverResponse: String?) : SmartWebBridge.Error {
        data class NoConnection(override val serverResponse: String? = null) : OffersError(700, "No Connection", serverResponse)
        data class InvalidParam(override val serverResponse: String? = null) : OffersError(400, "The requested param is invalid", serverResponse)
        data class AccountLocked(override val serverResponse: String? = null) : OffersError(401, "User is Locked", serverResponse)
        data class UserLoggedOut(override val serverResponse: String? = null) : OffersError(403, "User not logged in", serverResponse)
        data class RequestTimeout(override val serverResponse: String? = null) : OffersError(408, "Request Time Out", serverResponse)
        data class OfferActivationFailed(override val serverResponse: String? = null) : OffersError(101, "Activate Reward Failed", serverResponse)
        data class LoyaltyPointFailed(override val serverResponse: String? = null) : OffersError(100, "Adding Point Failed", serverResponse)
        data class ConnectivityIssues(override val serverResponse: String? = null) : OffersError(701, "Connectivity Issues", serverResponse)
        data class CertificateTransparency(override val serverResponse: String? = null) : OffersError(702, "Certificate transparency", serverResponse)
        data class WrongTypeToken(override val serverResponse: String? = null) : OffersError(703, "Wrong type token", serverResponse)
        data class Other(override val serverResponse: String? = null) : OffersError(704, "Unexpected Error, please contact product team", serverResponse)
    }

    companion object {
        /**
         * These keys must match the field names the web page sends. Only NAME is public, so other
         * code can refer to the plugin by it.
         */
        private const val KEY_OFFER_ACTIVATE = "offerActivate"
        private const val KEY_REDEEMED_OFFER = "getRedeemedOffers"
        private const val KEY_LOYALTY_ID = "loyaltyId"
        private const val KEY_AUTO_ACTIVATE = "autoActivate"
        private const val KEY_REWARD_ID = "rewardId"
        const val NAME = "offers"
    }
}
