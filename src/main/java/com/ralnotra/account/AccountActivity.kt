/*
 * hosts the account navigation screens. onCreate attaches a lifecycle observer, inflates the
 * layout and obtains the NavController, and navListener then hears destination changes only while
 * the activity is resumed. The AppCompat delegate is wrapped once and reused, and migration data
 * is cleared on destroy. A new intent with an OTP code replaces the activity's intent only while
 * one of five MFA enter-code destinations is current.
 */
package com.ralnotra.account

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ActivityLifecycleObserver
import com.AppCompatDelegateWrapper
import com.InjectionFactory
import com.NavListener
import com.SettingsFactory
import com.ralnotra.quavaza.R
import com.ur
import mcdonalds.dataprovider.MigrationData

class AccountActivity : AppCompatActivity() {

    companion object {

        const val defaultValue = 0
    }

    /**
     * read once in onCreate from the nav host's child back stack and not updated anywhere in this
     * class.
     */
    var childFragmentCount = 0

    lateinit var navController: NavController

    /**
     * NONE means no locking, so this must only be read from one thread, in practice the main
     * thread.
     */
    val settingsLazy = lazy(LazyThreadSafetyMode.NONE, SettingsFactory(this, null, null, null, 0))

    var appCompatDelegate: AppCompatDelegateWrapper? = null

    val navListener = NavListener(this, 0)

    /**
     * the wrapper is built around the super delegate on the first call and cached, so every later
     * call gets the same instance.
     */
    override fun getDelegate(): AppCompatDelegate {
        val localDelegate = appCompatDelegate
        if (localDelegate == null) {
            return AppCompatDelegateWrapper(super.getDelegate()).also { appCompatDelegate = it }
        }
        return localDelegate
    }

    val lifecycleObserverLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectionFactory(this, 0))

    /**
     * both calls use the same lazily created observer and run before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (lifecycleObserverLazy.value as ActivityLifecycleObserver).attachTo(this)
        (lifecycleObserverLazy.value as ActivityLifecycleObserver).register(this)
        super.onCreate(savedInstanceState)
        // inflated with a null parent, so no parent layout params are generated for the root; a
        // null result throws with the message rootView.
        val view = layoutInflater.inflate(R.layout.activity_account, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(view as ConstraintLayout)
        // navController is lateinit, so it must be set here before onResume adds the listener or
        // onNewIntent reads the destination.
        navController = ur.Z(this)
        // the cast throws if the nav_host_fragment container holds anything other than a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        childFragmentCount = navHostFragment.childFragmentManager.backStackEntryCount
    }

    override fun onDestroy() {
        MigrationData(this).clearMigrationData(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // on a null intent hasExtra yields null, and comparing with true treats that as false.
        if (intent?.hasExtra("otp_code_extra") == true) {
            val currentDestinationId = navController.currentDestination?.id
            if ((currentDestinationId?.equals(R.id.mfaChallengeEnterCodeFragment) == true)
                    || (currentDestinationId?.equals(R.id.marketChangeMfaEnableEnterCodeFragment) == true)
                    || (currentDestinationId?.equals(R.id.loginMfaEnterCodeFragment) == true)
                    || (currentDestinationId?.equals(R.id.registerMfaEnterCodeFragment) == true)
                    || (currentDestinationId?.equals(R.id.settingsEnableMfaEnterCodeFragment) == true)

            ) {
                // on any other destination the new intent is ignored, and getIntent keeps
                // returning the old one.
                setIntent(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // removing on pause and adding on resume keeps the listener registered only while resumed,
        // and never twice.
        navController.removeOnDestinationChangedListener(navListener)
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(navListener)
    }
}
