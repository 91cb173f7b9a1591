/*
 * Shows the C3Mfa screen from a view model's state flow and its one-shot effect flow. The screen
 * shows one of three things: a full-screen loader, a common error screen with retry, or the loaded
 * content, which is a hero image, a body text with the user's email in bold, and two mail buttons.
 * Effects are copied into remembered holders, and the dialogs and snackbar read and clear those
 * holders. Each lifecycle resume sends ViewAppeared with the screen params. In landscape the body
 * sits beside the image and the buttons sit inline; in portrait they are stacked.
 */
package com.galsavik.account

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.account.ui.MailAppSelectorDialog
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.NativeAlertDialog
import com.galsavik.ui.components.ButtonGroupDefaults
import com.galsavik.ui.components.ButtonText
import com.galsavik.ui.components.ButtonTextDefaults
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.Oversheet
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.gmao.design_assets.Assets
import com.galsavik.account.util.MailApp
import com.galsavik.account.util.MailAppUtils
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import com.ralnotra.presentation.c3mfa.C3MfaEvent
import com.ralnotra.presentation.c3mfa.C3MfaState
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.extensions.rememberLifecycleEvent
import shared.utils.simplifyMethodName

/**
 * Picks the view for the current state and draws the snackbar over it. The params string is passed
 * unchanged in every ViewAppeared event, both on resume and on error retry.
 */
@Composable
fun C3MfaScreen(
    viewModel: C3MfaViewModel,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    params: String
) {
    val context: Context = LocalContext.current
    // Screen id taken from the name of this enclosing function
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // By default collectAsStateWithLifecycle only collects while the lifecycle is at least
    // STARTED, so state changes made in the background show up when the screen returns.
    val state: C3MfaState by viewModel.state.collectAsStateWithLifecycle()
    val event: Lifecycle.Event = rememberLifecycleEvent()

    // These holders are remembered here, above the state branch, so their values outlive switches
    // between Loading and C3Mfa. The dialogs that read them are only composed inside the loaded
    // screen, so they show only while that state is displayed.
    val errorState = remember { mutableStateOf<C3MfaEffect.ShowErrorInfoAlert?>(null) }
    val mailAppSelectorState = remember { mutableStateOf<C3MfaEffect.ShowMailAppSelector?>(null) }
    val mailApps = remember { mutableStateOf<List<MailApp>>(emptyList()) }
    val snackbarMessageState = remember { mutableStateOf<String?>(null) }
    // This is true when the latest mail app selector effect found no installed mail apps.
    val noMailAppsDialogState = remember { mutableStateOf(false) }

    // Keyed on showTabBar, so the delegate is written again whenever the flag changes.
    LaunchedEffect(showTabBar) {
        tabBarDelegate.showTabBar.value = showTabBar
    }

    // Keyed on Unit, so a single collector starts when the screen enters composition and is
    // cancelled when it leaves. Effect types not listed below are ignored.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is C3MfaEffect.ShowErrorInfoAlert -> errorState.value = effect
                is C3MfaEffect.ShowMailAppSelector -> {
                    // Both dialogs read the same selector effect. The installed apps are queried
                    // before any holder is set. With zero apps, the selector dialog stays hidden
                    // because it needs a non-empty list, and the no-mail-apps dialog shows the
                    // effect's error texts. With one or more apps, only the selector dialog shows.
                    val apps = MailAppUtils.getInstalledMailApps(context)
                    mailAppSelectorState.value = effect
                    noMailAppsDialogState.value = apps.isEmpty()
                    mailApps.value = apps
                }
                is C3MfaEffect.ShowSnackBar -> snackbarMessageState.value = effect.text
                else -> Unit
            }
        }
    }

    // This effect restarts on each new lifecycle event, but only ON_RESUME emits. It fires on the
    // first display and again on every return to the foreground, for example after the user comes
    // back from a mail app.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3MfaEvent.ViewAppeared(params))
        }
    }

    when (val s = state) {
        is C3MfaState.C3Mfa -> C3MfaLoadedScreen(
            idPath,
            s,
            context,
            viewModel,
            errorState,
            mailAppSelectorState,
            mailApps,
            noMailAppsDialogState
        )
        is C3MfaState.Loading -> FullScreenLoader(idPath = idPath)
        is C3MfaState.GenericError -> {
            // Retry sends the same ViewAppeared event with the same params that a resume would
            // send.
            CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = s.errorState,
                clickAction = { viewModel.emit(C3MfaEvent.ViewAppeared(params)) },
            )
        }
    }

    // The snackbar is composed after the state branch inside a full-size box aligned to the bottom
    // centre, so it draws over whichever state view is showing. Closing it sets the holder to
    // null, which removes it.
    val currentMessage = snackbarMessageState.value
    if (currentMessage != null) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimensions.m, vertical = Dimensions.m),
                contentAlignment = Alignment.TopStart
            ) {
                Snackbar(
                    message = snackbarMessageState.value ?: "",
                    onClose = { snackbarMessageState.value = null },
                    contentDescription = snackbarMessageState.value ?: ""
                )
            }
        }
    }
}

