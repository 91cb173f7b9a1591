/*
 * Draws the analog time picker's clock face as a dial-sized circular layout whose children come
 * from ClockFaceLayoutContent. Colors, state and the enabled flag are fixed at construction, while
 * contentColor is passed on each call of the composable invoke operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.collection.IntList
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.CircularLayout
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.a
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

class ClockFaceContent(
    val colors: TimePickerColors,
    val  clockState: AnalogTimePickerState,
    val enabled: Boolean,
){
    @Composable
    operator fun invoke(contentColor: IntList) {
        // The whole dial is marked invisible to accessibility services, so its drawn content is
        // not announced.
        CircularLayout(Modifier.size(TimePickerTokens.ClockDialContainerSize).semantics{
            invisibleToUser()
        }, a) {
            // A new ClockFaceLayoutContent is built from the stored values plus contentColor and
            // invoked each time this lambda composes.
            ClockFaceLayoutContent(colors, contentColor, clockState, enabled)()
        }
    }
}
