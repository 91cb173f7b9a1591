/*
 * Shows a user-review prompt as a horizontal quick action sheet with primary and secondary
 * buttons, whose body holds a dismiss button, an illustration picked by review type, a headline
 * and body text. Each composable builds its test-id path by appending its own reflected method
 * name to the path it receives and hands that path to every child, so ids nest from UserReviewQAS
 * down into UserReviewContent.
 */
package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheet
import com.ralnotra.compose.ui.figmacomponents.QuickActionSheetVersion
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.userReview.UserReviewState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun UserReviewQAS(
    idPath: String,
    title: String,
    detailsText: String,
    primaryButtonLabel: String,
    type: UserReviewState.UserReviewType,
    secondaryButtonLabel: String?,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: (() -> Unit),
    onDismissPressed: () -> Unit,
) {

    // The anonymous object's enclosing method is the composable itself, so its name is read by
    // reflection; if that lookup yields null the name is empty and the path ends in a bare slash.
    val composableName: String =
        object {}.javaClass.enclosingMethod?.name?.let {
            simplifyMethodName(it)
        } ?: ""
    // For example, an idPath of "Home" gives "Home/" followed by the simplified name of this
    // function.
    val path = "$idPath/$composableName"

    // The button labels and actions pass straight through, while title, details, type and dismiss
    // callback go only to the content lambda.
    QuickActionSheet(
        idPath = path,
        modifier = Modifier.background(Colors.backgroundSecondary()),
        version = QuickActionSheetVersion.HORIZONTAL,
        primaryText = primaryButtonLabel,
        secondaryText = secondaryButtonLabel,
        primaryAction = primaryButtonAction,
        secondaryAction = secondaryButtonAction,
        content = {
            UserReviewContent(path, title, type, detailsText, onDismissPressed)
        },
    )
}

@Composable
fun UserReviewContent(
    idPath: String,
    title: String,
    type: UserReviewState.UserReviewType,
    text: String,
    onDismissPressed: () -> Unit,
) {
    // Same reflective naming as in UserReviewQAS, so this segment is appended after the sheet's
    // own segment.
    val composableName: String =
        object {}.javaClass.enclosingMethod?.name?.let {
            simplifyMethodName(it)
        } ?: ""
    val path = "$idPath/$composableName"

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DismissButton(path, onDismissPressed, "")
        VerticalSpacer(5.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fixed 60dp width and 60–75dp height bound the animation so it cannot push the text
            // below it further down.
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .heightIn(min = 60.dp, max = 75.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                DynamicIllustration(
                    idPath = path,
                    variant = when (type) {
                        UserReviewState.UserReviewType.REVIEW -> LottieAnimationVariant.LOTTIE_FRIES_FULL_CONTINUOUS
                        UserReviewState.UserReviewType.FEEDBACK -> LottieAnimationVariant.LOTTIE_FRIES_TILTED_CONTINUOUS
                    },
                )
            }
        }
        Headline2(
            idPath = path,
            text = title,
        )
        // Bottom padding comes from the design token scale, while the 18dp top gap is fixed.
        TextMediumRegular(
            idPath = path,
            text = text,
            modifier = Modifier
                .padding(bottom = SpatialSystem.xxlarge.value.dp, top = 18.dp),
        )
    }
}