/**
 * Composes the three dialogs before the content. Each dialog draws only while its holder is set.
 */
@Composable
private fun C3MfaLoadedScreen(
    idPath: String,
    mfa: C3MfaState.C3Mfa,
    context: Context,
    model: C3MfaViewModel,
    errorState: MutableState<C3MfaEffect.ShowErrorInfoAlert?>,
    mailAppSelectorState: MutableState<C3MfaEffect.ShowMailAppSelector?>,
    mailApps: MutableState<List<MailApp>>,
    noMailAppsDialogState: MutableState<Boolean>
) {
    ErrorDialog(errorState = errorState)
    MailAppSelectorDialogContent(
        selectorState = mailAppSelectorState,
        mailApps = mailApps,
        context = context
    )
    NoMailAppsDialogContent(
        noMailAppsDialogState = noMailAppsDialogState,
        mailAppSelectorState = mailAppSelectorState
    )

    // Keying remember on the view model keeps the same lambda instances across recompositions. New
    // instances are made only if a different view model is passed in.
    val onPrimaryClick = remember(model) { { model.emit(C3MfaEvent.OpenMailAppPressed) } }
    val onConfirmClick = remember(model) { { model.emit(C3MfaEvent.SendNewLinkPressed) } }
    val onBackClick = remember(model) { { model.emit(C3MfaEvent.BackButtonPressed) } }
    val onNotYouClick = remember(model) { { model.emit(C3MfaEvent.NotYouPressed) } }

    C3MfaScreenContent(
        idPath = idPath,
        mfa = mfa,
        onPrimaryClick = onPrimaryClick,
        onConfirmClick = onConfirmClick,
        onBackClick = onBackClick,
        onNotYouClick = onNotYouClick,
    )
}

/**
 * Lays out the loaded content inside a sheet whose back action sends BackButtonPressed.
 */
@Composable
private fun C3MfaScreenContent(
    idPath: String,
    mfa: C3MfaState.C3Mfa,
    onPrimaryClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onBackClick: () -> Unit,
    onNotYouClick: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Rotation changes the configuration, which recomposes this function and switches the layout
    // branch below.
    val isLandscape = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    // The screen's column scrolls itself: a scrolling sheet would measure it with unbounded height, which throws.
    Oversheet(
        idPath = idPath,
        modifier = Modifier.imePadding(),
        title = mfa.translations.mfaHeaderTitle,
        onLeftClick = onBackClick,
        isScrollable = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val heroImage = mfa.heroImageName
            // In landscape, the body column and the image each get weight 1f, so they split the
            // row width evenly. In portrait, the image spans the full width above the body.
            if (isLandscape) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Body(
                            idPath = idPath,
                            mfa = mfa,
                            onNotYouClick = onNotYouClick
                        )
                    }
                    HeroImage(
                        assetName = heroImage,
                        modifier = Modifier.weight(1f)
                    )
                }
            } else {
                HeroImage(
                    assetName = heroImage,
                    modifier = Modifier.fillMaxWidth()
                )
                VerticalSpacer(height = Dimensions.m)
                Body(
                    idPath = idPath,
                    mfa = mfa,
                    onNotYouClick = onNotYouClick
                )
            }

            VerticalSpacer(height = Dimensions.m)

            MailOptionsButtons(
                idPath = idPath,
                isLandscape = isLandscape,
                mfa = mfa,
                onPrimaryClick = onPrimaryClick,
                onConfirmClick = onConfirmClick
            )
        }
    }
}

/**
 * Both confirming and dismissing clear the holder. The dialog then stays hidden until the next
 * ShowErrorInfoAlert effect.
 */
@Composable
private fun ErrorDialog(
    errorState: MutableState<C3MfaEffect.ShowErrorInfoAlert?>
) {
    val error = errorState.value
    if (error != null) {
        NativeAlertDialog(
            title = error.title,
            message = error.message,
            confirmButtonText = "Ok",
            onDismiss = { errorState.value = null },
            onConfirm = { errorState.value = null }
        )
    }
}

@Composable
private fun HeroImage(
    assetName: String,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .padding(top = Dimensions.m, bottom = Dimensions.m),
        contentAlignment = Alignment.Center
    ) {
        // When the lookup returns null, nothing is drawn and only the padded box remains.
        Assets.getAssetByName(assetName)?.toImage()
    }
}

