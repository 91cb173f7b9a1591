/*
 * Adds loyalty points for an offer and can then activate a reward, reporting the outcome through a
 * callback. offerActivation picks one of three ways to send the update based on configuration: the
 * plain consumer API, the Play Integrity path or the SNA path. It runs the request on the io
 * scheduler and delivers results on the main thread. Both token paths follow the same chain: they
 * build a request only to derive headers, build a second request with those headers to obtain a
 * token, and then send the update with the headers and the token. Failures are mapped to McDError
 * codes, and HTTP errors are turned into a JSON message.
 */
package mcdonalds.dataprovider.me.offer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.annotation.SuppressLint
import com.createScope
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.config.connectors_renriDex_enablePlayIntegrity
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.me.MEOKHttpClientFactory
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.api.MEErrorCode
import mcdonalds.dataprovider.me.api.MEOfferAPI
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.feed.ActivateOfferBody
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.UpdatePointBody
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService
import mcdonalds.dataprovider.me.sn.SNAService
import mcdonalds.dataprovider.offers.OfferDataProvider
import org.json.JSONObject
import retrofit2.HttpException

/**
 * ME Offer Provider
 */
@SuppressLint("CheckResult")
class MEOfferLegacyDataProvider : OfferDataProvider, KoinComponent {
    /**
     * Every scope below is created in a property initializer through this Koin instance, so the
     * global Koin context must be started before this class is constructed.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    // To support non-playintegrity updatePoint
    private val offerScope = createScope("MEOffer", getKoin(), "MEOfferRepository")
    private val offerAPI: MEOfferAPI by offerScope.inject()
    private val consumerScope = createScope("MEConsumer", getKoin(), "MEConsumerRepository")
    /**
     * Serves two purposes: it sends the update when point tokens are disabled, and it activates
     * the reward after points are added.
     */
    internal val consumerAPI: MEConsumerAPI by consumerScope.inject()
    private val CAMPAIGN_REWARD_CATEGORY = "hidden_loyalty_card_reward"

    // To support SNA updatePoint
    internal val sns = createScope("MEIntegrity", getKoin(), "MEIntegrityRepository")
    /**
     * Used only by updateLoyaltyPointWithSNA; its scope sns also supplies the SNAService that
     * produces the token.
     */
    internal val sna: MESNApi by sns.inject()

    // To support Play Integrity
    internal val playIntegrityScope = createScope("MEPlayIntegrity", getKoin(), "MEPlayIntegrityRepository")
    /**
     * Used only by updateLoyaltyPointsWithPlayIntegrity; its scope also supplies the
     * PlayIntegrityService.
     */
    internal val playIntegrity: MEPlayIntegrityAPI by playIntegrityScope.inject()

    companion object;

    /**
     * Returns {"errorMessage": <"error" field of the response body>, "errorCode": <HTTP status>},
     * or an empty string when there is no error body or it cannot be parsed. For example, status
     * 500 with body {"error":"boom"} gives {"errorMessage":"boom","errorCode":500}.
     */
    internal fun buildServerErrorMessageBody(ex: HttpException): String {
        try {
            val errorBody = ex.response()?.errorBody()?.string()
            if (errorBody != null) {
                // getString throws when the body is not JSON or has no "error" string; the catch
                // turns that into an empty string.
                val error = JSONObject(errorBody).getString("error")
                val errorVal = JSONObject().apply {
                    put("errorMessage", error)
                    put("errorCode", ex.code())
                }.toString()
                return errorVal
            }
        } catch (e: Exception) {
            // just incase json has error parsing any exception return empty String
            return ""
        }
        // Reached when the response or its error body is null.
        return ""
    }

