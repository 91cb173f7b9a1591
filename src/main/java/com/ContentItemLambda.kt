/*
 * Supplies composable content for three call sites through one Function3 that takes a receiver,
 * the composer and a changed bitmask, branching on kind. Kind 0 returns a combinedClickable
 * modifier and remembers an interaction source when one is needed. Kind 1 draws an address row
 * with ListButtonLargeDoubleLabel. Kind 2 draws a restaurant list area showing a loader, an
 * empty-state message or the populated list. Each constructor maps its parameters onto the shared
 * generic fields and invoke casts them back, so a field means something different per kind. Every
 * branch opens and closes composer groups in matching pairs.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ComposeCompilerApi::class)

package com

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

import com.galsavik.order.location.model.RestaurantListTranslations
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ListTappable
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.compose.feature.mds.addresssearch.`ComposableSingletons$DeliveryAddressSearchKt`
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeDoubleLabel
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect.ShowRestaurantList
import com.ralnotra.presentation.c3orderlocation.models.RestaurantListState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Kind 0: combinedClickable modifier factory; 1: current location row; 2: restaurant list item.
internal class ContentItemLambda private constructor(
    val kind: Int,
    val showLoader: Boolean,
    val primaryText: String?,
    val fallbackText: String?,
    val primaryValue: Any?,
    val secondaryValue: Any?,
    val tertiaryValue: Any?,
    val callback: Any?,
) : Function3<Any?, Composer, Int, Any> {
    /**
     * Restaurant-list content (kind 2): loading becomes showLoader and loaderTitle the loader
     * text. label becomes the fallbackText handed to the empty and list views, and modifier,
     * effect and translations fill the value slots.
     */
    constructor(
        modifier: Modifier,
        translations: RestaurantListTranslations,
        effect: ShowRestaurantList,
        loaderTitle: String,
        label: String,
        onRestaurantClick: Function1<*, *>,
        loading: Boolean,
    ) : this(
        kind = 2,
        showLoader = loading,
        primaryText = loaderTitle,
        fallbackText = label,
        primaryValue = modifier,
        secondaryValue = effect,
        tertiaryValue = translations,
        callback = onRestaurantClick,
    )

    /**
     * Address row (kind 1): active drives showLoader, and title falls back to fallbackTitle when
     * null. The subtitle, tag and address state fill the value slots.
     */
    constructor(
        title: String?,
        fallbackTitle: String,
        subtitle: String?,
        tag: String,
        addressState: LocationState.AddressFoundState,
        onAddressClick: Function1<*, *>,
        active: Boolean,
    ) : this(
        kind = 1,
        showLoader = active,
        primaryText = title,
        fallbackText = fallbackTitle,
        primaryValue = subtitle,
        secondaryValue = tag,
        tertiaryValue = addressState,
        callback = onAddressClick,
    )

    /**
     * Clickable factory (kind 0): enabled is stored in showLoader and the two labels in
     * primaryText and fallbackText, so kind 0 reads showLoader as its enabled flag.
     */
    constructor(
        enabled: Boolean,
        onClickLabel: String?,
        role: Role,
        onLongClick: (() -> Unit)?,
        onDoubleClick: (() -> Unit)?,
        onClick: () -> Unit,
        onLongClickLabel: String?,
    ) : this(
        kind = 0,
        showLoader = enabled,
        primaryText = onClickLabel,
        fallbackText = onLongClickLabel,
        primaryValue = role,
        secondaryValue = onLongClick,
        tertiaryValue = onDoubleClick,
        callback = onClick,
    )

    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int,
    ): Any {
        when (kind) {
            0 -> {
                val role = primaryValue as Role
                val onLongClick = secondaryValue as (() -> Unit)?
                val onDoubleClick = tertiaryValue as (() -> Unit)?
                val onClick = callback as () -> Unit
                // The whole modifier factory runs inside one replace group that closes just before
                // the return, so every path must reach the endReplaceGroup below.
                composer.startReplaceGroup(1969174843)
                // Trace events are recorded only while a trace is in progress, and each start
                // pairs with the traceEventEnd at the end of its branch.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1969174843,
                        changed,
                        -1,
                        "androidx.compose.foundation.combinedClickable.<anonymous> (Clickable.kt:474)",
                    )
                }
                val indication = composer.consume(LocalIndication)
                val source: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(-1270399604)
                    composer.endReplaceGroup()
                    source = null
                } else {
                    composer.startReplaceGroup(-1270266986)
                    // The MutableInteractionSource is created only while the slot is still
                    // Composer.Empty, on the first composition, and is reused afterwards, so
                    // interactions keep one source across recompositions.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = MutableInteractionSource()
                        composer.updateRememberedValue(remembered)
                    }
                    source = remembered as MutableInteractionSource
                    composer.endReplaceGroup()
                }
                // Arguments follow combinedClickable's parameter order: showLoader is the enabled
                // flag, primaryText the click label and fallbackText the long-click label.
                val clickable = Modifier.combinedClickable(
                    source,
                    indication,
                    showLoader,
                    primaryText,
                    role,
                    fallbackText,
                    onLongClick,
                    onDoubleClick,
                    true,
                    onClick,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return clickable
            }

            1 -> {
                val subtitle = primaryValue as String?
                val tag = secondaryValue as String
                val addressState = tertiaryValue as LocationState.AddressFoundState
                val onAddressClick = callback as Function1<*, *>
                // The first argument is false only when the masked bits of changed equal 16; for
                // example, changed 16 gives (16 and 0x11) = 16. In that case the composer may skip
                // to the group end instead of running the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            952177615,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.mds.addresssearch.currentLocationContent.<anonymous>.<anonymous> (DeliveryAddressSearch.kt:290)",
                        )
                    }
                    val modifier = Modifier.padding(end = Dp(SpatialSystem.xxlarge.value))
                    // A null title falls back to fallbackText, which is non-null for this kind,
                    // and a null subtitle becomes an empty string, so the row always gets text.
                    val title = primaryText ?: fallbackText
                    val text = subtitle ?: ""
                    val icon = `ComposableSingletons$DeliveryAddressSearchKt`.INSTANCE
                        .`getLambda$_756083473$platform_compose_release`()
                    // The click lambda is rebuilt only when the address state instance or
                    // onAddressClick changes. `or` is used instead of `||` so both changed checks
                    // always run and the composer records both inputs each time.
                    val inputsChanged = composer.changedInstance(addressState) or composer.changed(onAddressClick)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = BoundCallbackLambda(addressState, onAddressClick, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    // showLoader, which holds the active flag here, is passed for two of the row's
                    // parameters.
                    ListButtonLargeDoubleLabel(
                        tag,
                        modifier,
                        title,
                        text,
                        icon,
                        null,
                        onClick as () -> Unit,
                        showLoader,
                        showLoader,
                        true,
                        composer,
                        805330944,
                        32,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves this group's earlier output in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val modifier = primaryValue as Modifier
                val effect = secondaryValue as ShowRestaurantList
                val translations = tertiaryValue as RestaurantListTranslations
                val onRestaurantClick = callback as Function1<*, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2035502767,
                            changed,
                            -1,
                            "com.galsavik.order.location.components.restaurantlist.RestaurantListContent.<anonymous>.<anonymous>.<anonymous> (RestaurantListContent.kt:94)",
                        )
                    }
                    // While loading, only the loader is shown; it is sized to full width before
                    // the supplied modifier is applied.
                    if (showLoader) {
                        composer.startReplaceGroup(980350661)
                        val loaderModifier = Modifier.fillMaxWidth().then(modifier)
                        FullScreenLoader(primaryText, loaderModifier, false, 0L, composer, 3072, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(980594042)
                        // Each non-loading case gets its own nested replace group (empty with
                        // filter, empty without filter, populated), so the composer drops a case's
                        // remembered lambdas when the list switches to another case.
                        val listState = effect.restaurantListState
                        val isEmpty = listState is RestaurantListState.EmptyRestaurantList
                        val label = fallbackText
                        if (isEmpty) {
                            composer.startReplaceGroup(980670488)
                            // With an active filter, the empty state takes its message and a
                            // retry-style button from translations. Without a filter, it uses the
                            // state's own title and description and shows no button.
                            if (effect.restaurantFilter.hasActiveFilter) {
                                composer.startReplaceGroup(980741044)
                                val emptyListTitle = (listState as RestaurantListState.EmptyRestaurantList).emptyListTitle
                                val emptyRestaurantFilterResultMessage = translations.emptyRestaurantFilterResultMessage
                                val emptyRestaurantFilterResultButtonText = translations.emptyRestaurantFilterResultButtonText
                                // The button's click lambda reads no inputs, so it is created once
                                // and never rebuilt.
                                var onButtonClick = composer.rememberedValue()
                                if (onButtonClick === Composer.Empty) {
                                    onButtonClick = MultiLambda5(26)
                                    composer.updateRememberedValue(onButtonClick)
                                }
                                val button = InAppEmptyErrorButton(
                                    emptyRestaurantFilterResultButtonText,
                                    onButtonClick as () -> Unit,
                                )
                                // The changed argument packs the stability flags of the
                                // illustration and the button, shifted left by 18 and 21 bits.
                                InAppEmptyError(
                                    label,
                                    emptyListTitle,
                                    null,
                                    null,
                                    emptyRestaurantFilterResultMessage,
                                    null,
                                    Assets.IllustrationsGallery.Restaurant,
                                    button,
                                    null,
                                    null,
                                    composer,
                                    (Assets.IllustrationsGallery.Restaurant.`$stable` shl 18) or
                                        (InAppEmptyErrorButton.`$stable` shl 21),
                                    812,
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(981289000)
                                val list = listState as RestaurantListState.EmptyRestaurantList
                                InAppEmptyError(
                                    label,
                                    list.emptyListTitle,
                                    null,
                                    null,
                                    list.emptyListDescription,
                                    null,
                                    Assets.IllustrationsGallery.Restaurant,
                                    null,
                                    null,
                                    null,
                                    composer,
                                    Assets.IllustrationsGallery.Restaurant.`$stable` shl 18,
                                    940,
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        } else {
                            // Only the empty and populated list states are handled. Any other
                            // state throws the exception returned by BranchErrors.unmatched, which
                            // leaves the open groups unclosed.
                            if (listState !is RestaurantListState.PopulatedRestaurantList) {
                                throw BranchErrors.unmatched(composer, -1908030584)
                            }
                            composer.startReplaceGroup(981658148)
                            val nearbyRestaurantHeader = translations.nearbyRestaurantHeader
                            val restaurants = listState.restaurants
                            // The item click wrapper is rebuilt whenever onRestaurantClick
                            // changes, while the secondary click lambda takes no inputs and is
                            // remembered once.
                            val callbackChanged = composer.changed(onRestaurantClick)
                            var onItemClick = composer.rememberedValue()
                            if (callbackChanged || onItemClick === Composer.Empty) {
                                onItemClick = CallbackForwardingLambda(onRestaurantClick, 10)
                                composer.updateRememberedValue(onItemClick)
                            }
                            var onSecondaryClick = composer.rememberedValue()
                            if (onSecondaryClick === Composer.Empty) {
                                onSecondaryClick = MultiLambda7(4)
                                composer.updateRememberedValue(onSecondaryClick)
                            }
                            // label is passed to ListTappable and also captured by the title
                            // content lambda, which rememberComposableLambda keeps across
                            // recompositions.
                            ListTappable(
                                null,
                                label,
                                nearbyRestaurantHeader,
                                null,
                                restaurants,
                                null,
                                false,
                                onItemClick as Function1<*, *>,
                                onSecondaryClick as Function1<*, *>,
                                rememberComposableLambda(
                                    -1224874777,
                                    true,
                                    TitleContentLambda(label, 11),
                                    composer,
                                    54,
                                ),
                                composer,
                                905969664,
                                105,
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
