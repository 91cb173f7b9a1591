/*
 * Renders a debug screen that drives a view model through four actions: device registration,
 * login, account registration, and one-time-password submission. The outer composable copies the
 * view model's state flow into a local holder, shows each ShowMessage effect as a toast, and emits
 * ViewAppeared with the screen params after launching both collectors. It then chooses a loader,
 * an error screen with retry, or the form, based on the state type. The form keeps typed text
 * locally and sends it only when a button is pressed, by copying it into the field objects from
 * the current state and emitting the matching event. The three field composables map a field's
 * validity and first message onto shared input components.
 */
package com.ralnotra.compose.feature.c3authenticationtest

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Password
import com.ralnotra.compose.ui.figmacomponents.TextField
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.login.c3Auth.C3AuthFields
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEffect
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestState
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * params is passed unchanged in every ViewAppeared event, both on first appearance and on retry
 * from the error screen. isTabBarVisible is written into the shared tab bar delegate when the
 * effect starts, not on every recomposition.
 */
@Composable
fun C3AuthenticationTestScreen(
    viewModel: C3AuthenticationTestViewModel,
    tabBarDelegate: TabBarDelegate,
    isTabBarVisible: Boolean,
    navigationButton: NavigationButton,
    navController: NavController,
    params: String
) {
    // Reads the name of the enclosing function by reflection on a local anonymous object, then
    // passes it through simplifyMethodName. If no enclosing method is found, the id is an empty
    // string. Every child gets this value as its id prefix.
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Holds a copy of the view model's current state, taken once on first composition. Later
    // screen updates reach the UI only by writing to this holder, which the effect below does.
    val state = remember { mutableStateOf(viewModel.state.value) }
    val context = LocalContext.current

    // The key is the remembered holder, which stays the same object across recompositions. So this
    // block runs once when the screen enters composition, and its collectors are cancelled when
    // the screen leaves.
    LaunchedEffect(state) {
        tabBarDelegate.showTabBar.value = isTabBarVisible
        // Each state the view model publishes replaces the holder's value, which recomposes the
        // when below.
        launch { viewModel.state.collect { state.value = it } }
        // Each request's outcome is shown as a toast.
        launch {
            // Only ShowMessage effects are acted on; every other effect type is collected and
            // dropped.
            viewModel.effect.collect {
                if (it is C3AuthenticationTestEffect.ShowMessage) Toast.makeText(context, it.response, Toast.LENGTH_LONG).show()
            }
        }
        // Runs after both collectors are launched, as the first request for screen data. The error
        // screen's retry sends the same event with the same params.
        viewModel.emit(C3AuthenticationTestEvent.ViewAppeared(params))
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    ) {
        // The content reference is attached to whichever branch of the when is showing, always
        // anchored below the top bar.
        val (
            topBar,
            content
        ) = createRefs()
        // The back button pops the navigation back stack, and the headline is fixed text.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
            },
            navigationButtonType = navigationButton,
            onClick = navController::popBackStack,
            headline = "C3 authentication debug screen",
        )

        // state.value is read into a local val because a read through the holder cannot be
        // smart-cast. The val lets each branch use the subtype's own members, such as errorState
        // or the field lists.
        when (val stateReference = state.value) {
            is C3AuthenticationTestState.Loading -> FullScreenLoader(
                idPath,
                Modifier.constrainAs(content) {
                    top.linkTo(topBar.bottom)
                })

            is C3AuthenticationTestState.GenericError -> CommonErrorScreen(
                idPath,
                Modifier.constrainAs(content) {
                    top.linkTo(topBar.bottom)
                },
                state = stateReference.errorState,
                clickAction = { viewModel.emit(C3AuthenticationTestEvent.ViewAppeared(params)) }
            )

            is C3AuthenticationTestState.C3Auth -> C3AuthenticationTestContent(
                parentPath = idPath,
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(topBar.bottom)
                },
                viewModel = viewModel,
                stateReference
            )

        }
    }
}

