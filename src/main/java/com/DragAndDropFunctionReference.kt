/*
 * Exposes internal Compose and coroutines members as plain function values: the view's startDrag,
 * and a buffered channel's two cancellation handlers, one for raw elements and one for
 * ChannelResult values. Each function only binds a reference to the given object and invokes
 * nothing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

fun DragAndDropFunctionReference(view: AndroidComposeView): (DragAndDropTransferData, Size, Any.() -> Unit) -> Any =
    view::startDrag

fun BufferedChannelCancellationReference(
    channel: BufferedChannel<Any?>,
): (Throwable, Any?, CoroutineContext) -> Unit = channel::onCancellationImplDoNotCall

fun BufferedChannelResultCancellationReference(
    channel: BufferedChannel<Any?>,
): (Throwable, ChannelResult<Any?>, CoroutineContext) -> Unit = channel::onCancellationChannelResultImplDoNotCall
