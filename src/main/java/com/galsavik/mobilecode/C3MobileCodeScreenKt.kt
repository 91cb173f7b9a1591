/*
 * Shows a mobile code screen by rendering a view model's state and sending each user action back
 * to it as an event. State is collected with lifecycle awareness, and the view model is sent
 * ViewAppeared(params) on every resume. One-shot effects are collected into three remembered
 * variables. A non-null value shows a snackbar or one of two alert dialogs, and their callbacks
 * set it back to null. Loaded content stacks these parts in a column: an orientation-dependent
 * header, an offers header with an edit toggle, the offer rows, an add button and optional privacy
 * links.
 */
package com.galsavik.mobilecode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.ProductTileHorizontal
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.PointsDisplay
import com.galsavik.ui.customcomponents.PointsDisplaySize
import com.galsavik.ui.dynamicOrientationValue
import com.galsavik.ui.toBadge
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEffect
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeEvent
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeState
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeViewModel
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

@Composable
internal fun C3MobileCodeScreen(
    viewModel: C3MobileCodeViewModel,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    params: String
) {
    // Element id derived from the name of this composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Reading .value here makes the screen recompose on each new state, and
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val translations = state.translations
    val lifecycleEvent = rememberLifecycleEvent()
    // Each of these three variables holds a pending effect. Null means nothing is shown. The
    // effect collector sets it, and the matching dialog or snackbar clears it. A second effect of
    // the same kind replaces the pending one instead of queueing behind it.
    var effectShowConfirmRemoveOfferAlert by remember {
        mutableStateOf<C3MobileCodeEffect.ShowConfirmRemoveOfferAlert?>(null)
    }
    var effectShowErrorInfoAlert by remember { mutableStateOf<C3MobileCodeEffect.ShowErrorInfoAlert?>(null) }
    var viewEffectDisplayText by remember { mutableStateOf<String?>(null) }
    // Keyed on isTabBarVisible, so the delegate is written on first composition and again whenever
    // the parameter changes.
    LaunchedEffect(isTabBarVisible) {
        tabBarDelegate.showTabBar.value = isTabBarVisible
    }
    // The key is the latest lifecycle event, so this block reruns on every change. ViewAppeared is
    // sent each time that event is ON_RESUME, which includes the first resume and every later
    // return to the screen.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3MobileCodeEvent.ViewAppeared(params))
        }
    }
    // The Unit key starts one collector for as long as this composable stays in the composition.
    // Effect types not matched below are ignored by this screen.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is C3MobileCodeEffect.ShowConfirmRemoveOfferAlert -> effectShowConfirmRemoveOfferAlert = effect
                is C3MobileCodeEffect.ShowErrorInfoAlert -> effectShowErrorInfoAlert = effect
                is C3MobileCodeEffect.ShowSnackbar -> viewEffectDisplayText = effect.message
                else -> Unit
            }
        }
    }
    // The Box lets the snackbar overlay the page layout, aligned to the bottom centre with
    // Dimensions.m padding.
    Box(modifier = Modifier.fillMaxSize()) {
        MainPageLayout(
            idPath,
            titlebarContent = TitleBar.Content.Text(title = translations.screenTitle),
            rightAction1 = TitleBarActions.Action.Custom(
                customIcon = Assets.MonotoneIconsComponents.User,
                contentDescription = translations.moreMenuButtonContentDescription
            ),
            rightAction1Action = { viewModel.emit(C3MobileCodeEvent.ShowMoreMenu) },
            content = {
                if (state is C3MobileCodeState.Loaded) {
                    // The body is drawn only for the Loaded state, so any other state shows just
                    // the title bar. Offer taps send only the offer id, while privacy link taps
                    // send the whole link object.
                    C3MobileCodeLoadedContent(
                        elementId = idPath,
                        state = state,
                        onOfferClick = { viewModel.emit(C3MobileCodeEvent.OfferPressed(it.id)) },
                        onEditClick = { viewModel.emit(C3MobileCodeEvent.EditModeTogglePressed) },
                        onAddOfferClick = { viewModel.emit(C3MobileCodeEvent.AddOfferPressed) },
                        onPrivacyLinkClick = { viewModel.emit(C3MobileCodeEvent.PrivacyStatementPressed(it)) },
                        onInfoClick = { viewModel.emit(C3MobileCodeEvent.MobileCodeInfoPressed) }
                    )
                }
            }
        )
        // Closing the snackbar clears the text, which removes it from the composition. A new
        // ShowSnackbar message replaces the text in place.
        viewEffectDisplayText?.let { text ->
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(Dimensions.m)) {
                Snackbar(message = text, onClose = { viewEffectDisplayText = null }, contentDescription = text)
            }
        }
    }
    // Confirm first clears the pending effect, so the dialog closes, and then emits RemoveOffer
    // with the offer carried inside that effect. Dismissing only clears the effect and emits no
    // event.
    effectShowConfirmRemoveOfferAlert?.let { effectShowConfirmRemoveOffer ->
        NativeAlertDialog(
            title = effectShowConfirmRemoveOffer.title,
            message = effectShowConfirmRemoveOffer.message,
            confirmButtonText = effectShowConfirmRemoveOffer.confirmButtonText,
            dismissButtonText = effectShowConfirmRemoveOffer.cancelButtonText,
            onDismiss = { effectShowConfirmRemoveOfferAlert = null },
            onConfirm = {
                effectShowConfirmRemoveOfferAlert = null
                viewModel.emit(C3MobileCodeEvent.RemoveOffer(effectShowConfirmRemoveOffer.offer))
            }
        )
    }
    // Both buttons of the error dialog only close it. No event reaches the view model.
    effectShowErrorInfoAlert?.let { effectErrorInfo ->
        NativeAlertDialog(
            title = effectErrorInfo.title,
            message = effectErrorInfo.message,
            confirmButtonText = effectErrorInfo.buttonText,
            onDismiss = { effectShowErrorInfoAlert = null },
            onConfirm = { effectShowErrorInfoAlert = null }
        )
    }
}