/**
 * The form, shown only while the state is C3Auth. Its five text holders are remembered inside this
 * composable. If the state moves to Loading or GenericError, the form leaves composition and all
 * typed text is lost; it comes back empty when C3Auth returns.
 */
@Composable
private fun C3AuthenticationTestContent(
    parentPath: String,
    modifier: Modifier,
    viewModel: C3AuthenticationTestViewModel,
    stateReference: C3AuthenticationTestState.C3Auth
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Buttons and inputs get an id made of the parent id, a slash and this function's simplified
    // name. For example, parent X and name Y give X/Y.
    val path = "$parentPath/$composableName"
    // The login email and password. Registration keeps its own pair below, so typing in one form
    // never changes the other.
    val email = remember {
        mutableStateOf("")
    }
    val password = remember {
        mutableStateOf("")
    }

    val registerEmail = remember {
        mutableStateOf("")
    }

    val registerPassword = remember {
        mutableStateOf("")
    }

    // OTP text is sent only through the OTP button.
    val otp = remember {
        mutableStateOf("")
    }

    // imePadding adds space for the soft keyboard, so the scrolling column stays above it.
    ConstraintLayout(
        modifier = modifier
            .imePadding()
    ) {
        // Vertical scrolling lets all four sections be reached when together they are taller than
        // the screen.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Headline2(
                parentPath,
                text = "Device registration",
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
            )
            // Device registration needs no input from the form.
            FloatingLargePrimary(
                idPath = path,
                modifier = Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                label = "register device",
                onClick = { viewModel.emit(C3AuthenticationTestEvent.DeviceRegistrationSubmit) }
            )
            Divider()
            Headline2(
                parentPath,
                text = "Login information",
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
            )
            // Inputs are drawn in the order of the state's loginFields. Every Email entry is bound
            // to the single email holder and every Password entry to the single password holder,
            // so two entries of the same kind would show the same text. Otp entries draw nothing
            // here, because the one-time password has its own section.
            stateReference.loginFields.forEach { field ->
                when (field) {
                    is C3AuthFields.Email -> {
                        EmailField(
                            idPath = path,
                            field = field,
                            value = email.value,
                            onChanged = { email.value = it }
                        )
                    }

                    is C3AuthFields.Password -> {
                        PasswordField(
                            idPath = path,
                            field = field,
                            value = password.value,
                            onChanged = { password.value = it }
                        )
                    }

                    is C3AuthFields.Otp -> {
                    }
                }
            }
            // Sends the state's login fields with the typed text copied in. Inputs the user never
            // touched are sent as empty strings. The field objects come from the state as last
            // composed.
            FloatingLargePrimary(
                idPath = path,
                modifier = Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                label = "submit login",
                onClick = {
                    viewModel.emit(C3AuthenticationTestEvent.LoginSubmit(stateReference.loginFields.filledWith(email.value, password.value)))
                }
            )
            Divider()

            Headline2(
                parentPath,
                text = "registration information",
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
            )
            // Follows the same rules as the login list, but binds to the registration holders.
            stateReference.registerFields.forEach { field ->
                when (field) {
                    is C3AuthFields.Email -> {
                        EmailField(
                            idPath = path,
                            field = field,
                            value = registerEmail.value,
                            onChanged = { registerEmail.value = it }
                        )
                    }

                    is C3AuthFields.Password -> {
                        PasswordField(
                            idPath = path,
                            field = field,
                            value = registerPassword.value,
                            onChanged = { registerPassword.value = it }
                        )
                    }

                    is C3AuthFields.Otp -> {
                    }
                }
            }
            // Builds the event from registerFields and the registration holders only. Login text
            // never reaches this event.
            FloatingLargePrimary(
                idPath = path,
                modifier = Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                label = "submit registration",
                onClick = {
                    viewModel.emit(C3AuthenticationTestEvent.RegistrationSubmit(stateReference.registerFields.filledWith(registerEmail.value, registerPassword.value)))
                }
            )

            Divider()

            Headline2(
                parentPath,
                text = "One time password information",
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp
                )
            )

            // otpField is a single field, not a list, so exactly one OTP input is always drawn.
            stateReference.otpField.let {
                OtpField(
                    idPath = path,
                    field = it,
                    value = otp.value,
                    onChanged = { otp.value = it }
                )
            }

            // The state's otpField is updated with the typed text, and the result is sent as the
            // Otp event.
            FloatingLargePrimary(
                idPath = path,
                modifier = Modifier
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp
                    ),
                label = "submit otp",
                onClick = {
                    viewModel.emit(C3AuthenticationTestEvent.Otp(stateReference.otpField.update(otp.value)))
                }
            )
        }
    }
}

