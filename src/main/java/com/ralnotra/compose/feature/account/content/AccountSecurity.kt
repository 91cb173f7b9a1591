/*
 * Renders the account security page as a lazy list of two items: a header with the title and key
 * image, then a padded block holding a status label, a description, a spacer and a button. Every
 * visible string comes from state.translations, and the page keeps no state of its own. The only
 * interaction is the button, which emits ChangePasswordPressed on the passed view model. All child
 * components share one test id built from idPath and this composable's name.
 */
package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.LabelWithLeftIcon
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronRight24
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess20
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMKey
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import shared.utils.simplifyMethodName

/**
 * The account security page: header, the two-factor status line with its description, and the
 * change-password button.
 */
@Composable
fun AccountSecurity(
    idPath: String,
    state: AccountDetailsState.AccountSecurity,
    viewModel: AccountDetailsViewModel,
    modifier: Modifier = Modifier,
) {
    // Name of this composable, taken from the method that encloses the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Every child gets this same prefix. For idPath "account" and a simplified name "Sec" it is
    // "account/Sec"; if enclosingMethod is null, the id ends in a bare slash.
    val testId = "$idPath/$composableName"

    // The corner-radius token is taken as a dp count. The shape is rebuilt on each recomposition,
    // not remembered, and it is used only to clip the status label.
    val cornerRadius = RoundedCornerShape(Dp(CornerRadius.s.value))
    LazyColumn(
        modifier = modifier,
        content = {
            item {
                PageHeader(
                    idPath = testId,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    title = state.translations.accountSecurityTitle,
                    image = { Icons.ImSqMKey() },
                )
            }
            item {
                // Horizontal padding uses the xxlarge token and vertical padding uses the large
                // one, so the label, text and button share the same left edge.
                Column(
                    modifier = Modifier.padding(
                        horizontal = SpatialSystem.xxlarge.value.dp,
                        vertical = SpatialSystem.large.value.dp,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LabelWithLeftIcon(
                        idPath = testId,
                        modifier = Modifier.clip(cornerRadius),
                        icon = { Icons.IcStatusSuccess20() },
                        consentText = state.translations.accountSecuritySubtitle,
                    )
                    // The top padding sets the gap between the label and the description, and the
                    // colour is the theme's secondary foreground.
                    TextMediumRegular(
                        idPath = testId,
                        text = state.translations.accountSecurityDescription,
                        modifier = Modifier.padding(top = SpatialSystem.xxlarge.value.dp),
                        color = Colors.foregroundSecondary(),
                    )
                    VerticalSpacer(SpatialSystem.xxlarge.value.dp)
                    // The click only emits ChangePasswordPressed; what happens next is up to the
                    // view model.
                    FloatingJustifiedLargeSecondary(
                        idPath = testId,
                        labelOne = state.translations.accountSecurityButtonText,
                        trailingIcon = { Icons.IcChevronRight24() },
                        onClick = { viewModel.emit(AccountDetailsEvent.ChangePasswordPressed) },
                    )
                }
            }
        },
    )
}
