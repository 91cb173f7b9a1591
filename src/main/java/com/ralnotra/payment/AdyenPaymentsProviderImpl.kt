/*
 * Builds Adyen checkout components (BLIK, MOLPay, MB WAY, instant payments, cards and the generic
 * action handler). All of them share one environment, client key and shopper locale taken from the
 * constructor. The environment string is resolved once, at construction, into checkoutEnvironment.
 * Every factory method reads it back through adyenEnvironment(), along with adyenClientKey(), when
 * it builds a CheckoutConfiguration. Each factory first logs to Crashlytics whether the client key
 * is empty, then passes the configuration, the caller's owner, the application and the callback to
 * that component's PROVIDER. The Google Pay environment is chosen separately, from the release
 * flag alone.
 */
package com.ralnotra.payment

import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.MultiActionLambda3
import com.CardOptions
import com.adyen.checkout.action.core.GenericActionComponent
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.blik.BlikComponentState
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.Environment
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentComponent
import com.adyen.checkout.mbway.MBWayComponent
import com.adyen.checkout.mbway.MBWayComponentState
import com.adyen.checkout.molpay.MolpayComponent
import com.adyen.checkout.molpay.MolpayComponentState
import com.google.android.gms.wallet.WalletConstants
import com.ralnotra.lib.analytics.Crashlytics
import java.util.Locale
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider

class AdyenPaymentsProviderImpl(
    private val buildConfig: ApplicationBuildConfig,
    private val application: Application,
    private val shopperLocale: Locale,
    private val clientKey: String,
    private val crashlytics: Crashlytics,
    environment: String
) : AdyenPaymentsProvider {

    /**
     * The string is lower-cased with Locale.ROOT before matching, so "Europe" selects EUROPE and
     * "TEST" selects TEST. Any value that matches no constant falls back on the build type: a
     * release build gets EUROPE and any other build gets TEST. For example, "live" in a debug
     * build resolves to TEST.
     */
    private val checkoutEnvironment: Environment = when (environment.lowercase(Locale.ROOT)) {
        ENVIRONMENT_EUROPE -> com.adyen.checkout.core.Environment.EUROPE
        ENVIRONMENT_AUSTRALIA -> com.adyen.checkout.core.Environment.AUSTRALIA
        ENVIRONMENT_UNITED_STATES -> com.adyen.checkout.core.Environment.UNITED_STATES
        ENVIRONMENT_TEST -> com.adyen.checkout.core.Environment.TEST
        else -> when (buildConfig.isReleaseBuild()) {
            true -> com.adyen.checkout.core.Environment.EUROPE
            false -> com.adyen.checkout.core.Environment.TEST
        }
    }

    override fun adyenEnvironment(): Environment = checkoutEnvironment

    override fun adyenClientKey(): String = clientKey

    /**
     * The owner is passed three times to PROVIDER.get because its bounds make it both a
     * ViewModelStoreOwner and a SavedStateRegistryOwner, which in androidx is also a
     * LifecycleOwner. The component's state is therefore scoped to that one owner. The other
     * factories below repeat this pattern.
     */
    override fun <T> createBlikComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<BlikComponentState>
    ): BlikComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        // This runs before the configuration is built, so the Crashlytics breadcrumb is written
        // even if PROVIDER.get later throws. Only the emptiness flag is logged, never the key
        // itself.
        logClientKeyStatus()
        // Amount and analytics configuration are left null. Among the BLIK, MOLPay, MB WAY and
        // instant factories, the trailing MultiActionLambda3 argument is the only part of the
        // configuration that differs.
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null,
            MultiActionLambda3(29)
        )

        return BlikComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            paymentMethod,
            configuration,
            application,
            callback,
            null,
            null
        )
    }

    /**
     * Shared by every factory method. It writes only a boolean derived from clientKey to the crash
     * log.
     */
    private fun logClientKeyStatus() {
        crashlytics.log("adyenPaymentProvider: isAdyenKeyEmpty ${clientKey.isEmpty()}}")
    }

    /**
     * Built the same way as createBlikComponent. Only the component type and the
     * MultiActionLambda3 argument differ.
     */
    override fun <T> createMolpayComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<MolpayComponentState>
    ): MolpayComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        logClientKeyStatus()
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null,
            MultiActionLambda3(28)
        )

        return MolpayComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            paymentMethod,
            configuration,
            application,
            callback,
            null,
            null
        )
    }

    /**
     * Same construction as the BLIK and MOLPay factories, with its own MultiActionLambda3
     * argument.
     */
    override fun <T> createMBWayComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<MBWayComponentState>
    ): MBWayComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        logClientKeyStatus()
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null,
            MultiActionLambda3(26)
        )

        return MBWayComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            paymentMethod,
            configuration,
            application,
            callback,
            null,
            null
        )
    }

    /**
     * Same construction as the other payment-method factories, with its own MultiActionLambda3
     * argument.
     */
    override fun <T> createInstantPaymentComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        callback: ComponentCallback<InstantComponentState>
    ): InstantPaymentComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        logClientKeyStatus()
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null,
            MultiActionLambda3(27)
        )

        return InstantPaymentComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            paymentMethod,
            configuration,
            application,
            callback,
            null,
            null
        )
    }

    /**
     * Unlike the other factories, this one takes no PaymentMethod and adds no trailing argument to
     * its configuration. The component is built from the owner, the application and the
     * configuration alone, and it reports through an ActionComponentCallback.
     */
    override fun <T> createActionComponent(
        owner: T,
        callback: ActionComponentCallback
    ): GenericActionComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        logClientKeyStatus()
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null
        )

        return GenericActionComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            application,
            configuration,
            callback,
            null
        )
    }

    override fun <T> createCardComponent(
        owner: T,
        paymentMethod: PaymentMethod,
        enableStoreCardConsent: Boolean,
        callback: ComponentCallback<CardComponentState>
    ): CardComponent where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
        logClientKeyStatus()
        // The card configuration adds a false flag and CardOptions built from
        // enableStoreCardConsent. Whether store-card consent is offered is therefore decided on
        // each call, not fixed for the provider.
        val configuration = CheckoutConfiguration(
            environment = adyenEnvironment(),
            clientKey = adyenClientKey(),
            shopperLocale = shopperLocale,
            amount = null,
            analyticsConfiguration = null,
            false,
            CardOptions(enableStoreCardConsent, 0)
        )

        return CardComponent.PROVIDER.get(
            owner,
            owner,
            owner,
            paymentMethod,
            configuration,
            application,
            callback,
            null,
            null
        )
    }

    /**
     * This depends only on isReleaseBuild, not on the environment string. A release build
     * configured with "test" runs Adyen in TEST but requests the production Google Pay
     * environment.
     */
    override fun getGooglePlayEnvironment(): Int {
        return if (buildConfig.isReleaseBuild()) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
    }

    /**
     * The constants are lower-case because the constructor lower-cases the incoming environment
     * string before comparing it against them.
     */
    companion object {
        const val ENVIRONMENT_EUROPE = "europe"
        const val ENVIRONMENT_AUSTRALIA = "australia"
        const val ENVIRONMENT_TEST = "test"
        const val ENVIRONMENT_UNITED_STATES = "united_states"
    }

}
