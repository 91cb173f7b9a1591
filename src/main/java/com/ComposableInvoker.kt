/*
 * Restarts a composable by calling it again with two captured arguments, a Composer and rebuilt
 * changed flags. kind picks the call, and first and second are cast to the types that call needs.
 * Any value outside 0 to 28 falls to the Koin branch. For most kinds the captured Int is the
 * changed word of the earlier call, passed through updateChangedFlags with the low bit set. Kind 9
 * uses it as an argument count and kind 27 as a plain argument. Only kind 27 reads the incoming
 * changed value, and invoke returns Unit in every case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel

/**
 * Restart lambda that re-invokes one of several composables, selected by [kind],
 * with the captured arguments [first] and [second].
 */
class ComposableInvoker(
    val first: Any?,
    val changedFlags: Int,
    val second: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same values with second before the flags and forwards them in the primary
     * constructor's order, so both orders build the same object.
     */
    constructor(first: Any?, second: Any?, changedFlags: Int, kind: Int) : this(first, changedFlags, second, kind)

    /**
     * Both parameters arrive untyped as Function2 requires; a wrong type in either, or a
     * mismatched or null value in first or second for the chosen kind, throws at the cast before
     * anything is composed.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Unboxed for every kind although only kind 27 reads it; the other kinds build their flags
        // from changedFlags instead.
        val changed = changedArg as Int
        when (kind) {
            // The pattern updateChangedFlags(changedFlags or 1), repeated in most branches, sets
            // the low bit before the word is passed through updateChangedFlags, so the callee
            // receives a forced call; for example a captured 6 becomes 7 first.
            0 -> {
                val model = first as RegistrationViewModel
                val created = second as com.ralnotra.presentation.registration.RegistrationState.AccountCreated
                com.ralnotra.compose.feature.registration.content.AccountCreatedStateContent(
                    model, created, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            1 -> {
                val string = first as androidx.compose.ui.text.AnnotatedString
                // A cast to List<*> only checks that the value is a List, not its element type;
                // the callee receives it as is.
                val list = second as List<*>
                val pair = androidx.compose.foundation.text.a
                androidx.compose.foundation.text.InlineChildren(
                    string, list, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            2 -> {
                // VariantDelegate is the receiver here, so only the function and flags are passed
                // to Decoration.
                val delegate = first as VariantDelegate
                val function = second as Function2<*, *, *>
                delegate.Decoration(
                    function, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            3 -> {
                val style = first as com.galsavik.ui.components.ButtonDefaults.Style
                val text = second as String
                com.galsavik.ui.components.buttonVariantShowcase(
                    style, text, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            4 -> {
                val state = first as androidx.compose.runtime.MutableState<*>
                val otherState = second as androidx.compose.runtime.MutableState<*>
                com.galsavik.account.NoMailAppsDialogContent(
                    state, otherState, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            5 -> {
                val text = first as String
                val overview = second as com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
                com.galsavik.order.fulfillment.ListLocationContent(
                    text, overview, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            6 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val function = second as Function1<*, *>
                androidx.compose.foundation.Canvas(
                    modifier, function, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            7 -> {
                val item = first as androidx.compose.material3.ClickableAppBarItem
                val state = second as androidx.compose.material3.AppBarMenuState
                item.MenuContent(
                    state, composer, updateChangedFlags(changedFlags or 1)
                )
                // Branch values are discarded either way, since invoke ends by returning Unit.
                Unit
            }
            // Here updateChangedFlags runs on changedFlags unchanged and the low bit is set on its
            // result, the reverse of the other branches; second is the lambda's single argument.
            8 -> {
                val impl = first as  androidx.compose.runtime.internal.ComposableLambdaImpl
                impl.invoke(second, 
                    composer,
                    updateChangedFlags(changedFlags) or 1
                )
            }
            // changedFlags is the count n of leading arguments in args. args[0 until n] are passed
            // as arguments, args[n] is not passed on, args[n+1] is the first changed word with the
            // low bit set after updateChangedFlags, and args[n+2] onward are further changed words
            // without it. Example with n = 2 and six elements: arguments args[0] and args[1],
            // first word from args[3], extra words from args[4] and args[5]. args needs at least n
            // + 2 elements or the index read throws.
            9 -> {
                val args = first as Array<Any?>
                val impl = second as  androidx.compose.runtime.internal.ComposableLambdaNImpl
                impl.invoke(
                    *(args.slice(0 until changedFlags).toTypedArray()), 
                    composer,
                    updateChangedFlags(args[changedFlags + 1] as Int) or 1,
                    *Array(args.size - changedFlags - 2) { updateChangedFlags(args[changedFlags + 2 + it] as Int) }
                )
            }
            // Kinds 10, 11 and 12 call different CompositionLocalProvider overloads, chosen by the
            // type first is cast to: one ProvidedValue, an array of them, or a whole
            // CompositionLocalContext.
            10 -> {
                val value = first as androidx.compose.runtime.ProvidedValue<*>
                val function = second as Function2<*, *, *>
                androidx.compose.runtime.CompositionLocalProvider(
                    value, function, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            11 -> {
                val values = first as Array<androidx.compose.runtime.ProvidedValue<*>>
                val function = second as Function2<*, *, *>
                androidx.compose.runtime.CompositionLocalProvider(
                    values, function, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            12 -> {
                val context = first as androidx.compose.runtime.CompositionLocalContext
                val function = second as Function2<*, *, *>
                androidx.compose.runtime.CompositionLocalProvider(
                    context, function, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            13 -> {
                val scope = first as  androidx.compose.foundation.contextmenu.ContextMenuScope
                val colors = second as androidx.compose.foundation.contextmenu.ContextMenuColors
                // `Content$foundation` is the JVM name of an internal member of ContextMenuScope,
                // reachable here because the file suppresses visibility checks.
                scope.`Content$foundation`(colors, composer, updateChangedFlags(changedFlags or 1))
            }
            14 -> {
                val item = first as androidx.compose.material3.CustomAppBarItem
                val state = second as androidx.compose.material3.AppBarMenuState
                item.MenuContent(
                    state, composer, updateChangedFlags(changedFlags or 1)
                )
                Unit
            }
            15 -> {
                val colors = first as androidx.compose.material3.DatePickerColors
                val model = second as androidx.compose.material3.internal.CalendarModel
                val spacing: Float = androidx.compose.material3.a
                androidx.compose.material3.WeekDays(
                    colors, model, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            16 -> {
                val model = first as DebugMenuViewModel
                val values = second as androidx.compose.foundation.layout.PaddingValues
                com.ralnotra.compose.tooling.debugmenu.DebugMenuContent(
                    model, values, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            // Kinds 17 to 25 share one shape: a material3 default override object is the receiver
            // and its matching scope is the single argument, each branch with its own receiver and
            // scope types.
            17 -> {
                val override = first as androidx.compose.material3.DefaultBasicAlertDialogOverride
                val scope = second as  androidx.compose.material3.BasicAlertDialogOverrideScope
                override.BasicAlertDialog(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            18 -> {
                val override = first as androidx.compose.material3.DefaultModalWideNavigationRailOverride
                val scope = second as androidx.compose.material3.ModalWideNavigationRailOverrideScope
                override.ModalWideNavigationRail(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            19 -> {
                val override = first as androidx.compose.material3.DefaultNavigationBarOverride
                val scope = second as androidx.compose.material3.NavigationBarOverrideScope
                override.NavigationBar(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            20 -> {
                val override = first as androidx.compose.material3.DefaultNavigationRailOverride
                val scope = second as androidx.compose.material3.NavigationRailOverrideScope
                override.NavigationRail(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            21 -> {
                val override = first as androidx.compose.material3.DefaultShortNavigationBarOverride
                val scope = second as androidx.compose.material3.ShortNavigationBarOverrideScope
                override.ShortNavigationBar(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            22 -> {
                val override = first as androidx.compose.material3.DefaultSingleRowTopAppBarOverride
                val scope = second as  androidx.compose.material3.SingleRowTopAppBarOverrideScope
                override.SingleRowTopAppBar(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            23 -> {
                val session = first as  androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
                val data = second as androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
                val popupProperties: androidx.compose.ui.window.PopupProperties = androidx.compose.foundation.text.contextmenu.internal.a
                androidx.compose.foundation.text.contextmenu.internal.a(
                    session,
                    data,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            24 -> {
                val override = first as androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
                val scope = second as androidx.compose.material3.TwoRowsTopAppBarOverrideScope
                override.TwoRowsTopAppBar(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            25 -> {
                val override = first as androidx.compose.material3.DefaultWideNavigationRailOverride
                val scope = second as androidx.compose.material3.WideNavigationRailOverrideScope
                override.WideNavigationRail(
                    scope,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            26 -> {
                val list = first  as List<*>
                val collection = second as Collection<*>
                androidx.navigation.compose.PopulateVisibleList(
                    list, collection, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            // Unlike the other kinds, this branch composes inline. The captured Int goes to
            // policy.l as its first argument, the callee gets 0 as its changed word, and the
            // incoming changed value decides whether to run at all.
            27 -> {
                val policy = first as androidx.compose.foundation.layout.k
                val info = second as FlowLineInfo
                // The first argument is true unless the low two bits equal 2, and the second is
                // the low bit. Example: changed = 2 passes false with no low bit, so the composer
                // may skip; changed = 3 passes true with the low bit set.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The trace section opens and closes only while tracing is in progress and
                        // wraps only the policy call; the key and label identify this call site.
                        traceEventStart(
                            -195060736, changed, -1,
                            "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:486)"
                        )
                    }
                    policy.l.invoke(changedFlags, info, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Moves the composer past the rest of the current group instead of composing
                    // it.
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val state = first as com.galsavik.ui.customcomponents.IngredientTile.State
                val text = second as String
                com.galsavik.ui.customcomponents.ChevronSection(
                    state, text, composer, updateChangedFlags(changedFlags or 1)
                )
            }
            else -> {
                // Every kind not matched above, including negatives and values over 28, lands here
                // and calls KoinIsolatedContext with the application and content function.
                val application = first as org.koin.core.KoinApplication
                val function = second as Function2<*, *, *>
                val location: androidx.compose.runtime.ProvidableCompositionLocal<*> = org.koin.compose.a
                org.koin.compose.KoinIsolatedContext(
                    application,
                    function,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
        return Unit
    }
}
