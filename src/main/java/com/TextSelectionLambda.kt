/*
 * Packs the arguments of one deferred suspend call into untyped fields and replays that call on
 * invoke. The call is either the camera graph's 3A unlock or a text-field selection suggestion for
 * a long press or double click. Each public constructor fixes kind, and invoke branches on it and
 * casts the fields back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping

class TextSelectionLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val input: Any?,
    val range: Any?,
    val manager: Any?,
    val offsetMapping: Any?,
    val step: Int,
    val timeoutMillis: Long
) {

    /**
     * kind 0 stores the three flags in input, range and manager, the function in offsetMapping,
     * and i in step, matching unlock3A's argument order.
     */
    constructor(
        owner: CameraGraphImpl,
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        thirdFlag: Boolean?,
        function: Function1<*, *>?,
        i: Int,
        timeLimit: Long
    ) : this(0, owner, firstFlag, secondFlag, thirdFlag, function, i, timeLimit)

    /**
     * kind 1 leaves step at 0, which only the camera branch reads.
     */
    constructor(
        owner: PlatformSelectionBehaviors,
        input: String,
        timeoutMillis: Long,
        range: TextRange,
        manager: TextFieldSelectionManager,
        offsetMapping: OffsetMapping
    ) : this(1, owner, input, range, manager, offsetMapping, 0, timeoutMillis)

    suspend operator fun invoke(): Any? {
        if (kind == 0) {
            return (owner as CameraGraphImpl).n.unlock3A(
                input as Boolean?,
                range as Boolean?,
                manager as Boolean?,
                offsetMapping as Function1<*, *>?,
                step,
                timeoutMillis
            )
        }
        val mapping = offsetMapping as OffsetMapping
        val text = input as String
        val manager = manager as TextFieldSelectionManager
        val selected = (owner as PlatformSelectionBehaviors)
            .suggestSelectionForLongPressOrDoubleClick(text, TextRange(timeoutMillis))
        // A null suggestion leaves the selection unchanged.
        if (selected != null) {
            // The suggestion is in transformed offsets, so both ends are mapped back into offsets
            // of the original text before comparing.
            val selection = TextRange(
                mapping.transformedToOriginal(selected.start),
                mapping.transformedToOriginal(selected.end)
            )
            // If the mapped selection equals the range captured at construction, nothing is
            // applied.
            if (selection != range) {
                // Only apply when the field still shows the text the suggestion was made for
                if (manager.value.text == text && mapping === manager.offsetMapping) {
                    manager.onValueChange.invoke(
                        manager.createTextFieldValue(
                            manager.value.annotatedString,
                            selection
                        )
                    )
                    // latestSelection is updated together with the value change so both agree on
                    // the applied selection.
                    manager.latestSelection = selection
                }
            }
        }
        return Unit
    }
}