/**
 * Choosing an app starts that package's launch intent. If the package manager returns no launch
 * intent, the choice does nothing. Only dismissing clears the selector holder.
 */
@Composable
private fun MailAppSelectorDialogContent(
    selectorState: MutableState<C3MfaEffect.ShowMailAppSelector?>,
    mailApps: MutableState<List<MailApp>>,
    context: Context
) {
    val selector = selectorState.value
    if (selector != null && mailApps.value.isNotEmpty()) {
        MailAppSelectorDialog(
            title = selector.title,
            mailApps = mailApps.value,
            onMailAppSelected = { app: MailApp ->
                context.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?.let { context.startActivity(it) }
            },
            onDismiss = { selectorState.value = null }
        )
    }
}

/**
 * Both buttons take their enabled and loading flags from the state. The same two slots are placed
 * into an inline group in landscape and a stacked group in portrait.
 */
@Composable
private fun MailOptionsButtons(
    idPath: String,
    isLandscape: Boolean,
    mfa: C3MfaState.C3Mfa,
    onPrimaryClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    val magicLinkEmailPrimaryButton: @Composable () -> Unit = {
        ButtonDefault(
            idPath = idPath,
            label = mfa.translations.openMailAppButtonText,
            onClick = onPrimaryClick,
            enabled = mfa.openMailAppButton.isEnabled,
            loading = mfa.openMailAppButton.isLoading,
        )
    }
    val openOtherEmailButton: @Composable () -> Unit = {
        ButtonDefault(
            label = mfa.translations.sendANewLinkButtonText,
            idPath = idPath,
            onClick = onConfirmClick,
            style = ButtonDefaults.Secondary.Medium,
            enabled = mfa.sendANewLinkButton.isEnabled,
            loading = mfa.sendANewLinkButton.isLoading,
        )
    }

    if (isLandscape) {
        ButtonGroupDefaults.InlineDefault(
            testTag = idPath,
            primary = magicLinkEmailPrimaryButton,
            secondary = openOtherEmailButton
        )
    } else {
        ButtonGroupDefaults.StackedDefault(
            testTag = idPath,
            primary = magicLinkEmailPrimaryButton,
            secondary = openOtherEmailButton
        )
    }
}

@Composable
private fun Body(
    idPath: String,
    mfa: C3MfaState.C3Mfa,
    onNotYouClick: () -> Unit
) {
    val styleSpan = androidx.compose.ui.text.SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)

    val string = androidx.compose.ui.text.buildAnnotatedString {
        val text = mfa.translations.emailText
        val email = mfa.userEmail
        val emailTag = "{email}"
        val index = text.indexOf(emailTag)
        if (index >= 0) {
            append(text.substring(0, index))
            // The finally block pops the bold style even if the append throws, so the text after
            // the email is never left bold.
            val sw = pushStyle(styleSpan)
            try {
                append(email)
            } finally {
                pop(sw)
            }
            append(text.substring(index + emailTag.length))
        } else {
            append(text)
        }
    }
    Text(
        text = string,
        style = GalsaVikTypographyStyles.body18Regular,
    )

    VerticalSpacer(height = Dimensions.m)

    ButtonText(
        idPath = idPath,
        label = mfa.translations.notYouButtonText,
        icon = Assets.MonotoneIconsComponents.ArrowLeft,
        iconPlacement = ButtonTextDefaults.IconPlacement.Leading,
        onClick = onNotYouClick,
        style = ButtonTextDefaults.primaryExtraSmall
    )

    VerticalSpacer(height = Dimensions.m)

    Text(
        text = mfa.translations.magicLinkEmailDescriptionText,
        style = GalsaVikTypographyStyles.body18Regular,
    )
}

/**
 * Takes its title, message and button text from the current selector effect, and uses empty
 * strings when that holder is null. Closing the dialog resets only the flag; the selector holder
 * keeps its value.
 */
@Composable
private fun NoMailAppsDialogContent(
    noMailAppsDialogState: MutableState<Boolean>,
    mailAppSelectorState: MutableState<C3MfaEffect.ShowMailAppSelector?>
) {
    if (noMailAppsDialogState.value) {
        val selector = mailAppSelectorState.value
        NativeAlertDialog(
            title = selector?.errorMessageTitle ?: "",
            message = selector?.errorMessageText ?: "",
            confirmButtonText = selector?.errorButtonText ?: "",
            onDismiss = { noMailAppsDialogState.value = false },
            onConfirm = { noMailAppsDialogState.value = false }
        )
    }
}
