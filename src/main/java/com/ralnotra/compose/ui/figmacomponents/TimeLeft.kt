/*
 * Shows the time remaining on a timer, coloured by how close it is to expiring, in a large
 * text-only form or a small form with a timer icon in front. Callers convert core TimerContent
 * with toTimeLeftData, which maps the expiration type to TimeLeftStatus. TimeLeft then picks the
 * colour from that status and the text style from TimerVersion. The formatted time string is both
 * the visible text and the accessibility description.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcTimer16
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.core.timer.TimerContent
import com.ralnotra.core.timer.TimerExpirationType
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun TimeLeft(
    idPath: String,
    modifier: Modifier = Modifier,
    timeLeftData: TimeLeftData,
    version: TimerVersion,
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Used both as this row's test tag and as the idPath passed to the headline; if no enclosing
    // method is found, the tag ends in a bare slash.
    val idPathWithComposableName = "$idPath/$composableName"

    // The when has no else branch, so any new TimeLeftStatus needs a branch here; the colour
    // applies to the text and, in the small version, to the icon.
    val textColor = when (timeLeftData.status) {
        TimeLeftStatus.ACTIVE -> Colors.foregroundPrimary()
        TimeLeftStatus.ABOUT_TO_TIMEOUT -> Colors.foregroundError()
        TimeLeftStatus.TIMED_OUT -> Colors.foregroundTertiary()
    }

    // Merging descendants makes the whole row a single accessibility node described by the
    // formatted time, instead of separate icon and text nodes.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) { contentDescription = timeLeftData.formattedTime }
            .testTag(idPathWithComposableName)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the small version gets the icon, and it is placed first so it sits before the text.
        if (version == TimerVersion.SMALL) {
            // Display Time left icon
            Icons.IcTimer16(
                "Time left",
                Modifier.semantics { contentDescription = timeLeftData.formattedTime }
                    .padding(start = 6.dp, end = 6.dp),
                textColor
            )
        }
        when (version) {
            TimerVersion.LARGE -> {
                // Display Timer
                Headline2(
                    idPath = idPathWithComposableName,
                    text = timeLeftData.formattedTime,
                    color = textColor,
                    modifier = Modifier.semantics { contentDescription = timeLeftData.formattedTime }
                )
            }

            // Top and bottom padding come from the shared xsmall spacing token; the 6 dp end
            // padding matches the icon's side padding.
            TimerVersion.SMALL -> {
                // Display Timer
                Headline3(
                    idPath = idPathWithComposableName,
                    text = timeLeftData.formattedTime,
                    color = textColor,
                    modifier = Modifier.semantics { contentDescription = timeLeftData.formattedTime }
                        .padding(top = SpatialSystem.xsmall.value.dp, bottom = SpatialSystem.xsmall.value.dp, end = 6.dp)
                )
            }
        }
    }
}

fun TimerContent.toTimeLeftData(): TimeLeftData {
    return TimeLeftData(
        formattedTime,
        expirationType.toTimeLeftStatus()
    )
}

/**
 * Maps each expiration type to one status; since the when has no else, any new expiration type
 * must be mapped here.
 */
fun TimerExpirationType.toTimeLeftStatus(): TimeLeftStatus {
    return when (this) {
        TimerExpirationType.Active -> TimeLeftStatus.ACTIVE
        TimerExpirationType.AboutToTimeOut -> TimeLeftStatus.ABOUT_TO_TIMEOUT
        TimerExpirationType.TimedOut -> TimeLeftStatus.TIMED_OUT
    }
}