/**
 * Lays out the loaded state in a full-width column, with Dimensions.s spacing between its direct
 * children. The order is: header, offers header row, offer rows, add button, privacy links.
 */
@Composable
private fun C3MobileCodeLoadedContent(
    elementId: String,
    state: C3MobileCodeState.Loaded,
    onOfferClick: (C3OfferData) -> Unit,
    onEditClick: () -> Unit,
    onAddOfferClick: () -> Unit,
    onPrivacyLinkClick: (C3MobileCodePrivacyLink) -> Unit,
    onInfoClick: () -> Unit
) {
    val translations = state.translations
    // Chooses between the side-by-side header and the stacked header.
    val isLandscape = dynamicOrientationValue(portrait = false, landscape = true)
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.s),
        horizontalAlignment = Alignment.Start
    ) {
        if (isLandscape) {
            MobileCodeHeaderLandscape(elementId, state, onInfoClick)
        } else {
            MobileCodeHeaderPortrait(elementId, state, onInfoClick)
        }
        OffersHeaderRow(elementId, state, onEditClick)
        OffersList(elementId, state, onOfferClick)
        ButtonDefault(
            modifier = Modifier.fillMaxWidth(),
            idPath = elementId,
            style = ButtonDefaults.Secondary.Medium,
            onClick = onAddOfferClick,
            label = translations.addOfferCtaLabel
        )
        // The links row is skipped when the list is empty. An empty Row would still be a column
        // child and would get spacedBy gaps around it.
        if (state.privacyLinks.isNotEmpty()) {
            PrivacyLinksRow(
                elementId = elementId,
                links = state.privacyLinks,
                onLinkClick = onPrivacyLinkClick
            )
        }
    }
}

/**
 * Emits nothing when location is null, so the surrounding column gets no extra child and no extra
 * gap.
 */
@Composable
private fun LocationRow(
    elementId: String,
    state: C3MobileCodeState.Loaded
) {
    val translations = state.translations
    state.location?.let { location ->
        MobileCodeLocationRow(
            idPath = elementId,
            locationName = location,
            pinContentDescription = translations.locationPinContentDescription
        )
    }
}

/**
 * The ID card and a points/location column share the row width in a 4:3 ratio after the
 * Dimensions.m gap. For example, 700 px left after the gap gives 400 px to the card and 300 px to
 * the column. A null shortCode is passed to the card as an empty string.
 */
