/*
 * Drives an order-fulfillment screen where the user enters a pod location number, such as a table
 * or curbside spot, or chooses to enter it later. The entry composable collects the view model's
 * state and one-shot effects, and sends ViewAppeared with params when first composed and whenever
 * showTabBar changes. ProcessState picks a loader, the input form or an error view from the
 * state's subtype. The form keeps a local editable copy of the view model's input field and sends
 * it back with ConfirmPressed. An EatingLocationUnavailable effect opens an alert that stays up
 * until its button clears it.
 */
package com.galsavik.order.pod.fulfillment.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.order.pod.fulfillment.location.components.CurbsidePictureAndText
import com.galsavik.order.pod.fulfillment.location.components.TableServicePodLocationVisual
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.ButtonGroupDefaults
import com.galsavik.ui.components.InputText
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEffect
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationState
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationType
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
public fun OrderFulfillmentPodLocationScreen(
  viewModel: C3OrderFulfillmentPodLocationViewModel,
  tabBarDelegate: TabBarDelegate,
  showTabBar: Boolean,
  params: String,
) {
  // Name of the enclosing method, simplified, or an empty string if none is found; it is passed to
  // every child as idPath or testTag under the parameter name modifier.
  val methodName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  val screenState = viewModel.state.collectAsStateWithLifecycle()
  // Null for the Loading and GenericError subtypes, so the title bar shows an empty title until
  // the content state arrives.
  val screenContent = screenState.value as? C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation
  val title = screenContent?.screenTitle ?: ""
  // Title and body of the pending alert; null means no dialog is shown.
  val incorrectInputAlertData = remember { mutableStateOf<Pair<String, String>?>(null) }

  // Keyed on showTabBar, so a change re-runs the block and emits ViewAppeared again with the same
  // params.
  LaunchedEffect(showTabBar) {
    tabBarDelegate.showTabBar.value = showTabBar
    viewModel.emit(C3OrderFulfillmentPodLocationEvent.ViewAppeared(params))
  }

  // Keyed on Unit, so effects are collected once for as long as the screen stays composed; every
  // effect other than EatingLocationUnavailable is ignored here.
  LaunchedEffect(Unit) {
    viewModel.effect.collect { effect ->
      if (effect is C3OrderFulfillmentPodLocationEffect.EatingLocationUnavailable) {
        incorrectInputAlertData.value = effect.alertErrorTitle to effect.alertErrorBody
      }
    }
  }

  incorrectInputAlertData.value?.let {
    // The button label reuses the navigation button's content description translation, and
    // pressing it sets the pair back to null, which removes the dialog on the next recomposition.
    ShowIncorrectInputAlert(
      title = it.first,
      message = it.second,
      buttonText = screenState.value.translations.navigationButtonContentDescription,
      updateIncorrectInputAlertData = { incorrectInputAlertData.value = null }
    )
  }

  Oversheet(
    idPath = methodName,
    title = title,
    leftAction = TitleBarActions.Action.Back(
      contentDescription = screenState.value.translations.navigationButtonContentDescription
    ),
    onLeftClick = { viewModel.emit(C3OrderFulfillmentPodLocationEvent.BackPressed) },
    content = {
      ProcessState(
        state = screenState.value,
        modifier = methodName,
        onEvent = { viewModel.emit(it) }
      )
    }
  )
}

/**
 * Form body: the location visual, an optional QR link, the input, a description, and the confirm
 * and enter-later buttons pinned below.
 */