    private fun updateLoyaltyPointWithSNA(addPointBody: UpdatePointBody): Single<LoyaltyCardPointFeed> {
        // To Support SNA
        val addPointCall = sna.constructUpdateLoyaltyPointCallWithOnlyBody(addPointBody)
        // This Retrofit request is only built, not executed; its sole use is as input to
        // getHeaders.
        val addPointRequest = addPointCall.request()
        // flat-map the request headers into an SNA token, then into the update call
        return MEOKHttpClientFactory.getHeaders(addPointRequest).flatMap { headers: Map<String, String> ->
            val sanCall = sna.constructUpdateLoyaltyPointCall(headers, addPointBody)
            // Resolved at call time from the same scope as sna. The token requested here is for
            // sanCall, which already carries the derived headers.
            val snaService = sns.get<SNAService>()
            val snaRequest = sanCall.request()
            // The final update sets its own schedulers. offerActivation applies io and main-thread
            // schedulers again to the whole chain.
            snaService.getSNA(snaRequest).flatMap { token: String ->
                sna.updateLoyaltyPoint(headers, token, addPointBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    // To Support Play Integrity
    private fun updateLoyaltyPointsWithPlayIntegrity(addPointBody: UpdatePointBody): Single<LoyaltyCardPointFeed> {
        // Mirrors the SNA path, except the token comes from PlayIntegrityService and the update
        // goes through the Play Integrity API.
        val addPointCall = playIntegrity.constructUpdateLoyaltyPointCallWithOnlyBody(addPointBody)
        val addPointRequest = addPointCall.request()
        return MEOKHttpClientFactory.getHeaders(addPointRequest).flatMap { headers: Map<String, String> ->
            val sanCall = playIntegrity.constructUpdateLoyaltyPointCall(headers, addPointBody)

            val playIntegrityService = playIntegrityScope.get<PlayIntegrityService>()
            playIntegrityService.getPlayIntegrity(sanCall.request()).flatMap { playIntegrityToken: String ->
                playIntegrity.updateLoyaltyPoint(headers, playIntegrityToken, addPointBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun offerActivation(
        points: Int,
        autoActivate: Boolean,
        rewardId: Int,
        callBack: QuavaZaDataProvider.DataProviderCallBack<Void?>
    ) {
        // The random UUID makes every activation attempt carry a distinct instance id, the prefix
        // followed by a fresh UUID.
        val instanceId = "Campaign_Activation:${UUID.randomUUID()}"
        val body =  UpdatePointBody(points, 1, instanceId, autoActivate, false)

        // The order of the checks matters. The disablePointToken flag wins over the Play Integrity
        // flag, and SNA is used only when both are false.
        val addPoint =  if (ConfigurationManager.getInstance().getBooleanForKey("connectors.renriDex.androidProvider.disablePointToken")) {
            consumerAPI.updateLoyaltyPoint(body)
        } else if (ConfigurationManager.getInstance().connectors_renriDex_enablePlayIntegrity) {
            updateLoyaltyPointsWithPlayIntegrity(body)
        } else {
            updateLoyaltyPointWithSNA(body)
        }

        // run on the io scheduler, deliver results on the main thread
        addPoint.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feed: LoyaltyCardPointFeed ->
                if (autoActivate) {
                    // With autoActivate there is no separate activation call, and rewardId is
                    // ignored.
                    callBack.onSuccess(null)
                } else if (rewardId != -1 && !feed.pointCreationSummary.isNullOrEmpty()){
                    // Runs only when rewardId is not -1 and the server returned at least one
                    // point-creation summary. It activates against the first summary's instanceId,
                    // or an empty string if that is null.
                    consumerAPI.activateOffer(feed.pointCreationSummary[0].instanceId ?: "",ActivateOfferBody(rewardId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Success is reported only after both the point update and the
                            // activation have succeeded.
                            callBack.onSuccess(null)
                        }, { activateOfferErr: Throwable ->
                            callBack.onError(
                                (activateOfferErr as? McDException)
                                    ?: McDException(
                                        MEOfferLegacyDataProvider::class.java.simpleName,
                                        McDError.FAILED_TO_ACTIVATE
                                    ),
                                if (activateOfferErr is HttpException) buildServerErrorMessageBody(
                                    activateOfferErr
                                )
                                else "success to create point but failed to activate reward:" + activateOfferErr.message
                            )
                        })
                } else {
                    // Reached when rewardId is -1 or no summary came back, even though the point
                    // update itself succeeded.
                    callBack.onError(McDException(MEOfferLegacyDataProvider::class.java.simpleName, McDError.INVALID_PARAM), "Invalid param")
                }
            }, addPointError@{ error: Throwable ->
                if (error is HttpException && error.code() == MEErrorCode.FORBIDDEN.code) {
                    // A response whose status equals MEErrorCode.FORBIDDEN's code maps to
                    // ACCOUNT_LOCKED. The early return keeps the checks below from calling the
                    // callback a second time.
                    callBack.onError(McDException(MEOfferLegacyDataProvider::class.java.simpleName, McDError.ACCOUNT_LOCKED),
                        buildServerErrorMessageBody(error))
                    return@addPointError
                }

                // An IllegalStateException maps to WRONG_TYPE_TOKEN. It is tested before the
                // network exception types.
                if (error is IllegalStateException) {
                    callBack.onError(
                        McDException(
                            MEOfferLegacyDataProvider::class.java.simpleName,
                            McDError.WRONG_TYPE_TOKEN
                        ), "failed to create point" +
                                    error.message
                    )
                } else if (error is UnknownHostException
                    || error is ConnectException
                    || error is SSLHandshakeException
                ) {
                    // An unknown host, a refused connection or a failed TLS handshake all map to
                    // CONNECTIVITY_ISSUES.
                    callBack.onError(
                        McDException(
                            MEOfferLegacyDataProvider::class.java.simpleName,
                            McDError.CONNECTIVITY_ISSUES
                        ), "failed to create point" +
                                    error.message
                    )
                } else if (error is InterruptedIOException) {
                    // Timeouts such as SocketTimeoutException are subclasses of
                    // InterruptedIOException, so they map to REQUEST_TIMEOUT.
                    callBack.onError(
                        McDException(
                            MEOfferLegacyDataProvider::class.java.simpleName,
                            McDError.REQUEST_TIMEOUT
                        ), "failed to create point" +
                                    error.message
                    )
                } else if (error is SSLPeerUnverifiedException) {
                    // SSLPeerUnverifiedException and SSLHandshakeException are sibling
                    // SSLException types, so this case is not swallowed by the connectivity check
                    // above.
                    callBack.onError(
                        McDException(
                            MEOfferLegacyDataProvider::class.java.simpleName,
                            McDError.CERTIFICATE_TRANSPARENCY
                        ), "failed to create point" +
                                    error.message
                    )
                } else {
                    // In the fallback, an existing McDException is passed through unchanged and
                    // anything else becomes FAILED_TO_ADD. HTTP errors other than the forbidden
                    // status get the server's JSON message.
                    callBack.onError(
                        (error as? McDException)
                            ?: McDException(
                                MEOfferLegacyDataProvider::class.java.simpleName,
                                McDError.FAILED_TO_ADD
                            ),
                        if (error is HttpException) buildServerErrorMessageBody(error) else "failed to create point:" + error.message
                    )
                }
            })
    }
}
