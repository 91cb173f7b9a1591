package com.ralnotra.compose.feature.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.presentation.resetpassword.ResetPasswordState
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
/**
 * Renders the Reset Password Information screen.
 *
 * This composable displays informational content for the reset password
 * process. It includes a header, instructions and an action button.
 *
 * Layout:
 * - Page header
 * - Descriptive text about the reset password process
 * - Button pinned below the scrollable content
 *
 * State handling:
 * - [state] provides the localized UI content
 * - [viewModel] handles the button click
 *
 * @param modifier Modifier applied to the root container
 * @param idPath Base identifier path; the composable's name is appended to it
 * @param state Current UI state containing localized text and action text
 * @param viewModel ViewModel responsible for handling reset password actions
 */
fun ResetPasswordInformationContent(
    modifier: Modifier,
    idPath: String,
    state: ResetPasswordState.ResetPasswordInformation,
    viewModel: ResetPasswordViewModel
) {
    // The anonymous object's enclosing method is this function, so reflection yields its name at
    // runtime; orEmpty keeps the path buildable when no name is available.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // Every child below gets this same path, so their identifiers share this screen's segment.
    val path = "$idPath/$composableName"

    ConstraintLayout(modifier = modifier) {
        val (containerRef, buttonRef) = createRefs()
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(containerRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonRef.top)
                    // Bounding the column between the parent top and the button top makes its
                    // height the space left above the button. Scrolling happens inside that area,
                    // so long text never runs under the button.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PageHeader(
                idPath = path,
                title = state.translations.resetPasswordHeader,
                image = {}
            )

            showVerticalSpacer(SpatialSystem.large)

            TextMediumRegular(
                idPath = path,
                text = state.resetPasswordInformationSupportText,
                modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
            )

            showVerticalSpacer(SpatialSystem.large)

            TextMediumRegular(
                idPath = path,
                text = state.translations.resetPasswordInformationSupportContinuationText,
                modifier = Modifier.padding(horizontal = SpatialSystem.xxlarge.value.dp)
            )

            // Keeps a gap between the last text and the button when scrolled to the end.
            VerticalSpacer(SpatialSystem.large.value.dp)
        }

        ButtonContainer(
            idPath = path,
            primaryText = state.translations.resetPasswordInformationButtonText,
            onPrimaryClick = { viewModel.emit(ResetPasswordEvent.ResetPasswordInformationContinue) },
            modifier = Modifier.constrainAs(buttonRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Anchored to the parent bottom, outside the scrolling column, so the button stays
                // visible at any scroll position.
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
