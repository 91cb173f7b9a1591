/*
 * Renders an account transfer screen driven by a view model. The screen copies the view model's
 * state into Compose state, asks for data once when it first appears, and then draws one of three
 * bodies below a close-button navigation bar: an error view, a full-screen loader or the transfer
 * content. Closing, retrying after an error and pressing the create-account button are all sent
 * back to the view model as events rather than handled here. The content composable pins a button
 * container to the bottom and fills the space above it with a scrollable column.
 */
package com.ralnotra.compose.feature.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.presentation.accounttransfer.AccountTransferEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.SecureScreenEffect
import com.ralnotra.presentation.accounttransfer.AccountTransferState
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun AccountTransferScreen(
    viewModel: AccountTransferViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String,
) {
    // The id path is the simplified name of the function that encloses this anonymous object
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Starting from the current state value means the first frame has something to draw before
    // collection begins. The remembered holder survives recompositions, so later updates only
    // replace its value.
    val screenState = remember { mutableStateOf(viewModel.state.value) }
    SecureScreenEffect()
    // The key is the constant true, so the block runs once when the screen enters composition and
    // is not restarted by recomposition. The tab bar flag and the ViewAppeared event are sent
    // before collect, because collect suspends and any statement after it would wait until
    // collection ends.
    LaunchedEffect(key1 = true, block = {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(AccountTransferEvent.ViewAppeared(params))
        // The held state follows the view model's state from here on.
        viewModel.state.collect { screenState.value = it }
    })

    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // The navigation bar and the state-dependent body share these two references, which lets
        // the body be anchored under the bar whichever branch is drawn.
        val (topButtonBox, content) = createRefs()
        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(topButtonBox) {
                top.linkTo(parent.top)
            },
            navigationButtonType = NavigationButton.CLOSE,
            onClick = { viewModel.emit(AccountTransferEvent.CloseButtonPressed) },
        )
        // Every branch binds the same content reference with the same constraints: its top sits
        // under the bar, its bottom meets the parent's bottom, and fillToConstraints makes its
        // height exactly that gap. The explicit casts repeat the type check because a read of a
        // MutableState's value is not smart-cast. The error view's retry re-sends ViewAppeared
        // with the same params.
        when (screenState.value) {
            is AccountTransferState.GenericError -> CommonErrorScreen(
                idPath,
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(topButtonBox.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                state = (screenState.value as AccountTransferState.GenericError).errorState,
                clickAction = {
                    viewModel.emit(AccountTransferEvent.ViewAppeared(params))
                }
            )
            is AccountTransferState.Loading -> FullScreenLoader(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(topButtonBox.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                idPath = idPath
            )
            is AccountTransferState.AccountTransfer -> AccountTransferContent(
                idPath,
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(topButtonBox.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
                viewModel,
                screenState.value as AccountTransferState.AccountTransfer
            )
        }
    }
}

/**
 * Draws the loaded state: the translated header and the description above an illustration, with a
 * create-account button underneath.
 */
@Composable
fun AccountTransferContent(
    idPath: String,
    modifier: Modifier,
    viewModel: AccountTransferViewModel,
    state: AccountTransferState.AccountTransfer,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        val (buttonContainer, content) = createRefs()

        // The button container is constrained only at its bottom, so its height comes from its own
        // content, and the column's bottom edge is linked to its top.
        ButtonContainer(
            idPath = idPath,
            primaryText = state.translations.createAccountButtonText,
            onPrimaryClick = { viewModel.emit(AccountTransferEvent.CreateAccountButtonPressed) },
            modifier = Modifier.constrainAs(buttonContainer) {
                bottom.linkTo(parent.bottom)
            },
        )

        // The column's height is bounded by the constraints to the space between the parent's top
        // and the buttons, so taller content scrolls instead of running under the buttons.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(buttonContainer.top)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
        ) {
            // The illustration has a null content description, so accessibility services treat it
            // as decorative. It carries the screen's idPath as its test tag.
            HeadlineWithWideIllustration(
                idPath,
                headline = state.translations.header,
                topLine = state.description,
                illustration = {
                    Image(
                        painter = painterResource(R.drawable.account_transfer_illustration),
                        contentDescription = null,
                        modifier = Modifier.testTag(idPath),
                    )
                },
            )
        }
    }
}
