/*
 * Hosts the privacy screen in the activity_privacy layout. Before the platform's onCreate runs, a
 * lazily created configurator sets up and attaches this activity. A receiver is registered with
 * ReceiverRegistry in onResume and unregistered in onPause, so it is only registered while the
 * activity is resumed. getDelegate wraps the AppCompat delegate on first request and returns the
 * same wrapper after that.
 */
package com.ralnotra.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.ActivityConfigurator
import com.ActivityInstanceInitializer
import com.ActivityLazyInitializer
import com.ActivityReceiver
import com.ReceiverRegistry
import com.WrappedAppCompatDelegate
import com.ralnotra.quavaza.R

class PrivacyActivity : AppCompatActivity(R.layout.activity_privacy) {

    private var appCompatDelegate: WrappedAppCompatDelegate? = null
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ActivityLazyInitializer(this, null, null, null, 8))
    /**
     * Synchronized lazy, so both casts in onCreate use the single instance created on first
     * access.
     */
    private val consentManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityInstanceInitializer(this, 8))
    private val lifecycleCallback = ActivityReceiver(this, 3)

    // The platform delegate is wrapped once and reused afterwards.
    override fun getDelegate(): AppCompatDelegate =
        appCompatDelegate ?: WrappedAppCompatDelegate(super.getDelegate()).also {
            appCompatDelegate = it
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        (consentManager.value as ActivityConfigurator).setUp(this)
        (consentManager.value as ActivityConfigurator).attach(this)
        // setUp and attach run before super.onCreate, so the configurator is applied before the
        // activity's own creation steps.
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume; every pause removes the callback that the
        // previous resume added.
        ReceiverRegistry.getInstance(this).unregister(lifecycleCallback)
    }

    override fun onResume() {
        super.onResume()
        ReceiverRegistry.getInstance(this).register(lifecycleCallback)
    }

}
