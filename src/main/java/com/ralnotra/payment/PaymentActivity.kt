/*
 * Hosts the payment navigation graph. Before super.onCreate it applies the market layout direction
 * and edge-to-edge drawing, then pads the root view by the system bar insets. While resumed, it
 * listens for destination changes and keeps the screen secure. A new intent whose data starts with
 * the 3DS redirect URL is passed to the shared view model to continue that flow.
 */
package com.ralnotra.payment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.DestinationChangeHandler
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.utils.setScreenSecure
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PaymentActivity : MarketAwareBaseActivity(R.layout.activity_payment) {
    private val paymentViewModel: PaymentViewModel by viewModel()
    private val crashlytics: Crashlytics by inject()
    private var baseContextDelegate: BaseContextWrappingDelegate? = null
    private val navDestinationListener = DestinationChangeHandler(this, 1)

    /**
     * Wraps the default delegate on first use and caches it, so every later call returns the same
     * wrapper.
     */
    override fun getDelegate(): BaseContextWrappingDelegate =
        baseContextDelegate ?: BaseContextWrappingDelegate(super.getDelegate())
            .also { baseContextDelegate = it }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.w("PaymentActivity -> onConfigurationChanged: %s", newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        marketThemer.setLayoutDirection(this)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        intent.data?.getBooleanQueryParameter(IS_CHECKOUT_FLOW, false)
        crashlytics.log("PaymentActivity.onCreate hasSavedState: ${savedInstanceState != null}")

        // Edge-to-edge lets content draw under the status and navigation bars, and this padding
        // pushes it back inside them. Returning the insets unconsumed leaves them available to
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!.rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setScreenSecure(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val intentData = intent.data ?: return
        when {
            intentData.toString().startsWith(PaymentViewModel.threeDSRedirectUrl) -> {
                // The call waits until the activity is resumed, so a redirect that arrives while
                // paused runs only after onResume.
                lifecycleScope.launchWhenResumed {
                    paymentViewModel.continueRedirectFlow(intent)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        crashlytics.log("PaymentActivity.onPause")
        // Removing here pairs with adding in onResume, so the listener is attached only while in
        // the foreground and is never registered twice.
        findNavController(R.id.nav_host_fragment).removeOnDestinationChangedListener(navDestinationListener)
    }

    override fun onResume() {
        super.onResume()
        crashlytics.log("PaymentActivity.onResume")
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(navDestinationListener)
        // Secure is set again on every resume but cleared only in onDestroy.
        setScreenSecure(true)
    }

    companion object {
        private const val IS_CHECKOUT_FLOW = "isCheckoutFlow"
    }
}
