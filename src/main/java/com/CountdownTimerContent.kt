/*
 * Renders a countdown as a row of up to four animated number groups centered in the caller's box.
 * The caller supplies the days, hours, minutes and seconds values and a flag for each group, and
 * this composable only draws them. The whole row exposes endTime.toString() as its content
 * description, so one instant describes the timer for accessibility.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmacomponents.AnimatedNumber
import com.ralnotra.compose.ui.utils.appendZeroIfNeeded
import kotlin.time.Instant

/**
 * Content of a countdown timer: a centered row of digit groups inside a box.
 *
 * The days, hours, minutes and seconds groups are each shown only when their flag is set.
 */
@Composable
fun CountdownTimerContent(
    modifier: Modifier,
    spacing: Dp,
    tag: String,
    endTime: Instant,
    scale: Float,
    showDays: Boolean,
    digitWidth: Dp,
    digitHeight: Dp,
    days: Long,
    textColor: Color,
    showHours: Boolean,
    hours: Long,
    showMinutes: Boolean,
    minutes: Long,
    showSeconds: Boolean,
    seconds: Long,
) {
    // The outer box takes the caller's modifier, so sizing and placement stay with the caller
    // while the row is centered inside it.
    Box(modifier = modifier) {
        // The scale modifier comes last and acts as a draw transform, so it enlarges the rendered
        // row without changing the size measured for layout.
        Row(
            modifier =
            Modifier
                .testTag(tag)
                .align(Alignment.Center)
                .wrapContentWidth()
                .wrapContentHeight()
                .semantics { contentDescription = endTime.toString() }
                .scale(scale),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Each group gets the shared tag, a fixed digitWidth by digitHeight box and an empty
            // non-merging semantics block, and its Long is passed through appendZeroIfNeeded
            // before display. spacedBy puts spacing only between shown groups, so with showDays
            // false and the other three flags true there are three groups and two gaps.
            if (showDays) {
                AnimatedNumber(
                    tag,
                    Modifier
                        .width(digitWidth)
                        .height(digitHeight)
                        .semantics(false, {}),
                    days.appendZeroIfNeeded(),
                    textColor,
                )
            }
            // Hours use the same size and colour as the other groups, so all groups line up along
            // the top.
            if (showHours) {
                AnimatedNumber(
                    tag,
                    Modifier
                        .width(digitWidth)
                        .height(digitHeight)
                        .semantics(false, {}),
                    hours.appendZeroIfNeeded(),
                    textColor,
                )
            }
            // Minutes group; it is omitted entirely when showMinutes is false, leaving no gap
            // behind.
            if (showMinutes) {
                AnimatedNumber(
                    tag,
                    Modifier
                        .width(digitWidth)
                        .height(digitHeight)
                        .semantics(false, {}),
                    minutes.appendZeroIfNeeded(),
                    textColor,
                )
            }
            // Seconds group; a hidden last group leaves no trailing gap.
            if (showSeconds) {
                AnimatedNumber(
                    tag,
                    Modifier
                        .width(digitWidth)
                        .height(digitHeight)
                        .semantics(false, {}),
                    seconds.appendZeroIfNeeded(),
                    textColor,
                )
            }
        }
    }
}
