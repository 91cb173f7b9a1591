/*
 * Packs up to seven captured values into one Function2 whose invoke dispatches on an integer kind.
 * Most kinds cast the slots back to their real types and call a specific composable, with the
 * first argument as the Composer. Kind 10 instead handles a String and Bundle pair for the product
 * detail screen. The typed constructors fix the kind and decide which slot holds which value,
 * while the generic ones take the kind from the caller, so the slot mapping in each constructor
 * must match the casts in the matching branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.navigation.SheetContentHostKt
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.WideNavigationRail_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.navigation.NavBackStackEntry
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.galsavik.account.C3MfaScreenKt
import com.galsavik.order.fulfillment.C3OrderFulfillmentRestaurantSelectionScreenKt
import com.galsavik.ui.customcomponents.DaypartRowKt
import com.galsavik.ui.customcomponents.DaypartRowState
import com.ralnotra.compose.feature.account.content.DeleteAccountContentKt
import com.ralnotra.compose.feature.consents.content.ConsentsSelectionContentKt
import com.ralnotra.compose.feature.homesplash.HomeSplashScreenKt
import com.ralnotra.compose.ui.components.McAlertDialogKt
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.BannerKt
import com.ralnotra.compose.ui.figmacomponents.BannerVersion
import com.ralnotra.compose.ui.figmacomponents.ButtonType
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.c3mfa.C3MfaState
import com.ralnotra.presentation.consent.ConsentState
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.homesplash.HomeSplashState
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState
import kotlin.jvm.functions.Function2

/** Shared lambda class; [kind] selects which composable or callback target is invoked with the captured values. */
class ComposeRouteLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 to 12 each have their own target, and any other value falls
     * through to ModalWideNavigationRailDialog.
     */
    val kind: Int
    /**
     * Slot names do not fix the content: kind 10 keeps the recipe component list here, kind 6
     * keeps a String and kind 12 keeps a Shape.
     */
    val callback: Any?
    val flags: Int
    /**
     * For kind 4 this must be a ComposableLambdaImpl, which receives the other five slots as its
     * arguments.
     */
    val data: Any?
    val text: Any?
    val extra: Any?
    val modifier: Any?
    val handler: Any?

    private constructor(
        kind: Int,
        callback: Any?,
        flags: Int,
        data: Any?,
        text: Any?,
        extra: Any?,
        modifier: Any?,
        handler: Any?,
    ) {
        // Every public constructor delegates here with its own argument order, so the same slot
        // holds different values for different kinds.
        this.kind = kind
        this.callback = callback
        this.flags = flags
        this.data = data
        this.text = text
        this.extra = extra
        this.modifier = modifier
        this.handler = handler
    }

    /**
     * Kind 12: the first shape goes to callback and the second to handler, matching the order in
     * which invoke passes them to TimePickerKt.g.
     */
    constructor(
        modifier: Modifier,
        state: TimePickerState,
        colors: TimePickerColors,
        measurePolicy: MeasurePolicy,
        firstShape: Shape,
        secondShape: Shape,
        flags: Int,
    ) : this(12, firstShape, flags, state, colors, measurePolicy, modifier, secondShape)

    /**
     * Kind 0: onClick is stored in callback and the label in extra, and invoke hands them back in
     * this constructor's parameter order.
     */
    constructor(
        version: BannerVersion,
        text: String,
        modifier: Modifier,
        onClick: Function0<*>,
        label: String,
        buttonType: ButtonType,
        flags: Int,
    ) : this(0, onClick, flags, version, text, label, modifier, buttonType)

    /**
     * Kind 10: the component list goes to callback and the current index to flags, which for this
     * kind is a position rather than composer flags.
     */
    constructor(
        fragment: ProductDetailFragment,
        product: Product,
        selectedProduct: Product,
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        index: Int,
        components: List<*>,
        item: RestaurantCatalogItem,
    ) : this(10, components, index, fragment, product, selectedProduct, choice, item)

    /**
     * Lets the caller choose the kind. The values must have the types that invoke casts for that
     * kind; for example, kind 9 needs a () -> Unit in callback and in data, and Strings in the
     * other four slots.
     */
    constructor(
        data: Any?,
        text: Any?,
        extra: Any?,
        modifier: Any?,
        callback: Any?,
        handler: Any?,
        flags: Int,
        kind: Int,
    ) : this(kind, callback, flags, data, text, extra, modifier, handler)

    /**
     * Kind 7: the market and language go to callback and the MutableState goes to handler, which
     * invoke casts to MutableState<String>.
     */
    constructor(
        text: String,
        modifier: Modifier,
        deleteAccount: AccountDetailsState.DeleteAccount,
        viewModel: AccountDetailsViewModel,
        marketAndLanguage: SelectedMarketAndLanguage,
        state: MutableState<*>,
        flags: Int,
    ) : this(7, marketAndLanguage, flags, deleteAccount, text, viewModel, modifier, state)

    /**
     * Kind 2: the four click handlers fill callback, extra, modifier and handler in that order.
     */
    constructor(
        text: String,
        mfa: C3MfaState.C3Mfa,
        onStartClick: Function0<*>,
        onSubmitClick: Function0<*>,
        onButtonClick: Function0<*>,
        navigateUp: Function0<*>,
        flags: Int,
    ) : this(2, onStartClick, flags, mfa, text, onSubmitClick, onButtonClick, navigateUp)

    /**
     * Uses the same slot placement as the other generic constructors but types text as String,
     * which suits kinds whose text slot holds a String, such as 3, 5, 8 and 9.
     */
    constructor(
        text: String,
        data: Any?,
        extra: Any?,
        modifier: Any?,
        callback: Any?,
        handler: Any?,
        flags: Int,
        kind: Int,
    ) : this(kind, callback, flags, data, text, extra, modifier, handler)

    /**
     * Kind 6: label goes to data, the opening and closing texts go to text and extra, and the
     * start and end texts go to callback and handler.
     */
    constructor(
        openStatementText: String,
        closingTimeText: String,
        label: String,
        state: DaypartRowState,
        startText: String,
        endText: String,
        flags: Int,
    ) : this(6, startText, flags, label, openStatementText, closingTimeText, state, endText)

    /**
     * Uses the same placement with callback typed as () -> Unit, which matches kinds such as 1, 5,
     * 9 and the default branch.
     */
    constructor(
        callback: Function0<*>,
        data: Any?,
        text: Any?,
        extra: Any?,
        modifier: Any?,
        handler: Any?,
        flags: Int,
        kind: Int,
    ) : this(kind, callback, flags, data, text, extra, modifier, handler)

    /**
     * For every composable branch p1 is the Composer, and only kind 10 reads p2. The result is
     * always Unit. A slot that holds the wrong type for the kind makes its cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Each composable branch except kind 4 sets bit 0 of flags before passing it through
            // updateChangedFlags; for example, flags 6 becomes 7. This is the same bit that
            // LinkIconContent passes to shouldExecute as its second argument.
            0 -> BannerKt.callToActionWrapper(
                data as BannerVersion,
                text as String,
                modifier as Modifier,
                callback as (() -> Unit),
                extra as String,
                handler as ButtonType,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            // Kind 1 needs Function2 values in data, text, extra and modifier, and a SheetState in
            // handler.
            1 -> BottomSheetScaffoldKt.a(
                data as Function2<Any?, Any?, Unit>,
                text as Function2<Any?, Any?, Unit>,
                extra as Function2<Any?, Any?, Unit>,
                modifier as Function2<Any?, Any?, Unit>,
                callback as (() -> Unit),
                handler as SheetState,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            2 -> C3MfaScreenKt.C3MfaScreenContent(
                text as String,
                data as C3MfaState.C3Mfa,
                callback as (() -> Unit),
                extra as (() -> Unit),
                modifier as (() -> Unit),
                handler as (() -> Unit),
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            // Kind 3: the modifier slot must hold a one-argument callback, not a Modifier.
            3 -> C3OrderFulfillmentRestaurantSelectionScreenKt.RestaurantDataContent(
                text as String,
                data as C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.Data,
                extra as C3OrderFulfillmentRestaurantSelectionState.Entry,
                modifier as ((Any?) -> Unit),
                callback as (() -> Unit),
                handler as (() -> Unit),
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            4 -> {
                val impl = data as ComposableLambdaImpl
                val composer = p1 as Composer
                // Unlike the other branches, the lowest bit is set after updateChangedFlags rather
                // than before it; with flags 0 the value passed is updateChangedFlags(0) or 1.
                val changedInt = RecomposeScopeImplKt.updateChangedFlags(flags) or 0x1
                impl.invoke(text, extra, modifier, callback, handler, composer, changedInt)
            }
            5 -> ConsentsSelectionContentKt.ConsentSelectionContent(
                text as String,
                data as ConsentViewModel,
                extra as NavigationButton,
                modifier as ConsentState.ConsentSelection,
                callback as (() -> Unit),
                handler as Function2<Any?, Any?, Unit>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            6 -> DaypartRowKt.DaypartDetails(
                text as String,
                extra as String,
                data as String,
                modifier as DaypartRowState,
                callback as String,
                handler as String,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            7 -> DeleteAccountContentKt.DeleteAccountContent(
                text as String,
                modifier as Modifier,
                data as AccountDetailsState.DeleteAccount,
                extra as AccountDetailsViewModel,
                callback as SelectedMarketAndLanguage,
                handler as MutableState<String>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            // Kind 8: callback carries a SheetShapeDelegate and handler carries a FocusRequester.
            8 -> HomeSplashScreenKt.HomeSplashScreenContent(
                text as String,
                data as HomeSplashViewModel,
                extra as HomeSplashState.Loaded,
                modifier as MutableState<String>,
                callback as SheetShapeDelegate,
                handler as FocusRequester,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            // Kind 9 takes two () -> Unit values, from callback and data, followed by four
            // Strings.
            9 -> McAlertDialogKt.McAlertDialog(
                callback as (() -> Unit),
                data as (() -> Unit),
                text as String,
                extra as String,
                modifier as String,
                handler as String,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            10 -> {
                val fragment = data as ProductDetailFragment
                val product = text as Product
                val selectedProduct = extra as Product
                val choice = modifier as RestaurantCatalogItem.Recipe.Component.Choice
                val recipeComponentOpts = callback as List<RestaurantCatalogItem.Recipe.Component>
                val catalogItem = handler as RestaurantCatalogItem
                p1 as String
                val bundle = p2 as Bundle
                // Does nothing unless the Bundle's boolean under this key is true; a missing key
                // reads as false.
                if (bundle.getBoolean("productDetailRequest.data")) {
                    // Records the selected product under this product's uuid, then refreshes the
                    // buttons for the choice.
                    fragment.productViewModel.selectChoice(product.uuid.toString(), selectedProduct)
                    fragment.updateButtonsState(product, choice)
                    // Continue with the next component while one is left.
                    if (flags < recipeComponentOpts.size - 1) {
                        // flags is the position in recipeComponentOpts. With three components,
                        // index 0 moves on to 1 and index 1 moves on to 2, while index 2 is the
                        // last and stops. An empty list never navigates, because -1 is below any
                        // non-negative index.
                        fragment.navigateToChildProduct(product, choice, catalogItem, recipeComponentOpts, flags + 1)
                    }
                }
            }
            // Kind 11: data must be a ColumnScope, and callback and handler must each take one
            // argument.
            11 -> SheetContentHostKt.SheetContentHost(
                data as ColumnScope,
                text as NavBackStackEntry,
                extra as ModalBottomSheetState,
                modifier as SaveableStateHolder,
                callback as ((Any?) -> Unit),
                handler as ((Any?) -> Unit),
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
            // Kind 12 unpacks the slots in the order set by the time picker constructor.
            12 -> {
                val pickerModifier = modifier as Modifier
                val timePickerState = data as TimePickerState
                val colors = text as TimePickerColors
                val measurePolicy = extra as MeasurePolicy
                val firstShape = callback as Shape
                val secondShape = handler as Shape
                val composer = p1 as Composer
                val changedInt = RecomposeScopeImplKt.updateChangedFlags(flags or 0x1)
                TimePickerKt.g(pickerModifier, timePickerState, colors, measurePolicy, firstShape, secondShape, composer, changedInt)
            }
            else -> WideNavigationRail_androidKt.ModalWideNavigationRailDialog(
                callback as (() -> Unit),
                data as ModalWideNavigationRailProperties,
                text as ((Any?) -> Unit),
                extra as (() -> Unit),
                modifier as RailPredictiveBackState,
                handler as Function2<Any?, Any?, Unit>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(flags or 0x1),
            )
        }
        // Every branch runs only for its effect, so the lambda itself returns Unit.
        return Unit
    }
}
