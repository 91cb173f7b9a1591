package com.ralnotra.compose.feature.phonenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmacomponents.qas.PhoneNumberInputQAS
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasAction
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasState
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.preventClickThrough
import shared.utils.simplifyMethodName

/**
 * Composable function for the phone number input QAS screen.
 *
 * @param viewModel The view model for the screen.
 * @param params The parameters for the screen.
 * @param countryOptionNavigate The callback function to be executed when the country option list should be shown.
 * @param onPhoneNumberSubmitted The callback function to be executed when the phone number is submitted.
 * @param onCancel The callback function to be executed when the screen is cancelled.
 */
@Composable
internal fun PhoneNumberInputQASScreen(
    viewModel: DeliveryPhoneQasViewModel,
    params: String,
    countryOptionNavigate: (String) -> Unit,
    onPhoneNumberSubmitted: (String) -> Unit,
    onCancel: () -> Unit
) {
    // The enclosing method of this anonymous object names the screen
    val screenName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // State to hold the current state of the ViewModel
    val state = remember { mutableStateOf(viewModel.state.value) }
    // Stays null unless set, which lets isError fall back to the field's own isInvalid flag.
    val toBeSaved = remember { mutableStateOf<Boolean?>(null) }
    val selectedPhoneCode = remember { mutableStateOf<String?>(null) }
    val phoneNumber = remember { mutableStateOf("") }
    // Starts valid so no error shows before the first submit.
    val isPhoneNumberValid = remember { mutableStateOf(true) }
    // Keyed on params, so the view model reloads whenever a different params value arrives.
    LaunchedEffect(params) {
        viewModel.emit(DeliveryPhoneQasEvent.ViewAppeared(params))
    }
    // Keyed on a constant, so it starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(true) {
        viewModel.state.collect { state.value = it }
    }
    LaunchedEffect(true) {
        viewModel.flow.collect {
            when (it) {
                DeliveryPhoneQasAction.CountryCodeTapped -> {
                    // With no code selected yet, the country list is opened with an empty string.
                    countryOptionNavigate.invoke(selectedPhoneCode.value ?: "")
                }

                is DeliveryPhoneQasAction.ShowAddress -> {
                    // Clearing the code makes a later CountryCodeTapped pass an empty string until
                    // the state supplies a code again.
                    if (it.saveValue.not()) selectedPhoneCode.value = null
                    onPhoneNumberSubmitted.invoke(it.address)
                }

                else -> {}
            }
        }
    }
    when (val uiState = state.value) {
        is DeliveryPhoneQasState.Loading -> {
            // The loader takes a quarter of the available height, not the full screen.
            Box(
                modifier = Modifier
                    .preventClickThrough()
                    .fillMaxHeight(0.25f)
                    .fillMaxWidth()
                    .background(Colors.backgroundSecondary()),
                contentAlignment = Alignment.Center
            ) {
                LottieSpinningLoaderView(
                    screen = screenName,
                    modifier = Modifier
                        .size(SpatialSystem.xxlarge.value.dp)
                        .semantics { },
                )
            }
        }

        is DeliveryPhoneQasState.GenericError -> {
            // Retry repeats the initial load with the same params.
            CommonErrorScreen(
                idPath = screenName,
                modifier = Modifier.fillMaxSize(),
                state = uiState.errorState,
                clickAction = {
                    viewModel.emit(DeliveryPhoneQasEvent.ViewAppeared(params))
                })
        }

        is DeliveryPhoneQasState.PhoneNumberQas -> {
            // Runs on every recomposition in this state, so a non-null number from the view model
            // overwrites what the user typed; a null keeps the local text.
            uiState.phoneField.value?.let {
                phoneNumber.value = it
            }
            // The code from the view model state replaces any code picked through
            // onPhoneNumberChange each time this branch recomposes.
            selectedPhoneCode.value = uiState.phoneField.phoneCode
            PhoneNumberInputQAS(
                screen = screenName,
                title = uiState.translations.title,
                body = uiState.translations.body,
                phoneCode = uiState.phoneField.phoneCode,
                phonePlaceholder = uiState.phoneField.value,
                phoneCodeLabel = uiState.translations.phoneCodeLabel,
                phoneNumberLabel = uiState.translations.phoneLabel,
                phoneNumberCountryHint = uiState.translations.phoneNumberCountryHint,
                errorMessage = uiState.translations.phoneNumberErrorMessage,
                isError = toBeSaved.value ?: uiState.phoneField.isInvalid,
                checkboxLabel = uiState.translations.saveToAccountLabel,
                submitButtonTitle = uiState.translations.saveButton,
                cancelButtonLabel = uiState.translations.cancelButtonContentDescription,
                onSubmitAddress = {
                    isPhoneNumberValid.value = !uiState.phoneField.required || phoneNumber.value.isNotBlank()
                    if (isPhoneNumberValid.value) {
                        // The phone code may be null here; only a blank number on a required field
                        // blocks submission.
                        val addressAction = DeliveryPhoneQasAction.SubmitPhoneNumber(
                            phoneCode = selectedPhoneCode.value,
                            phoneNumber = phoneNumber.value
                        )
                        viewModel.process(addressAction)
                    }
                },
                onCountryOptionNavigate = {
                    viewModel.emit(DeliveryPhoneQasEvent.CountryPickerPressed)
                },
                onPhoneNumberChange = { code, number ->
                    selectedPhoneCode.value = code
                    phoneNumber.value = number
                },
                onCheckedChange = {
                    isPhoneNumberValid.value = true
                },
                onCancel = onCancel,
                isRequired = uiState.phoneField.required
            )
        }
    }
}
