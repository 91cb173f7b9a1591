@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds the suspended state of detectCursorHandleDragGestures on receiver. The two LongRefs keep
 * the drag offsets alive between suspensions.
 */
class CursorHandleDragContinuation(
    val receiver: TextFieldSelectionState,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    // Ссылки Ref.LongRef, сохраняемые между точками приостановки.
    var startOffset: Ref.LongRef? = null
    var currentDragOffset: Ref.LongRef? = null
    // Результат, с которым корутина возобновлена.
    var result: Any? = null
    // Метка состояния; старший бит помечает повторный вход.
    var label: Int = 0

    // Сохраняет результат возобновления и снова входит в исходную функцию.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks re-entry. A label of 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return TextFieldSelectionState.`_access$detectCursorHandleDragGestures`(this.receiver, null, this)
    }
}