@Composable
fun OrderFulfillmentPodLocationScreenContent(
  modifier: String,
  screenData: C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation,
  onEvent: (C3OrderFulfillmentPodLocationEvent) -> Unit,
) {
  // Keyed on the view model's inputField, so a new field from the view model, for example one with
  // validation messages, replaces whatever the user typed; otherwise edits live only in this
  // state.
  val inputField = remember(screenData.inputField) {
    mutableStateOf(screenData.inputField)
  }
  Column(

    modifier = Modifier
      .fillMaxSize()
      .background(GalsaVikColors.Fill.Surface.topLayer)
      .padding(
        start = Dimensions.m,
        end = Dimensions.m,
        bottom = Dimensions.m,
      )
      .imePadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Only a valid value is shown on the visual; "#" stands in for an empty one
      GetImageByType(
        type = screenData.type,
        value = inputField.value.value?.takeIf {
          inputField.value.isValid
        }.orEmpty().ifEmpty { "#" },
        modifier = modifier
      )
      // The QR link and the spacer above it appear only when the view model supplies link text.
      screenData.qrScannerLinkText?.let { text ->
        Spacer(Modifier.height(Dimensions.l))
        Link(
          idPath = modifier,
          text = text,
          withIcon = false,
          onClick = {
            onEvent(C3OrderFulfillmentPodLocationEvent.QRLinkPressed)
          },
        )
      }
      Spacer(Modifier.height(Dimensions.l))
      // An alphanumeric constraint gives the default keyboard; otherwise a decimal keypad limits
      // entry to numbers.
      val keyboardOptions =
        if (screenData.inputFieldConstraints.isAlphaNumericEnabled) {
          KeyboardOptions(keyboardType = KeyboardType.Unspecified)
        } else {
          KeyboardOptions(keyboardType = KeyboardType.Decimal)
        }
      // Edits copy only value and messages, so isValid, and with it the visual above, keeps the
      // flag of the last field from the view model; the error text joins the message texts with
      // newlines and is null when there are none, and any keystroke clears them.
      InputText(
        idPath = modifier,
        value = inputField.value.value.orEmpty(),
        labelText = inputField.value.labelText,
        clearTextContentDescription = inputField.value.clearAccessibilityText,
        errorText = inputField.value.messages.takeIf { it.isNotEmpty() }?.joinToString(
          separator = "\n",
          transform = { it.text }
        ),
        placeholder = inputField.value.hintText,
        onValueChange = {
          inputField.value = inputField.value.copy(value = it, messages = listOf())
        },
        keyboardOptions = keyboardOptions,
      )

      Spacer(Modifier.height(Dimensions.l))

      Description(
        title = screenData.descriptionTitle,
        body = screenData.descriptionBody
      )
    }
    Spacer(Modifier.height(Dimensions.m))
    // Confirm sends the local field as it is now, not the copy in screenData.
    ButtonGroup(
      modifier = modifier,
      firstButtonText = screenData.translations.confirmButtonName,
      secondButtonText = screenData.translations.enterLaterButtonName,
      onFirstButtonClicked = {
        onEvent(C3OrderFulfillmentPodLocationEvent.ConfirmPressed(inputField.value))
      },
      onSecondButtonClicked = {
        onEvent(C3OrderFulfillmentPodLocationEvent.EnterLaterPressed)
      },
    )
  }
}

/**
 * Maps each state subtype to its view and passes onEvent through unchanged to the form and the
 * error button.
 */
@Composable
fun ProcessState(
  state: C3OrderFulfillmentPodLocationState,
  modifier: String,
  onEvent: (C3OrderFulfillmentPodLocationEvent) -> Unit,
) = when (state) {
  is C3OrderFulfillmentPodLocationState.Loading -> {
    FullScreenLoader(idPath = modifier)
  }

  is C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation -> {
    OrderFulfillmentPodLocationScreenContent(
      modifier = modifier,
      screenData = state,
      onEvent = onEvent
    )
  }

  is C3OrderFulfillmentPodLocationState.GenericError -> {
    // The error button always sends BackToHome; its label is empty when callToActionText is null.
    InAppEmptyError(
      idPath = modifier,
      title = state.errorState.translations.title,
      description = state.errorState.translations.message,
      button1 = InAppEmptyErrorButton(
        label = state.errorState.translations.callToActionText.orEmpty(),
        onClick = { onEvent(C3OrderFulfillmentPodLocationEvent.BackToHome) }
      ),
    )
  }
}

/**
 * Stacks the primary and the medium secondary button, both tagged with the same idPath.
 */
@Composable
fun ButtonGroup(
  modifier: String,
  firstButtonText: String,
  secondButtonText: String,
  onFirstButtonClicked: () -> Unit,
  onSecondButtonClicked: () -> Unit,
) {
  ButtonGroupDefaults.StackedDefault(
    testTag = modifier,
    primary = {
      ButtonDefault(
        idPath = modifier,
        label = firstButtonText,
        onClick = onFirstButtonClicked,
      )
    },
    secondary = {
      ButtonDefault(
        idPath = modifier,
        label = secondButtonText,
        onClick = onSecondButtonClicked,
        style = ButtonDefaults.Secondary.Medium,
      )
    },
  )
}

/**
 * Left-aligned title above body, separated by the m spacing.
 */
@Composable
fun Description(title: String, body: String) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(Dimensions.m),
  ) {
    Text(
      text = title,
      style = GalsaVikTypographyStyles.title24Bold,
    )
    Text(
      text = body, style = GalsaVikTypographyStyles.body18Regular,
    )
  }
}

/**
 * TableService gets the table visual; every other location type falls through to the curbside
 * picture, both showing the same value string.
 */
@Composable
fun GetImageByType(
  type: PodLocationType,
  value: String,
  modifier: String,
) = when (type) {
  PodLocationType.TableService -> TableServicePodLocationVisual(
    number = value,
    idPath = modifier
  )

  else -> CurbsidePictureAndText(number = value, idPath = modifier)
}

/**
 * Dismissing outside the dialog does nothing, so only the confirm button clears the alert data.
 */
@Composable
fun ShowIncorrectInputAlert(
  title: String,
  message: String,
  buttonText: String,
  updateIncorrectInputAlertData: () -> Unit
) {
  NativeAlertDialog(
    title = title,
    message = message,
    confirmButtonText = buttonText,
    onDismiss = {},
    onConfirm = updateIncorrectInputAlertData
  )
}