// The form's fields with the typed email and password put in; other fields stay as they are.
private fun List<C3AuthFields<*>>.filledWith(email: String, password: String): List<C3AuthFields<*>> =
    map {
        // This when returns a value and has no else branch, so it compiles only while these three
        // cases cover every kind of C3AuthFields. For example, the list [Email, Password, Otp]
        // with "a@b" and "pw" becomes [Email updated with "a@b", Password updated with "pw", the
        // same Otp].
        when (it) {
            is C3AuthFields.Email -> it.update(email)
            is C3AuthFields.Password -> it.update(password)
            is C3AuthFields.Otp -> it
        }
    }

/**
 * The input is shown in error whenever the field is invalid. Only the first of the field's
 * messages is shown, and with no messages the error text is null. The email keyboard and autofill
 * content type apply, and the Next key is offered.
 */
@Composable
fun EmailField(
    idPath: String,
    field: C3AuthFields.Email,
    value: String,
    onChanged: (String) -> Unit
) {
    TextField(
        idPath = idPath,
        modifier = Modifier.padding(
            start = SpatialSystem.xxlarge.value.dp,
            top = SpatialSystem.medium.value.dp,
            end = SpatialSystem.xxlarge.value.dp,
            bottom = SpatialSystem.xsmall.value.dp
        ),
        isError = !field.isValid,
        errorMessage = field.messages.firstOrNull()?.text,
        text = value,
        onTextChange = onChanged,
        label = "email",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        contentType = ContentType.EmailAddress,
    )
}


/**
 * Uses the same validity and first-message mapping as EmailField. It has a numeric password
 * keyboard with a Go key, uniform padding, and no autofill content type.
 */
@Composable
fun OtpField(
    idPath: String,
    field: C3AuthFields.Otp,
    value: String,
    onChanged: (String) -> Unit
) {
    TextField(
        idPath = idPath,
        modifier = Modifier.padding(SpatialSystem.xxlarge.value.dp),
        0.dp,
        text = value,
        label = "One time password",
        isError = !field.isValid,
        errorMessage = field.messages.firstOrNull()?.text,
        onTextChange = onChanged,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Go,
        ),
    )
}

/**
 * The field's invalid flag is passed as skipValidation, and its first message becomes helper text.
 * Password rules are hidden, and the keyboard offers a Send key. The typed value is not passed in
 * here; only changes flow out through onChanged.
 */
@Composable
fun PasswordField(
    idPath: String,
    field: C3AuthFields.Password,
    value: String,
    onChanged: (String) -> Unit
) {
    Password(
        idPath = idPath,
        modifier = Modifier.padding(
            start = SpatialSystem.xxlarge.value.dp,
            end = SpatialSystem.xxlarge.value.dp,
            bottom = SpatialSystem.medium.value.dp,
        ),
        label = "password",
        skipValidation = !field.isValid,
        showPasswordButtonDescription = "",
        hidePasswordButtonDescription = "",
        onValueChange = onChanged,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Send
        ),
        helperText = field.messages.firstOrNull()?.text,
        showRules = false,
    )
}
