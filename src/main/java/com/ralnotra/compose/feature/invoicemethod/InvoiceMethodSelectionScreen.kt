/*
 * Shows the invoice-method selection screen on top of a view model. It copies the view model's
 * state flow into local Compose state and sends events for the screen appearing, back or cancel,
 * retry, confirm and switch toggles. It then draws one of three bodies depending on the state
 * type. A navigation bar sits at the top, and the chosen body fills the space below it. On first
 * composition an effect sets tab-bar visibility, emits ViewAppeared with params, and then keeps
 * collecting state.
 */
package com.ralnotra.compose.feature.invoicemethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.util.BackPressHandler
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState.GenericError
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState.Loading
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState.PaymentsInvoiceMethod
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
public fun InvoiceMethodSelectionScreen(
  navController: NavController,
  viewModel: PaymentsInvoiceMethodViewModel,
  tabBarDelegate: TabBarDelegate,
  isTabBarVisible: Boolean,
  params: String
) {
  // The enclosing method's simplified name is used as the id prefix of this screen
  val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  // Starts from the view model's current value, so the first frame has a state to draw before
  // collection begins. Later values come in through the collector in the effect below.
  var uiState by remember { mutableStateOf(viewModel.state.value) }
  val translations = uiState.translations
  // Remembered per view model, so the back handler, the navigation bar and the cancel button share
  // one callback instance across recompositions.
  val onBackPressed = remember(viewModel) {
    { viewModel.emit(PaymentsInvoiceMethodEvent.CancelPressed) }
  }
  BackPressHandler(onBackPressed = onBackPressed)
  // The constant key makes this run once each time the screen enters composition. The collect call
  // must stay last because it suspends while it collects, so anything placed after it would not
  // run until collection ends.
  LaunchedEffect(true) {
    tabBarDelegate.showTabBar.value = isTabBarVisible
    viewModel.emit(PaymentsInvoiceMethodEvent.ViewAppeared(params))
    viewModel.state.collect { uiState = it }
  }
  ConstraintLayout(
    modifier = Modifier
      .fillMaxSize()
      .background(Colors.backgroundSecondary())
  ) {
    val (navigationBarRef, contentColumnRef) = createRefs()
    NavigationBar(
      modifier = Modifier
        .padding(top = 30.dp)
        .constrainAs(navigationBarRef) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
      navigationButtonType = NavigationButton.BACK,
      onClick = onBackPressed,
      idPath = idPath
    )
    // Both dimensions fill to constraints, so the body stretches from the bar's bottom to the
    // parent's bottom and from edge to edge instead of wrapping its content.
    val contentModifier = Modifier.constrainAs(contentColumnRef) {
      top.linkTo(navigationBarRef.bottom)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      bottom.linkTo(parent.bottom)
      width = Dimension.fillToConstraints
      height = Dimension.fillToConstraints
    }
    // The branches cast uiState explicitly because a delegated var cannot be smart cast. The error
    // screen's retry re-emits ViewAppeared with the same params, repeating the initial load.
    when (uiState) {
      is Loading -> FullScreenLoader(
        modifier = contentModifier,
        idPath = idPath,
        alpha = 0.8F
      )
      is GenericError -> CommonErrorScreen(
        modifier = Modifier.fillMaxSize().then(contentModifier),
        state = (uiState as GenericError).errorState,
        idPath = idPath,
        clickAction = remember(
          viewModel,
          params
        ) {
          { viewModel.emit(PaymentsInvoiceMethodEvent.ViewAppeared(params)) }
        }
      )
      is PaymentsInvoiceMethod -> InvoiceMethodContent(
        modifier = contentModifier,
        state = uiState as PaymentsInvoiceMethod,
        viewModel = viewModel,
        onConfirmClick = { invoiceMethod, advancedOption ->
          viewModel.emit(
            PaymentsInvoiceMethodEvent.ConfirmPressed(
              PaymentsInvoiceMethodState.SelectedInvoiceMethod(invoiceMethod, advancedOption)
            )
          )
        },
        onCancelClick = onBackPressed,
        onToggleSwitch = { viewModel.emit(PaymentsInvoiceMethodEvent.PersistPressed(it)) },
        idPath = idPath
      )
    }
  }
}
