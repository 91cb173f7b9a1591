/*
 * Packs thirty unrelated one-argument callbacks into a single Function1, with the branch fixed by
 * id at construction. The branches cover Compose semantics blocks, analytics parameter setters, a
 * Koin module body that registers three account registration factories, ActionCard type filters, a
 * Context unwrapper and Adyen checkout payment-method setup. Apart from id the instance holds no
 * state, so one instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import app.gmal.mop.adyen.clientmodels.PayloadConfig
import com.adyen.checkout.blik.blik
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.instant.instantPayment
import com.adyen.checkout.mbway.mbWay
import com.adyen.checkout.molpay.molpay
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.account.accountModelsInjection
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.account.utils.RegistrationFieldBuilder
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.advertisement.models.ActionCard
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import unnamed.GeneralUtils
import kotlin.reflect.KClass

/**
 * One shared callback whose behaviour is picked by id. Each branch casts p1 to the one type it
 * expects, so a wrong argument type throws ClassCastException. The return is Unit, a Boolean (ids
 * 11 to 14), an empty String (ids 7 to 9) or a nullable Context (id 16).
 */
class MultiActionLambda3(val id: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 before doing anything else, so on a ClassCastException the event,
     * module or configuration has not been touched yet.
     */
    override fun invoke(p1: Any?): Any? {
        // Any id outside 0 to 28, negative ones included, falls to the else branch and is treated
        // as Blik setup. A wrong id therefore fails only when p1 is not a CheckoutConfiguration.
        when (id) {
            // Ids 0, 1, 15 and 18 only check that p1 is a SemanticsPropertyReceiver and change
            // nothing, so they act as empty semantics blocks.
            0 -> {
                val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                // Ids 2, 5 and 24 set ContentType to LINK directly and then add the ContentId that
                // names the tapped target.
                val contentType = AnalyticsParameters.ContentType
                analyticsEventData.param(contentType, contentType.LINK)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.TERMS_AND_CONDITIONS)
                return Unit
            }
            3 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                // Ids 3, 4 and 17 do not set LINK here. Instead they pass the ContentType key, in
                // both first and third position, to GeneralUtils.logContentTypeParam and then add
                // their ContentId.
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.GO_TO_MY_ACCOUNT)
                return Unit
            }
            4 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.LOGOUT)
                return Unit
            }
            5 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                analyticsEventData.param(contentType, contentType.LINK)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.PRIVACY_STATEMENT)
                return Unit
            }
            6 -> {
                // p1 is the Koin Module being built. The three registrations below follow one
                // pattern and differ only in the registered class and the IndexedFunction2 index.
                val module: Module = p1 as Module
                val accountModule = accountModelsInjection
                val builderDefinition = IndexedFunction2(0)
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                val kind = Kind.Factory
                val list: List<KClass<*>> = emptyList()
                // Registers RegistrationFieldBuilder as a factory in the root scope, with no
                // qualifier and no secondary types, so Koin builds a new instance on every lookup.
                // IndexedFunction2(0), (1) and (2) supply the three definitions.
                val factory = createFactoryDefinition(
                    BeanDefinition(rootScopeQualifier, RegistrationFieldBuilder::class, null, builderDefinition as Definition<Any>, kind, list),
                    module
                )
                KoinDefinition(module, factory)
                val helperDefinition = IndexedFunction2(1)
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val list1: List<KClass<*>> = emptyList()
                val factory1 = createFactoryDefinition(
                    BeanDefinition(rootScopeQualifier1, RegistrationFieldHelper::class, null, helperDefinition as Definition<Any>, kind, list1),
                    module
                )
                KoinDefinition(module, factory1)
                val consentDefinition = IndexedFunction2(2)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                val list2: List<KClass<*>> = emptyList()
                val factory2 = createFactoryDefinition(
                    BeanDefinition(rootScopeQualifier2, AccountConsentFieldHelper::class, null, consentDefinition as Definition<Any>, kind, list2),
                    module
                )
                KoinDefinition(module, factory2)
                return Unit
            }
            7 -> {
                // Ids 7, 8 and 9 ignore the text after the type check and always return an empty
                // String, so "abc" maps to "". A non-String p1 still throws.
                p1 as String
                return ""
            }
            8 -> {
                p1 as String
                return ""
            }
            9 -> {
                p1 as String
                return ""
            }
            10 -> {
                // Id 10 records only the Method parameter, as EMAIL, with no content type or
                // content id.
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val method = AnalyticsParameters.Method
                analyticsEventData.param(method, method.EMAIL)
                return Unit
            }
            11 -> {
                // Ids 11 to 14 act as filters, each true for exactly one ActionCard.Type. For
                // example, a Deals card passes id 11 and fails ids 12, 13 and 14.
                val card = p1 as ActionCard
                return card.type == ActionCard.Type.Deals
            }
            12 -> {
                val card = p1 as ActionCard
                return card.type == ActionCard.Type.Loyalty
            }
            13 -> {
                val card = p1 as ActionCard
                return card.type == ActionCard.Type.Location
            }
            14 -> {
                val card = p1 as ActionCard
                return card.type == ActionCard.Type.Notifications
            }
            15 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            16 -> {
                // Unwraps only one level, not down to the innermost context. An Activity gives its
                // baseContext, which may itself be a wrapper, and a Context that is not a
                // ContextWrapper gives null.
                val context: Context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            17 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.SAVE_DETAILS)
                return Unit
            }
            18 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            19 -> {
                val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Id 19 is the only semantics branch with an effect: it hides the node from
                // accessibility services.
                semantics.invisibleToUser()
                return Unit
            }
            20 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                val contentId = AnalyticsParameters.ContentId
                // Wraps the raw value of POSITIVE_USER_REVIEW_FLOW in a new ContentId.Value rather
                // than passing the constant itself. Id 21 does the same with the negative flow.
                analyticsEventData.param(
                    contentId,
                    AnalyticsParameters.ContentId.Value(contentId.POSITIVE_USER_REVIEW_FLOW.value)
                )
                return Unit
            }
            21 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(
                    contentId,
                    AnalyticsParameters.ContentId.Value(contentId.NEGATIVE_USER_REVIEW_FLOW.value)
                )
                return Unit
            }
            22 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentId = AnalyticsParameters.ContentId
                // Ids 22 and 23 add ContentId first and call logContentTypeParam after it, the
                // reverse of the order used by ids 3, 4, 17, 20 and 21.
                analyticsEventData.param(contentId, contentId.POINTS_BALANCE)
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                return Unit
            }
            23 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.QR_CODE_ICON)
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(contentType, analyticsEventData, contentType)
                return Unit
            }
            24 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                val contentType = AnalyticsParameters.ContentType
                analyticsEventData.param(contentType, contentType.LINK)
                val contentId = AnalyticsParameters.ContentId
                analyticsEventData.param(contentId, contentId.MAP_CARD_VIEW_ALL)
                return Unit
            }
            25 -> {
                // Id 25 accepts a PayloadConfig and does nothing with it, so it works as an empty
                // configuration block.
                p1 as PayloadConfig
                return Unit
            }
            26 -> {
                val configuration: CheckoutConfiguration = p1 as CheckoutConfiguration
                // Ids 26, 27, 28 and every remaining id each call one Adyen extension on the
                // CheckoutConfiguration with no arguments: MB WAY, instant payment, MOLPay and
                // Blik, in that order.
                configuration.mbWay()
                return Unit
            }
            27 -> {
                val configuration: CheckoutConfiguration = p1 as CheckoutConfiguration
                configuration.instantPayment()
                return Unit
            }
            28 -> {
                val configuration: CheckoutConfiguration = p1 as CheckoutConfiguration
                configuration.molpay()
                return Unit
            }
            else -> {
                val configuration: CheckoutConfiguration = p1 as CheckoutConfiguration
                configuration.blik()
                return Unit
            }
        }
    }
}
