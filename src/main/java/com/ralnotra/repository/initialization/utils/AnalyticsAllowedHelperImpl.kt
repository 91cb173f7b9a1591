/*
 * Decides whether analytics may run from three inputs: the account's disabled-by-default flag,
 * whether the market offers an analytics choice (an onboarding slide or a privacy menu item), and
 * the user's stored consent. The public method gathers these inputs, and the internal overload
 * applies the rule and logs it.
 */
package com.ralnotra.repository.initialization.utils

import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import io.github.aakira.napier.Napier

class AnalyticsAllowedHelperImpl(
    private val onboardingRepository: OnboardingRepository,
    private val consentStateHolder: ConsentStateHolder,
    private val accountRepository: AccountRepository,
    private val menuRepository: MenuRepository,
) : AnalyticsAllowedHelper {

    override fun isAnalyticsAllowed(): Boolean {
        val marketHasAnalyticsOption =
            onboardingRepository.hasAnalyticsPermissionSlide() || menuRepository.hasPrivacyAndDataItem()

        return isAnalyticsAllowed(
            accountRepository.isAnalyticsDisabledByDefault,
            marketHasAnalyticsOption,
            consentStateHolder.analyticsConsentAccepted,
        )
    }

    internal fun isAnalyticsAllowed(
        analyticFirebaseDisableByDefault: Boolean,
        marketHasAnalyticsOption: Boolean,
        storedUserSelection: Boolean?,
    ): Boolean {
        val analyticsAllowed =
            when {
                // A stored choice wins only when the market offers the option; otherwise the
                // default applies. For example, option offered but selection null with
                // disable-by-default true gives false.
                marketHasAnalyticsOption && storedUserSelection != null -> {
                    storedUserSelection
                }
                else -> analyticFirebaseDisableByDefault.not()
            }

        Napier.i("analyticsAllowed: $analyticsAllowed. Reason: analyticFirebaseDisableByDefault: $analyticFirebaseDisableByDefault,  " +
            "marketHasAnalyticsOption: $marketHasAnalyticsOption, storedUserSelection: $storedUserSelection")

        return analyticsAllowed
    }
}
