/*
 * Bundles many unrelated one-argument callbacks into a single Function1, chosen by the
 * constructor's selector: graphics-layer tweaks, accessibility semantics, analytics event
 * parameters, a date-time format, a zip entry path check, a Ktor response-observer plugin setup,
 * Optional unwrapping, an animated content fade and Koin module registration. Most cases return
 * Unit; selectors 16, 18, 19 and 26 return a value instead. Any selector not listed, including
 * negatives and values above 28, falls into the Koin branch, so a wrong selector shows up as a
 * failed cast to Module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.restaurantfinder.platformModule
import com.ralnotra.presentation.restaurantfinder.utils.PointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedPointOfDistributionDisplayBuilder
import com.ralnotra.presentation.restaurantfinder.utils.SelectedRestaurantDisplayBuilder
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.observer.ResponseObserverConfig
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.byUnicodePattern
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import okio.internal.ZipEntry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import unnamed.GeneralUtils

/** Several lambda bodies in one class; [selector] picks the body that runs. */
public class ObserverExecutor public constructor(
    public val selector: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch first casts p0 to the type it expects; a null or mismatched argument makes that
     * cast throw before any work is done.
     */
    public override fun invoke(p0: Any?): Any? = when (selector) {
        0 -> {
            var p0 = p0 as GraphicsLayerScope
            // Tilts the layer 10 degrees about the z axis.
            p0.rotationZ = 10.0f
            Unit
        }
        1 -> {
            var p0 = p0 as GraphicsLayerScope
            p0.shadowElevation = 16.0f
            // The shadow takes the rounded shape built from the xxxl corner token, while clip =
            // false keeps content from being cut to that shape.
            p0.shape = RoundedCornerShape(Dp(CornerRadius.xxxl.value))
            p0.clip = false
            Unit
        }
        2 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            // Removes this node from what accessibility services see.
            p0.hideFromAccessibility()
            Unit
        }
        3 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            // Marks the node as not visible to the user for accessibility purposes.
            p0.invisibleToUser()
            Unit
        }
        4 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            // Only the cast runs, so selectors 4, 5, 10, 11 and 14 do nothing beyond checking the
            // argument type.
            Unit
        }
        5 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            Unit
        }
        6 -> {
            var p0 = p0 as AnalyticsEventData
            val contentType = AnalyticsParameters.ContentType
            // Hands the ContentType key, passed twice, to GeneralUtils.logContentTypeParam along
            // with the event, then sets ContentId; cases 7 and 8 repeat this with LOGIN and
            // CREATE_ACCOUNT.
            GeneralUtils.logContentTypeParam(
                contentType, p0,
                contentType
            )
            p0.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SIGN_UP)
            Unit
        }
        7 -> {
            var p0 = p0 as AnalyticsEventData
            val contentType = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(
                contentType, p0,
                contentType
            )
            p0.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LOGIN)
            Unit
        }
        8 -> {
            var p0 = p0 as AnalyticsEventData
            val contentType = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(
                contentType, p0,
                contentType
            )
            p0.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CREATE_ACCOUNT)
            Unit
        }
        9 -> {
            var p0 = p0 as AnalyticsEventData
            // Tags the event with the accountCreated route's name and group; case 15 does the same
            // for resetPasswordDone.
            p0.param(
                AnalyticsParameters.ScreenName,
                RouteAnalyticsData.Companion.accountCreated
                    .routeName
            )
            p0.param(
                AnalyticsParameters.ContentGroup,
                RouteAnalyticsData.Companion.accountCreated
                    .groupName
            )
            Unit
        }
        10 -> {
            var p0 = p0 as Boolean
            Unit
        }
        11 -> {
            var p0 = p0 as Map<*, *>
            Unit
        }
        12 -> {
            var p0 = p0 as DateTimeFormatBuilder.WithDateTime
            // Builds the format four-digit year, two-digit month and day joined by dots, a space,
            // then 24-hour hour and minute.
            p0.byUnicodePattern("uuuu.MM.dd HH:mm")
            Unit
        }
        13 -> {
            var p0 = p0 as Function0<*>
            // Runs the passed function and discards its return value.
            p0.invoke()
            Unit
        }
        14 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            Unit
        }
        15 -> {
            var p0 = p0 as AnalyticsEventData
            p0.param(
                AnalyticsParameters.ScreenName,
                RouteAnalyticsData.Companion.resetPasswordDone
                    .routeName
            )
            p0.param(
                AnalyticsParameters.ContentGroup,
                RouteAnalyticsData.Companion.resetPasswordDone
                    .groupName
            )
            Unit
        }
        16 -> {
            var p0 = p0 as ZipEntry
            // Returns the filter's verdict on the entry's canonical path rather than Unit.
            ResourcePathFilter.accepts(
                p0
                    .canonicalPath
            )
        }
        17 -> {
            var p0 = p0 as ClientPluginBuilder<*>
            // This cast assumes the plugin was created with a ResponseObserverConfig.
            val observerConfig =
                p0.pluginConfig as ResponseObserverConfig
            val responseHandler =
                observerConfig.responseHandler
            val filter =
                observerConfig.filter
            // Registers a ResponseObserverHandler on the response hook, capturing the config's
            // filter and handler together with the builder itself.
            p0.on(
                ClientHooks.responseHook, ResponseObserverHandler(
                    filter,
                    p0,
                    responseHandler,
                    null
                )
            )
            Unit
        }
        18 -> {
            var p0 = p0 as Optional<*>
            // True when the Optional holds a value.
            p0.value != null
        }
        19 -> {
            var p0 = p0 as Optional<*>
            // Throws NullPointerException on an empty Optional and ClassCastException if the value
            // is not a MopRestaurant; case 18 gives the matching emptiness check.
            p0.value!! as MopRestaurant
        }
        20 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            // Cases 20, 21 and 22 are identical: each marks the node as a heading.
            p0.heading()
            Unit
        }
        21 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            p0.heading()
            Unit
        }
        22 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            p0.heading()
            Unit
        }
        23 -> {
            var p0 = p0 as AnalyticsEventData
            // Tags the event as a contact link for phone information; case 24 differs only in
            // using ADDRESS_INFORMATION.
            p0.param(
                AnalyticsParameters.ContentType,
                AnalyticsParameters.ContentType.CONTACT_LINK
            )
            p0.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.PHONE_INFORMATION
            )
            Unit
        }
        24 -> {
            var p0 = p0 as AnalyticsEventData
            p0.param(
                AnalyticsParameters.ContentType,
                AnalyticsParameters.ContentType.CONTACT_LINK
            )
            p0.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.ADDRESS_INFORMATION
            )
            Unit
        }
        25 -> {
            var p0 = p0 as SemanticsPropertyReceiver
            // Gives accessibility services a fixed description and state for the spinner.
            p0.contentDescription = "Loading spinner"
            p0.stateDescription = "Loading"
            Unit
        }
        26 -> {
            var p0 = p0 as AnimatedContentTransitionScope<*>
            // Returns a transform that fades new content in while fading old content out, both
            // over 400 ms, so the two run side by side.
            fadeIn(
                animationSpec = tween(durationMillis = 400)
            ) togetherWith fadeOut(
                animationSpec = tween(durationMillis = 400)
            )
        }
        27 -> {
            var p0 = p0 as AnalyticsEventData
            // Unlike cases 6 to 8, ContentId is set before the content type is logged.
            p0.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.CLEAR_FILTER
            )
            val contentType = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(
                contentType, p0,
                contentType
            )
            Unit
        }
        28 -> {
            var p0 = p0 as AnalyticsEventData
            p0.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.APPLY_FILTER
            )
            val contentType = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(
                contentType, p0,
                contentType
            )
            Unit
        }
        else -> {
            // Fallback branch: treats p0 as a Koin module, first including platformModule, then
            // registering four factory definitions in the root scope.
            var p0 = p0 as Module
            p0.includes(platformModule)
            // Factory kind makes Koin build a new instance on every request; all four definitions
            // share it.
            val kind = Kind.Factory
            var definition = DefinitionFactory(25)
            var
                    rootScopeQualifier: StringQualifier =
                ScopeRegistry.Companion.rootScopeQualifier
            // Each bean pairs one DefinitionFactory with one display builder class, no qualifier
            // and no secondary types.
            var beanDefinition =
                BeanDefinition(
                    rootScopeQualifier,
                    PointOfDistributionDisplayBuilder::class,
                    null,
                    definition,
                    kind,
                    emptyList()
                )
            // Adds the bean to the module through KoinDefinitionHelper and wraps the result with
            // the module in a KoinDefinition.
            val factory = KoinDefinitionHelper.registerFactory(beanDefinition, p0)
            KoinDefinition(p0, factory)
            // The same steps repeat for RestaurantDisplayBuilder,
            // SelectedPointOfDistributionDisplayBuilder and SelectedRestaurantDisplayBuilder.
            var definition2 = DefinitionFactory(26)
            val
                    rootScopeQualifier2: StringQualifier =
                ScopeRegistry.Companion.rootScopeQualifier
            val
                    listOfValues =
                emptyList<Any>()
            var beanDefinition2 =
                BeanDefinition(
                    rootScopeQualifier2,
                    RestaurantDisplayBuilder::class,
                    null,
                    definition2,
                    kind,
                    listOfValues
                )
            val factory2 = KoinDefinitionHelper.registerFactory(beanDefinition2, p0)
            KoinDefinition(p0, factory2)
            var definition3 = DefinitionFactory(27)
            val
                    rootScopeQualifier3: StringQualifier =
                ScopeRegistry.Companion.rootScopeQualifier
            val
                    listOfValues2 =
                emptyList<Any>()
            var beanDefinition3 =
                BeanDefinition(
                    rootScopeQualifier3,
                    SelectedPointOfDistributionDisplayBuilder::class,
                    null,
                    definition3,
                    kind,
                    listOfValues2
                )
            val factory3 = KoinDefinitionHelper.registerFactory(beanDefinition3, p0)
            KoinDefinition(p0, factory3)
            var definition4 = DefinitionFactory(28)
            val
                    rootScopeQualifier4: StringQualifier =
                ScopeRegistry.Companion.rootScopeQualifier
            val
                    listOfValues3 =
                emptyList<Any>()
            var beanDefinition4 =
                BeanDefinition(
                    rootScopeQualifier4,
                    SelectedRestaurantDisplayBuilder::class,
                    null,
                    definition4,
                    kind,
                    listOfValues3
                )
            val factory4 = KoinDefinitionHelper.registerFactory(beanDefinition4, p0)
            KoinDefinition(p0, factory4)
            // Registration happens only as side effects on p0.
            Unit
        }
    }
}
