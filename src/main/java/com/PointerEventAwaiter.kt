/*
 * Waits for pointer events through PointerEventScopeBlock, which shares one long reference that
 * starts at -1.
 */
package com

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

suspend fun PointerInputScope.awaitPointerEvents() {
    val ref = Ref.LongRef()
    ref.element = -1L
    this.awaitPointerEventScope(PointerEventScopeBlock(ref, null))
}
