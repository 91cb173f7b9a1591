/*
 * Shows the help-and-support screen as a navigation bar pinned to the top, with a loader, an error
 * screen or a scrolling list below it, chosen by the view model's current state. On entry it sets
 * the tab bar's visibility, sends ViewAppeared with the params, then copies each new view model
 * state into local Compose state. A child coroutine listens for effects at the same time: a
 * clipboard effect copies its text and shows the same text as a toast. Pressing a help item sends
 * an event back to the view model, and the error screen's retry sends ViewAppeared again with the
 * same params.
 */
package com.ralnotra.compose.feature.helpandsupport

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEffect
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.DetailListItem
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import com.ralnotra.compose.ui.utils.ResourceMapper
import shared.utils.simplifyMethodName

@Composable
fun HelpAndSupportScreen(
    navController: NavController,
    viewModel: HelpAndSupportViewModel,
    tabBarDelegate: TabBarDelegate,
    toastDelegate: ToastDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Id path is derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the view model's current value so the first frame renders before collection
    // starts; afterwards only the collect below writes it.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val clipboardManager = LocalClipboardManager.current
    // The constant key means the block starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(true) {
        // Set before ViewAppeared is sent, so the tab bar's visibility is already in place when
        // the view model reacts.
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(HelpAndSupportEvent.ViewAppeared(params))
        // Effects are collected in a child coroutine because the state collect below suspends for
        // as long as the effect is active; if it ran after that collect, it would never start.
        launch {
            viewModel.effect.collect { effect ->
                if (effect is HelpAndSupportEffect.PutDataInClipboard) {
                    // The clipboard receives the effect's text as plain annotated text, and the
                    // toast repeats that same text.
                    clipboardManager.setText(AnnotatedString(effect.clipboardData))
                    toastDelegate.showToast(effect.clipboardData)
                }
            }
        }
        // Never returns while the screen is shown, so it has to be the last step in this block.
        viewModel.state.collect { newState ->
            state.value = newState
        }
    }
    val modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())

    ConstraintLayout(
        modifier = modifier
    ) {
        // The content ref is shared by the three state branches; only one branch composes at a
        // time, so at most one child is bound to it.
        val (navigationButtonRef, contentRef) = createRefs()
        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(navigationButtonRef) {
                // The bar is linked to the parent's top, start and end, so it spans the full width
                // at the top.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() }
        )

        // Reading state.value here makes the whole layout recompose whenever the collected state
        // changes.
        when (val value = state.value) {
            is HelpAndSupportState.Loading -> FullScreenLoader(
                idPath = idPath,
                modifier = Modifier.constrainAs(contentRef) {
                    // The content is linked between the bar's bottom and the parent's bottom;
                    // fillToConstraints makes it fill that space instead of wrapping its content.
                    top.linkTo(navigationButtonRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            )

            is HelpAndSupportState.GenericError -> CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(navigationButtonRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                state = value.errorState,
                clickAction = { viewModel.emit(HelpAndSupportEvent.ViewAppeared(params)) }
            )

            is HelpAndSupportState.HelpAndSupport -> HelpAndSupportContent(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(navigationButtonRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                idPath = idPath,
                viewModel = viewModel,
                state = value
            )
        }
    }
}

/**
 * Lays out one scrolling list: every help item first, each as a pressable row, then every
 * technical detail as a label-and-value row.
 */
@Composable
internal fun HelpAndSupportContent(
    modifier: Modifier,
    idPath: String,
    viewModel: HelpAndSupportViewModel,
    state: HelpAndSupportState.HelpAndSupport,
) {
    // Remembered so the scroll position survives recomposition when the state object is replaced.
    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        modifier = modifier
    ) {
        // The index is unused here, so every help row receives the same idPath.
        itemsIndexed(state.helpAndSupportItems) { _, item ->
            // An item's image is a drawable name; one that names no drawable shows no icon.
            val icon = item.image?.let { ResourceMapper.fromString(it, LocalContext.current) }
            // Passes the arguments by position; the icon slot is null when the item has no image
            // or its name maps to no drawable.
            ListButtonLargeSingleLabel(
                idPath,
                Modifier.fillMaxWidth().wrapContentHeight(),
                item.title,
                icon?.let { { Image(painter = painterResource(it), contentDescription = null) } },
                onClick = { viewModel.emit(HelpAndSupportEvent.HelpAndSupportItemPressed(item)) }
            )
        }
        // Each detail row gets the idPath followed by its index and a slash; for an idPath P, the
        // third detail gets "P2/".
        itemsIndexed(state.technicalDetails) { index, detail ->
            DetailListItem(
                "${idPath}${index}/",
                label = detail.name,
                text = detail.data
            )
        }
    }
}
