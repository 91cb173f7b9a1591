/*
 * Semantics block that hides a node from accessibility services once its time-left data has timed
 * out, and leaves the node untouched for any other status. Every kind, including values outside 0
 * to 2, runs the same check.
 */
package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus

class TimedOutSemanticsLambda(val data: TimeLeftData, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 ->
                if (data.status == TimeLeftStatus.TIMED_OUT) {
                    p1.invisibleToUser()
                }

            1 ->
                if (data.status == TimeLeftStatus.TIMED_OUT) {
                    p1.invisibleToUser()
                }

            2 ->
                if (data.status == TimeLeftStatus.TIMED_OUT) {
                    p1.invisibleToUser()
                }

            else ->
                if (data.status == TimeLeftStatus.TIMED_OUT) {
                    p1.invisibleToUser()
                }
        }
    }
}
