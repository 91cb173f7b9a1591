/*
 * Packs one long and two object slots into a no-argument function. The value of case picks the
 * work that invoke does. The three constructors differ only in parameter order, so a caller can
 * pass the long in any position, and each one fills the same four fields. Cases 1 and 3 throttle
 * an action against a stored time, and case 2 builds a Compose stack trace from a slot table
 * editor. Every other case forwards the fields to a library call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.runtime.composer.linkbuffer.buildTrace
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.ui.Modifier
import com.braze.Braze
import com.braze.models.Banner
import com.aldabex.mobile.fortersdk.Y2
import com.ralnotra.compose.ui.utils.extensions.baseModifier
import kotlin.jvm.internal.Ref

// Shared body for several captured lambdas; [case] picks which one runs.
class LambdaDispatcher9 : kotlin.jvm.functions.Function0<Any?> {
    val case: Int
    val value: Long
    val first: Any?
    val second: Any?

    constructor(value: Long, first: Any?, second: Any?, case: Int) {
        this.case = case
        this.value = value
        this.first = first
        this.second = second
    }

    constructor(first: Any?, value: Long, second: Any?, case: Int) {
        this.case = case
        this.first = first
        this.value = value
        this.second = second
    }

    constructor(first: Any?, second: Any?, value: Long, case: Int) {
        this.case = case
        this.first = first
        this.second = second
        this.value = value
    }

    override fun invoke(): Any? =
        when (case) {
            0 ->
                Braze.Z2(first as Braze, second as String, value)
            1 -> {
                // first holds the last run time and value holds the caller's current time. For
                // example, a last run at 1000 and now at 2500 gives 1500, which is under 2000, so
                // nothing runs.
                val tapState = first as Ref.LongRef
                val onTap = second as kotlin.jvm.functions.Function0<*>
                val currentTime = value
                val modifier: Modifier = baseModifier
                // Runs the action at most once every two seconds.
                if (currentTime - tapState.element >= 2000L) {
                    onTap()
                    // The stored time moves only when the action runs, so ignored taps don't
                    // extend the wait.
                    tapState.element = currentTime
                }
                Unit
            }
            2 -> {
                val editor = first as SlotTableEditor
                val server = second as OperationErrorContext
                val group = value
                // A group of -1 means there is nothing to seek, and the editor keeps its current
                // position.
                if (group != -1L) {
                    editor.seek(group)
                }
                val composerStack = buildTrace(editor)
                val lastFrame = composerStack.lastOrNull()
                val currentLocation = lastFrame?.groupOffset
                val frames = server.buildStackTrace(currentLocation)
                // The composer frames come first. If the composer's last frame has an offset, it
                // replaces the offset of the first server frame: offset 7 sets
                // frames[0].groupOffset to 7 and keeps the other frames as they are.
                val updatedFrames =
                    if (currentLocation != null && frames.isNotEmpty()) {
                        val firstFrame = frames.first().copy(groupOffset = currentLocation)
                        listOf(firstFrame) + frames.drop(1)
                    } else {
                        frames
                    }
                ComposeStackTrace(
                    frames = composerStack + updatedFrames,
                    sourceInformationEnabled = server.sourceInformationEnabled,
                )
            }
            3 -> {
                val action = first as kotlin.jvm.functions.Function0<*>
                val lastClickTimeState = second as MutableLongState
                val debounceIntervalMillis = value
                val currentTime = SystemClock.elapsedRealtime()
                // The check is strict: with an interval of 500, a click exactly 500 ms after the
                // last one is ignored. elapsedRealtime is monotonic, so wall-clock changes don't
                // affect it.
                if (currentTime - lastClickTimeState.longValue > debounceIntervalMillis) {
                    // The time is stored before the action runs, so a call made from inside the
                    // action sees the new time and is ignored.
                    lastClickTimeState.longValue = currentTime
                    action()
                }
                Unit
            }
            // The remaining cases only pass value and the two slots to library methods; each cast
            // throws if a slot holds a different type.
            4 -> (first as Y2).a(value, second as Array<StackTraceElement>)
            5 -> bo.app.f4.a(first as bo.app.id, value, second as bo.app.id)
            6 -> bo.app.fd.a(first as bo.app.id, value, second as bo.app.t9)
            7 -> bo.app.fd.a(first as bo.app.hd, second as bo.app.id, value)
            8 -> bo.app.id.a(first as bo.app.id, second as bo.app.jd, value)
            else -> bo.app.q.a(first as Banner, value, second as Long?)
        }
}
