/*
 * Implements many small one-argument callbacks in one class, with caseIndex choosing the body:
 * Koin factory registrations, a strict JSON configuration, lazy list and grid state restoration, a
 * full-row grid span, accessibility semantics, Activity lookup from a composition's Context, and
 * date descriptor and format building. Each case first casts arg to the type that case expects, so
 * passing the wrong kind of argument for an index throws ClassCastException. Cases with nothing to
 * return yield Unit. Any index above 28, including a negative one, falls to the hyphenated date
 * format case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.gmal.mop.state.StateStoreStorage
import app.gmal.mop.time.UserTimeFormat
import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelper
import com.ralnotra.presentation.more.ulits.MoreHelper
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Runs one of several lambda bodies, selected by [caseIndex].
class DispatchingLambda5(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The else branch makes the when exhaustive, so every caseIndex gives a result; callers must
     * pair each index with the argument type its branch casts to.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // Registers GlobalCampaignNavigationHelper in the root scope as a factory, so Koin
            // builds a new instance on each request, with ModuleDefinitionLambda(25) as the
            // definition.
            val module = arg as Module
            val factory = KoinModuleHelper.indexFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GlobalCampaignNavigationHelper::class,
                    null,
                    ModuleDefinitionLambda(25),
                    Kind.Factory,
                    emptyList()
                ),
                module
            )
            // The KoinDefinition is created but not kept, and the branch returns Unit.
            KoinDefinition(module, factory)
            Unit
        }
        1 -> {
            // Same pattern as case 0, for MoreHelper with ModuleDefinitionLambda(26).
            val module = arg as Module
            val factory = KoinModuleHelper.indexFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MoreHelper::class,
                    null,
                    ModuleDefinitionLambda(26),
                    Kind.Factory,
                    emptyList()
                ),
                module
            )
            KoinDefinition(module, factory)
            Unit
        }
        2 -> {
            val module = arg as Module
            // Registers two root-scope factories on the same module, UserTimeFormat first and then
            // StateStoreStorage, neither with extra bound types.
            val timeFormatFactory = KoinModuleHelper.indexFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UserTimeFormat::class,
                    null,
                    ModuleDefinitionLambda(27),
                    Kind.Factory,
                    emptyList()
                ),
                module
            )
            KoinDefinition(module, timeFormatFactory)
            val storageFactory = KoinModuleHelper.indexFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    StateStoreStorage::class,
                    null,
                    StoreDefinitionLambda(3),
                    Kind.Factory,
                    emptyList()
                ),
                module
            )
            KoinDefinition(module, storageFactory)
            Unit
        }
        3 -> {
            val builder = arg as JsonBuilder
            // Strict decoding: malformed non-lenient input and unknown keys both fail, while NaN
            // and Infinity are accepted for floats. Polymorphic values use the object form rather
            // than arrays.
            builder.isLenient = false
            builder.ignoreUnknownKeys = false
            builder.allowSpecialFloatingPointValues = true
            builder.useArrayPolymorphism = false
            Unit
        }
        // Makes the item span the whole row, for example 3 cells when the grid has 3 columns.
        4 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        5 -> {
            // This placement callback places nothing; the cast only checks the receiver type.
            arg as Placeable.PlacementScope
            Unit
        }
        6 -> {
            val list = arg as List<*>
            // Restores grid scroll state from a two-item list: list[0] is the first visible item
            // index and list[1] its scroll offset in pixels, so [4, 120] reopens at item 4,
            // shifted by 120.
            LazyGridState(list[0] as Int, list[1] as Int)
        }
        7 -> {
            // Ignores the Int value and yields an empty list.
            arg as Int
            emptyList<Any>()
        }
        8 -> {
            // Returns -1 for any Int argument.
            arg as Int
            -1
        }
        9 -> {
            arg as Placeable.PlacementScope
            Unit
        }
        10 -> {
            // Returns null for any Int argument.
            arg as Int
            null
        }
        11 -> {
            val list = arg as List<*>
            // Same two-item restore as case 6, but it builds a LazyListState.
            LazyListState(list[0] as Int, list[1] as Int)
        }
        12 -> {
            arg as Placeable.PlacementScope
            Unit
        }
        13 -> {
            val list = arg as List<*>
            // Takes one IntArray of first visible item indices and one of offsets; the third
            // constructor argument is passed as null.
            LazyStaggeredGridState(list[0] as IntArray, list[1] as IntArray, null)
        }
        14 -> {
            (arg as SemanticsPropertyReceiver).heading()
            Unit
        }
        15 -> {
            // Cases 15 through 20 only check the argument's type and return Unit.
            arg as TextFieldValue
            Unit
        }
        16 -> {
            arg as List<*>
            Unit
        }
        17 -> {
            arg as ImeAction
            Unit
        }
        18 -> {
            arg as SemanticsPropertyReceiver
            Unit
        }
        19 -> {
            arg as SemanticsPropertyReceiver
            Unit
        }
        20 -> {
            arg as SemanticsPropertyReceiver
            Unit
        }
        21 -> {
            (arg as SemanticsPropertyReceiver).hideFromAccessibility()
            Unit
        }
        22 -> {
            (arg as SemanticsPropertyReceiver).hideFromAccessibility()
            Unit
        }
        23 -> {
            (arg as SemanticsPropertyReceiver).heading()
            Unit
        }
        24 -> {
            (arg as SemanticsPropertyReceiver).heading()
            Unit
        }
        25 -> {
            (arg as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        26 -> {
            val scope = arg as CompositionLocalAccessorScope
            // Walks the ContextWrapper chain up to the hosting Activity, if any.
            var current: Context? = with(scope) { LocalContext.currentValue }
            var activity: Activity? = null
            // An Activity is itself a ContextWrapper, so the Activity check happens inside the
            // loop. Reaching a Context that is not a wrapper ends the walk, and the result is
            // null.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    activity = current
                    break
                }
                current = current.baseContext
            }
            activity
        }
        27 -> {
            val builder = arg as ClassSerialDescriptorBuilder
            // Describes a date as three required elements in this order: year as Int, then month
            // and day as Short. Passing false for isOptional means each element must be present
            // when decoding.
            builder.element("year", Int.serializer().descriptor, emptyList(), false)
            builder.element("month", Short.serializer().descriptor, emptyList(), false)
            builder.element("day", Short.serializer().descriptor, emptyList(), false)
            Unit
        }
        28 -> {
            val date = arg as DateTimeFormatBuilder.WithDate
            // Compact format: year, month and day digits follow each other with no separator.
            date.year()
            date.monthNumber()
            date.day()
            Unit
        }
        else -> {
            val date = arg as DateTimeFormatBuilder.WithDate
            date.year()
            // Hyphen-separated year, month and day, the layout of ISO 8601 calendar dates.
            date.char('-')
            date.monthNumber()
            date.char('-')
            date.day()
            Unit
        }
    }
}
