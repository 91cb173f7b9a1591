package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.lazy.LazyColumn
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
 * Lists the account security rows. A row with an icon opens two-factor handling on tap, and a row
 * without one becomes a switch.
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
    // Every row below shares this one test id.
    val testId = "$idPath/$composableName"

    val cornerRadius = RoundedCornerShape(Dp(CornerRadius.s.value))
    LazyColumn(
        modifier = modifier,
        content = {
            item {
                // Every row is emitted inside one lazy item, so the rows are composed together
                // rather than one at a time as they scroll.
                state.items.forEach { item ->
                    when (item) {
                        is Item -> {
                            val icon = item.icon?.toFigmaResId()
                            val iconAccessibility = item.iconAccessibility?.accessibilityLabel ?: ""

                            if (icon != null) {
                                // The tap passes the row text, not its id, to the view model.
                                MyMcDVListItem(
                                    modifier = Modifier,
                                    testId = testId,
                                    shape = cornerRadius,
                                    shadow = Elevation.zero,
                                    color = item.title?.accessibilityLabel ?: item.text,
                                    header = item.text,
                                    icon = icon,
                                    accessibilityContentDescription = iconAccessibility,
                                ) { viewModel.emit(AccountDetailsEvent.ChangePasswordPressed) }

                            } else {
                                // A row with neither an icon nor supporting text renders nothing.
                                item.supportingText?.let {
                                    MyMcDVListItemSwitch(
                                        bodyText = item.supportingText,
                                        header = item.text,
                                        checkedState = item.isEnabled,
                                        testId = testId,
                                        accessibilityContentDescription =  item.title?.accessibilityLabel ?: item.text,
                                        fraction = .9f
                                    ) {
                                        // it is the new checked state of the switch, sent with the
                                        // row id.
                                        viewModel.emit(AccountDetailsEvent.ConsentOptionsSaved(item.id, it))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}
