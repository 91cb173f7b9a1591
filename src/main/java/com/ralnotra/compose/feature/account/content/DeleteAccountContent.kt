/*
 * Renders the delete-account page of the account details flow as one non-scrolling column: a
 * header with the market logo, a notice text, a button and a terms link. The taps are not handled
 * here. Each one is sent to AccountDetailsViewModel as an AccountDetailsEvent. The caller owns
 * showLogoutDialog, and while it holds true a logout confirmation dialog is composed on top of the
 * column. Both dialog buttons set it back to false.
 */
package com.ralnotra.compose.feature.account.content

import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.PathJoiner
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondary
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import mcdonalds.dataprovider.UserPrefManager
import org.koin.compose.koinInject
import shared.utils.simplifyMethodName

/**
 * Every visible string comes from state.translations. selectedMarketAndLanguage is used only to
 * pick the logo, by market id and a language code that may be null.
 */
@Composable
fun DeleteAccountContent(
    idPath: String,
    modifier: Modifier,
    state: AccountDetailsState.DeleteAccount,
    viewModel: AccountDetailsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    showLogoutDialog: MutableState<Boolean>
) {
    // An anonymous object's class records the JVM method it was created in, so enclosingMethod
    // yields this function's own compiled method; this reflection runs again on every
    // recomposition.
    val caller = object {}.javaClass.enclosingMethod
    // If the method or its name is null, the name falls back to an empty string instead of
    // failing.
    val methodName = caller?.name?.let { simplifyMethodName(it) } ?: ""
    // The derived path goes to the header, notice text, button and link, while the logo and the
    // dialog receive the caller's idPath unchanged; for example an idPath of "account" is passed
    // as PathJoiner.join("account", "/", name) with the simplified function name.
    val path = PathJoiner.join(idPath, "/", methodName)

    // Children stack from the top with start alignment, and each child below the header sets its
    // own xxlarge horizontal padding instead of the Column padding them all.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Page Header
        PageHeader(
            title = state.translations.deleteAccountTitle,
            idPath = path,
            image = {
                Icons.MymDrawable(
                    idPath = idPath,
                    category = selectedMarketAndLanguage.marketId,
                    tag = selectedMarketAndLanguage.language?.languageCode,
                    variant = MymVariant.LOGO,
                )
            }
        )

        // Deletion Notice Text
        TextMediumRegular(
            modifier = Modifier
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top =SpatialSystem.medium.value.dp
                ),
            text = state.translations.deleteAccountDescription,
            idPath = path
        )

        // Redirect button
        FloatingJustifiedLargeSecondary(
            modifier = Modifier
                .padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top =SpatialSystem.xxlarge.value.dp
                ),
            idPath = path,
            labelOne = state.translations.deleteAccountRedirect,
            onClick = { viewModel.emit(AccountDetailsEvent.DeleteAccountButtonPressed) },
            leadingIcon = {

            }
        )

        // Terms and Conditions
        TextLink(
            modifier = Modifier
                .padding(
                   start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top =SpatialSystem.xxlarge.value.dp
                ),
            idPath = path,
            label = state.translations.termsAndConditionsLinkText,
            onClick = { viewModel.emit(AccountDetailsEvent.TermsAndConditionsLinkPressed) }
        )

        // Logoff Dialog
        if (showLogoutDialog.value) {
            // UserPrefManager is looked up from Koin only while the dialog is composed, so it is
            // not resolved at all when the dialog stays hidden.
            val userPrefManager = koinInject<UserPrefManager>()
            // Accepting first hides the dialog, then calls saveLogout, and only then emits
            // DeleteAccountLogoutPressed, so the preference call has returned before the view
            // model gets the event; cancelling only hides the dialog and emits nothing.
            McdAlertDialog(
                title = state.translations.logoutSubtitle,
                text = state.translations.logoutDescription,
                positiveButtonText = state.translations.logoutAcceptButtonText,
                positiveButtonClick = {
                    showLogoutDialog.value = false
                    userPrefManager.saveLogout() // clears the saved tax ID, as version A's compiled dialog does
                    viewModel.emit(AccountDetailsEvent.DeleteAccountLogoutPressed)
                },
                negativeButtonText = state.translations.logoutCancelButtonText,
                negativeButtonClick = { showLogoutDialog.value = false },
                idPath = idPath
            )
        }
    }
}