@Composable
private fun MobileCodeHeaderLandscape(
    elementId: String,
    state: C3MobileCodeState.Loaded,
    onInfoClick: () -> Unit
) {
    val translations = state.translations
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m)
    ) {
        MobileCodeIdCard(
            modifier = Modifier.weight(4f),
            idPath = elementId,
            shortCode = state.shortCode ?: "",
            barCodeContent = state.barCodeContent,
            title = translations.useYourCodeSubtitle,
            subtitle = translations.shareOrScanSubtitle,
            infoContentDescription = translations.infoButtonContentDescription,
            onInfoClick = onInfoClick
        )
        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.s),
            horizontalAlignment = Alignment.Start
        ) {
            PointsDisplay(
                idPath = elementId,
                format = translations.offerPointsHeader,
                points = state.points,
                size = PointsDisplaySize.Medium,
                horizontalArrangement = Arrangement.spacedBy(Dimensions.xs, Alignment.CenterHorizontally),
            )
            LocationRow(elementId, state)
        }
    }
}

/**
 * Emits points, then the ID card, then the location straight into the caller's column, so they
 * take its Dimensions.s spacing. Unlike the landscape header, points come before the card here.
 */
@Composable
private fun MobileCodeHeaderPortrait(
    elementId: String,
    state: C3MobileCodeState.Loaded,
    onInfoClick: () -> Unit
) {
    val translations = state.translations
    PointsDisplay(
        idPath = elementId,
        format = translations.offerPointsHeader,
        points = state.points,
        size = PointsDisplaySize.Medium,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs, Alignment.CenterHorizontally),
    )
    MobileCodeIdCard(
        idPath = elementId,
        shortCode = state.shortCode ?: "",
        barCodeContent = state.barCodeContent,
        title = translations.useYourCodeSubtitle,
        subtitle = translations.shareOrScanSubtitle,
        infoContentDescription = translations.infoButtonContentDescription,
        onInfoClick = onInfoClick
    )
    LocationRow(elementId, state)
}

@Composable
private fun OffersHeaderRow(
    elementId: String,
    state: C3MobileCodeState.Loaded,
    onEditClick: () -> Unit
) {
    val translations = state.translations
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fills the template through String.format in the default locale, using the offer count.
        // For example, a template "%d active" with 3 offers gives "3 active". The template may use
        // at most one argument, and it must accept an Int.
        val header =
            translations.activeOffersHeaderTemplate.format(state.dealStack.size)
        Text(
            text = header,
            modifier = Modifier.semantics { heading() },
            style = GalsaVikTypographyStyles.title20Bold
        )
        // The icon and its description both follow editMode: a checkmark with "done" while
        // editing, otherwise a pencil with "edit". Both versions call the same onEditClick, so the
        // view model decides the next mode.
        ButtonIcon(
            idPath = elementId,
            icon = if (state.editMode) {
                Assets.MonotoneIconsComponents.Checkmark
            } else {
                Assets.MonotoneIconsComponents.Pencil
            },
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Small,
            contentDescription = if (state.editMode) {
                translations.doneButtonContentDescription
            } else {
                translations.editButtonContentDescription
            },
            onClick = onEditClick
        )
    }
}

/**
 * Emits one row per offer directly into the parent column, with no lazy list. Every offer is
 * composed at once, in dealStack order. The points badge is filled only for Reward offers and is
 * null for any other offer type.
 */
@Composable
private fun OffersList(elementId: String, state: C3MobileCodeState.Loaded, onOfferClick: (C3OfferData) -> Unit) {
    for (offer in state.dealStack) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductTileHorizontal(
                modifier = Modifier.weight(1f),
                idPath = elementId,
                badge = offer.toBadge(),
                title = offer.title,
                subtitle = offer.subtitle,
                imageUrl = offer.imageUrl,
                imageContentDescription = offer.imageDescription,
                points = (offer as? C3OfferData.Reward)?.points,
                onClick = { onOfferClick(offer) }
            )
            // In edit mode, a close button appears beside the tile. It fires the same onOfferClick
            // as tapping the tile, and its accessibility description is the offer title.
            if (state.editMode) {
                IconButton(
                    onClick = { onOfferClick(offer) }
                ) {
                    Assets.MonotoneIconsComponents.Close.toIcon(
                        contentDescription = offer.title,
                    )
                }
            }
        }
    }
}

@Composable
private fun PrivacyLinksRow(
    elementId: String,
    links: List<C3MobileCodePrivacyLink>,
    onLinkClick: (C3MobileCodePrivacyLink) -> Unit
) {
    // Links are centred as a group with Dimensions.m between them and are drawn without icons.
    // Each link passes its own object back to onLinkClick.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        links.forEach { link ->
            Link(
                idPath = elementId,
                text = link.label,
                withIcon = false,
                onClick = { onLinkClick(link) }
            )
        }
    }
}
