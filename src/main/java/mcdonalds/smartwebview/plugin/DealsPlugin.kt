/*
 * Serves loyalty-point requests from the web page: a getPoints message reads the signed-in user's
 * balance, and a burnPoints message deducts the given amount. Each path checks the login state
 * held by the injected UserPrefManager before any loyalty call. Each path ends with sendData or
 * sendError followed by sendDone, called from the async callbacks when a request is made. The
 * callback objects are collected in disposableBag, and onDestroy calls h on it. Only one of the
 * two flags is handled per message, and getPoints is checked first.
 */
package mcdonalds.smartwebview.plugin

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import com.k61
import com.ub0
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.config.getLoyalty_disableLoyaltyInstanceAlternativeSource
import mcdonalds.dataprovider.loyalty.LoyaltyPointRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPointService
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import mcdonalds.smartwebview.R
import mcdonalds.smartwebview.SmartWebBridge
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DealsPlugin(context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener) : SmartWebPlugin(context, callbackId, listener), KoinComponent {

    private val loyaltyPointService: LoyaltyPointService by inject()
    private val userPrefManager: UserPrefManager by inject()

    private val disposableBag = CompositeDisposable()

    override fun onData(data: JSONObject) {
        if (data.optBoolean(KEY_DEALS_GET_POINTS)) {
            // Only an explicit true counts as logged in; false or a missing value takes the error
            // path with code 403.
            if (userPrefManager.loginSubject.value == true) {
                val loyaltyPointSingle: Single<Int> =
                    if (!ConfigurationManager.getInstance().getLoyalty_disableLoyaltyInstanceAlternativeSource()) {
                        LoyaltyPointRepository.getImplementation().subscribePointFromCardInstances()
                    } else {
                        LoyaltyPointRepository.getImplementation().subscribePoint()
                    }

                // Negative balances are reported as zero
                val observer = k61(
                    { point: Int ->
                        val json = JSONObject()
                        json.put(KEY_DEALS_POINTS, if (point < 0) 0 else point)
                        sendData(json)
                        sendDone()
                    },
                    { _: Throwable ->
                        sendError(object : SmartWebBridge.Error {
                            override val code = 404
                            override val message = "Failed to retrieve deals points"
                        })
                        sendDone()
                    }
                )
                loyaltyPointSingle.g(observer)
                disposableBag.b(observer)
            } else {
                sendNotLoggedInError()
            }
        } else if (data.optBoolean(KEY_DEALS_BURN_POINTS)) {
            // optInt gives 0 for a missing or non-numeric value, so such requests fail the check
            // below with code 400 before login is checked; for example points 50 passes, while
            // points -5 or "abc" is rejected.
            val requestedPoints = data.optInt(KEY_DEALS_POINTS)
            if (requestedPoints <= 0) {
                sendError(object : SmartWebBridge.Error {
                    override val code = 400
                    override val message = "The requested param is invalid"
                })
                sendDone()
            } else {
                if (userPrefManager.loginSubject.value == true) {
                    val deduction = loyaltyPointService.deduct(requestedPoints)
                    val observer = ub0(
                        {
                            val json = JSONObject()
                            json.put("success", true)

                            // Tracking happens only after a successful deduction, before the reply
                            // is sent.
                            trackBurnPoints(requestedPoints)

                            sendData(json)
                            sendDone()
                        },
                        { _: Throwable ->
                            sendError(object : SmartWebBridge.Error {
                                override val code = 404
                                override val message = "Failed to burn points"
                            })
                            sendDone()
                        }
                    )
                    deduction.d(observer)
                    disposableBag.b(observer)
                } else {
                    // Not Logged In Error
                    sendNotLoggedInError()
                }
            }
        }
    }

    /**
     * Shared 403 reply for both paths when the user is not logged in; it closes the call itself.
     */
    private fun sendNotLoggedInError() {
        sendError(object : SmartWebBridge.Error {
            override val code = 403
            override val message = "User not logged in"
        })
        sendDone()
    }

    override fun onDestroy() {
        disposableBag.h()
    }

    /**
     * Records a spend-virtual-currency event whose value is the number of points burnt and whose
     * title comes from a string resource.
     */
    private fun trackBurnPoints(pointsBurnt: Int) {
        TrackingModel(TrackingModel.Event.SPEND_VIRTUAL_CURRENCY)
            .setContentTitle(context.getString(R.string.quavaza_analytic_label_smart_web))
            .setValue(pointsBurnt)
            .let { model -> TrackingManager.track(model) }
    }

    companion object {
        const val NAME = "deals"

        private const val KEY_DEALS_BURN_POINTS = "burnPoints"
        private const val KEY_DEALS_GET_POINTS = "getPoints"
        private const val KEY_DEALS_POINTS = "points"
    }
}
