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
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEffect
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
    val selectedPhoneCode = remember { mutableStateOf<String?>(null) }
    val phoneNumber = remember { mutableStateOf<String?>(null) }
    // The sheet's save-to-account box starts checked.
    val saveToAccount = remember { mutableStateOf(true) }
    // Keyed on params, so the view model reloads whenever a different params value arrives.
    LaunchedEffect(params) {
        viewModel.emit(DeliveryPhoneQasEvent.ViewAppeared(params))
    }
    // Keyed on a constant, so it starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(true) {
        viewModel.state.collect { state.value = it }
    }
    // The view model's only navigation is the country list, which this dialog opens itself; a
    // valid number comes back formatted and is handed to the caller.
    LaunchedEffect(true) {
        viewModel.effect.collect {
            when (it) {
                is DeliveryPhoneQasEffect.Navigation -> countryOptionNavigate.invoke(selectedPhoneCode.value ?: "")
                is DeliveryPhoneQasEffect.PhoneNumberSubmitted -> onPhoneNumberSubmitted.invoke(it.formattedPhoneNumber)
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
                    idPath = screenName,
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
            val field = uiState.phoneField
            val translations = uiState.translations
            // The code chosen in the country list arrives with the state.
            LaunchedEffect(field.phoneCode) {
                selectedPhoneCode.value = field.phoneCode
            }
            PhoneNumberInputQAS(
                idPath = screenName,
                primaryButtonLabel = translations.saveButton,
                primaryButtonAction = {
                    viewModel.emit(
                        DeliveryPhoneQasEvent.Submit(
                            field.copy(phoneCode = selectedPhoneCode.value, value = phoneNumber.value ?: field.value),
                            saveToAccount.value
                        )
                    )
                },
                title = translations.title,
                detailsText = translations.body,
                countryValue = field.phoneCode,
                phoneNumberValue = phoneNumber.value ?: field.value,
                countryLabel = translations.phoneCodeLabel,
                countryPlaceholder = translations.phoneNumberCountryHint,
                phoneNumberLabel = translations.phoneLabel,
                phoneNumberValidationErrorLabel = translations.phoneNumberErrorMessage,
                isError = field.isInvalid,
                onCountrySelected = { viewModel.emit(DeliveryPhoneQasEvent.CountryPickerPressed) },
                onPhoneNumberChange = { code, number ->
                    selectedPhoneCode.value = code.ifEmpty { null }
                    phoneNumber.value = number
                },
                savePhoneLabel = translations.saveToAccountLabel,
                onSaveToAccountChange = { saveToAccount.value = it },
                cancelButtonContentDescription = translations.cancelButtonContentDescription,
                onCancel = onCancel,
                isEnabled = !field.readOnly,
            )
        }
    }
}
