/*
 * Shows a drawer-style screen where the user picks one menu from a list and saves the choice,
 * driven by a view model's state and effect flows. The screen function sends ViewAppeared with the
 * given params each time the screen starts, and calls onDismiss when a Navigation effect arrives.
 * Depending on the current state it shows a loader, the menu list with a save button, or an error
 * view. MenuSelectorContent keeps the pending selection locally and passes it back through a
 * callback that the screen turns into a SaveButtonPressed event.
 */
package com.galsavik.order

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.customcomponents.DaypartRow
import com.galsavik.ui.customcomponents.DaypartRowState
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.InAppEmptyErrorSize
import com.galsavik.ui.focusOnResume
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorEffect
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorEvent
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorState
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
import com.skydoves.compose.stability.runtime.TraceRecomposition
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Size and top offset of the pill-shaped bar drawn by DragHandle.
 */
val DragHandleWidth = 36.dp
private val DragHandleHeight = 5.dp
private val DragHandleTopPadding = 5.dp

@TraceRecomposition
@Composable
fun C3MenuSelectorScreen(
    viewModel: C3MenuSelectorViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
    onDismiss: () -> Unit,
) {
    // Screen id derived from the name of this enclosing function
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are not collected while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on showTabBar, so the delegate's value is written again only when the parameter
    // changes, not on every recomposition.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }
    var resume = rememberLifecycleEvent()
    // The effect restarts whenever the reported lifecycle event changes. Only ON_START emits, so
    // ViewAppeared is sent again each time the screen comes back to started, always with the same
    // params.
    LaunchedEffect(resume) {
        when (resume) {
            Lifecycle.Event.ON_START -> {
                viewModel.emit(C3MenuSelectorEvent.ViewAppeared(params))
            }

            else -> {}
        }
    }

    // Keyed on Unit, so effects are collected once for as long as the screen stays composed. The
    // only effect is the dismissal after a save.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            if (effect is C3MenuSelectorEffect.Navigation) onDismiss()
        }
    }

    // The column scrolls vertically, and navigationBarsPadding keeps the bottom of the content
    // clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DragHandle()
        Text(
            modifier = Modifier
                .focusOnResume()
                .semantics(mergeDescendants = false) {}
                .fillMaxWidth()
                .padding(start = 80.dp, end = 80.dp, top = 26.dp, bottom = Dimensions.l),
            text = state.translations.drawerTitle,
            style = GalsaVikTypographyStyles.body24Bold,
            textAlign = TextAlign.Center,
        )
        // Copying state into a local val lets the branches smart-cast it, which a delegated
        // property does not allow.
        when (val currentState = state) {
            is C3MenuSelectorState.Loading -> {
                FullScreenLoader(idPath)
            }

            is C3MenuSelectorState.MenuSelection -> {
                // If no item was flagged selected and the user tapped nothing, the id is null, and
                // orEmpty sends an empty string to the view model instead.
                MenuSelectorContent(
                    screenName = idPath,
                    currentState,
                    state.translations.saveButtonTitle,
                    { menuId -> viewModel.emit(C3MenuSelectorEvent.SaveButtonPressed(menuId.orEmpty())) }
                )
            }

            is C3MenuSelectorState.GenericError -> {
                InAppEmptyError(
                    idPath = idPath,
                    title = currentState.errorState.translations.title,
                    size = InAppEmptyErrorSize.Section,
                    description = currentState.errorState.translations.message,
                    image = Assets.IllustrationsGallery.ComboMeal,
                    button1 = currentState.errorState.translations.callToActionText?.let {
                        // The error view gets a button only when the translations carry a
                        // call-to-action text; otherwise button1 is null.
                        InAppEmptyErrorButton(
                            label = it,
                            onClick = { }
                        )
                    },
                )
            }
        }
    }
}

@Composable
fun DragHandle() {
    // The handle color follows the system dark-theme setting.
    val color = if (isSystemInDarkTheme()) Color(0xFF333333) else Color(0xFFCCCCCC)
    // clearAndSetSemantics with an empty block hides the handle from accessibility services.
    // RoundedCornerShape(50) means 50 percent corners, so the 5 dp tall bar gets fully rounded
    // ends.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .padding(top = DragHandleTopPadding)
            .width(DragHandleWidth)
            .height(DragHandleHeight)
            .background(color, RoundedCornerShape(50))
    )
}

@Composable
internal fun MenuSelectorContent(
    screenName: String,
    state: C3MenuSelectorState.MenuSelection,
    saveButtonTitle: String,
    onSaveClick: (menuId: String?) -> Unit
) {
    // Keyed on state.menus, so taps survive recomposition, but a new, unequal menu list resets the
    // choice to the item flagged selected. For example, with menus A (flagged) and B, tapping B
    // selects B; a fresh list from the view model selects A again.
    var selectedMenuId by remember(state.menus) {
        mutableStateOf(state.menus.find { it.selected }?.menuId)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimensions.m)
            .padding(bottom = Dimensions.m),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start
    ) {
        // One row per menu item, in list order.
        state.menus.forEach { item ->
            DaypartRow(
                modifier = Modifier.fillMaxWidth(),
                idPath = screenName,
                daypartName = item.menuTitle,
                openHours = item.timeDescription,
                imageName = item.icon,
                state = when {
                    // The selected check comes first, so the chosen row stays SELECTED even when
                    // section changes are disabled; only the other rows show as DISABLED then.
                    item.menuId == selectedMenuId -> DaypartRowState.SELECTED
                    !state.isMenuSectionChangeEnabled -> DaypartRowState.DISABLED
                    else -> DaypartRowState.UNSELECTED
                },
                onClick = { selectedMenuId = item.menuId }
            )
        }

        // The button is always enabled and passes the current local selection, which may be null.
        ButtonDefault(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.m),
            idPath = screenName,
            onClick = { onSaveClick(selectedMenuId) },
            style = ButtonDefaults.Primary.Medium,
            label = saveButtonTitle,
            enabled = true,
            description = saveButtonTitle,
        )
    }
}
