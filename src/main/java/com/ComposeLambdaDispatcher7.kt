/*
 * Builds a single-argument function whose behaviour is fixed by caseIndex at construction, so one
 * class serves many unrelated call sites. Cases 0, 2, 5–8, 10, 12, 22 and 23 ignore p1 and return
 * Unit. Most other cases cast p1 to the type they expect, then either act on it and return Unit or
 * return a value derived from it. Their jobs include filling a lazy list, wiring Ktor content
 * negotiation, testing characters, reshaping regex matches and cookies, registering Koin
 * definitions and hiding semantics nodes. No state is kept besides caseIndex, so an instance can
 * be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Build
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.skydoves.compose.stability.runtime.ParameterStabilityInfo
import com.telnevel.figma.tokens.android.tokens.showcase.`ComposableSingletons$TokenShowcaseViewKt`
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.isDelimiter
import io.ktor.http.isNonDelimiter
import kotlinx.coroutines.CoroutineDispatcher
import mcdonalds.core.tracking.KochavaTracking
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.tracking.TrackingManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import unnamed.AnalyticsEventHelper

// One function class shared by several unrelated lambdas; caseIndex picks the body.
class ComposeLambdaDispatcher7(val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseIndex is not range-checked: any value outside 0..28, including negatives, reaches
        // the else branch, which behaves like cases 26–28.
        return when (caseIndex) {
            0 -> Unit
            1 -> {
                val scope = p1 as LazyListScope
                // The nine items are added in this order, so the list shows them first through
                // ninth.
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.firstItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.secondItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.thirdItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.fourthItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.fifthItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.sixthItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.seventhItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.eighthItem)
                scope.item(content = `ComposableSingletons$TokenShowcaseViewKt`.ninthItem)
                Unit
            }
            2 -> Unit
            3 -> (p1 as ParameterStabilityInfo).name
            // API level 34 and above gets ViewHelperApi34. Level 33 and below gets ViewHelper.
            4 -> if (Build.VERSION.SDK_INT >= 34) {
                ViewHelperApi34(p1 as View)
            } else {
                ViewHelper(p1 as View)
            }
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            // Returns the length of the pair's first element, e.g. ("abc", 7) gives 3. The element
            // must be a String or the cast throws.
            9 -> ((p1 as Pair<*, *>).first as String).length
            10 -> Unit
            11 -> {
                val data = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // The same ContentType key is passed as both the first and the third argument.
                AnalyticsEventHelper.putContentType(type, data, type)
                val id = AnalyticsParameters.ContentId
                data.param(id, id.CONTINUE)
                Unit
            }
            12 -> Unit
            13 -> (p1 as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            14 -> {
                val builder = p1 as ClientPluginBuilder<ContentNegotiationConfig>
                // Both transforms share the registrations list and ignoredTypes set read here from
                // the plugin config.
                val list = builder.pluginConfig.registrations
                val set = builder.pluginConfig.ignoredTypes
                builder.transformRequestBody(io.ktor.client.plugins.contentnegotiation.a_2(builder, list, set, null))
                builder.transformResponseBody(io.ktor.client.plugins.contentnegotiation.b(builder, list, set, null))
                Unit
            }
            // Cases 15 and 18 run the same test, as do cases 16 and 17.
            15 -> (p1 as Char).isDelimiter()
            16 -> (p1 as Char).isNonDelimiter()
            17 -> (p1 as Char).isNonDelimiter()
            18 -> {
                (p1 as Char).isDelimiter()
            }
            19 -> {
                val result = p1 as MatchResult
                // A group that did not take part in the match becomes "". For example, a match
                // with group 2 "a" and no group 4 yields ("a", "").
                val value = result.groups[2]?.value ?: ""
                val s = result.groups[4]?.value ?: ""
                value to s
            }
            20 -> {
                val cookie = p1 as Pair<String, String>
                // ("k", "\"v\"") becomes ("k", "v"). A lone quote "\"" passes both checks but is
                // too short for removeSurrounding, so it stays "\"". Unquoted pairs are returned
                // as the same instance.
                if (cookie.second.startsWith("\"") && cookie.second.endsWith("\"")) {
                    cookie.copy(second = cookie.second.removeSurrounding("\""))
                } else {
                    cookie
                }
            }
            21 -> {
                val module = p1 as Module
                val definition = DefinitionLambdaDispatcher(22)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // Declares a root-scope McDialogBuilder singleton whose factory is
                // DefinitionLambdaDispatcher(22).
                val factory = KoinFactoryHelper.createSingle(
                    BeanDefinition(rootScopeQualifier, McDialogBuilder::class, null, definition, Kind.Singleton, emptyList()),
                    module
                )
                // The factory is queued for eager creation only when the module was created with
                // createdAtStart set.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                // This runs on every invocation of case 21, not once per module.
                TrackingManager.registerTracker(KochavaTracking())
                Unit
            }
            22 -> Unit
            23 -> Unit
            // Safe cast: any non-dispatcher input, null included, yields null instead of throwing.
            24 -> p1 as? CoroutineDispatcher
            // For example, 5 gives -5. Int.MIN_VALUE overflows and comes back unchanged.
            25 -> -(p1 as Int)
            26 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            27 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            28 -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            else -> {
                (p1 as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
        }
    }
}
