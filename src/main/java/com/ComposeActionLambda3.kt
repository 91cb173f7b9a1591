/*
 * Runs one of several single-argument Compose and Android actions, chosen by kind when the object
 * is built. The constructor value action and the call argument p1 are both cast to whatever the
 * chosen branch needs, so a mismatched pair throws ClassCastException. Any kind above 8 falls into
 * the last branch. Most branches return Unit, and kind 1 returns a String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser.EXTRA_APPLICATION_ID

import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import android.content.Context

/**
 * Single-argument compose actions, selected by [kind].
 * @param action The value captured by the selected action
 */
@Suppress("ComplexMethod", "LongMethod", "MagicNumber", "NestedBlockDepth")
internal class ComposeActionLambda3(
    private val action: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when(kind) {
        // Calls the captured two-argument draw lambda with the given canvas and null as its second
        // argument.
        0 -> (action as ((Canvas, Any?) -> Unit))(p1 as Canvas, null)
        // Prints "(this)" when the element is the owner itself, so a self-containing structure
        // does not recurse forever while being printed.
        1 -> if (p1 === action) "(this)" else p1.toString()
        2 -> {
            (p1 as SemanticsPropertyReceiver).role = action as Role
            Unit
        }
        3 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = action as String
            Unit
        }
        4 -> with(action as ShadowGraphicsLayerElement) {
            (p1 as GraphicsLayerScope).run {
                // elevation is a Dp value, and toPx converts it to pixels using the density that
                // the layer scope carries.
                shadowElevation = elevation.toPx()
                shape = this@with.shape
                clip = this@with.clip
                ambientShadowColor = this@with.ambientColor
                spotShadowColor = this@with.spotColor
            }
        }
        // Copies every layer property of the modifier into the scope, so the layer shows exactly
        // the modifier's current values.
        5 -> with(action as SimpleGraphicsLayerModifier) {
            (p1 as GraphicsLayerScope).run {
                scaleX = this@with.scaleX
                scaleY = this@with.scaleY
                alpha = this@with.alpha
                translationX = this@with.translationX
                translationY = this@with.translationY
                shadowElevation = this@with.shadowElevation
                rotationX = this@with.rotationX
                rotationY = this@with.rotationY
                rotationZ = this@with.rotationZ
                cameraDistance = this@with.cameraDistance
                transformOrigin = this@with.transformOrigin
                shape = this@with.shape
                clip = this@with.clip
                renderEffect = this@with.renderEffect
                ambientShadowColor = this@with.ambientShadowColor
                spotShadowColor = this@with.spotShadowColor
                compositingStrategy = this@with.compositingStrategy
                blendMode = this@with.blendMode
                colorFilter = this@with.colorFilter
            }
        }
        6 -> {
            with(action as TimeoutContinuationHolder) {
                // Cancels any waiting continuation with p1 as the cause, or with no cause when p1
                // is null, then clears the holder so the same continuation is not cancelled twice.
                pendingContinuation?.cancel(p1 as Throwable?)
                pendingContinuation = null
                Unit
            }
        }
        7 -> {
            with(action as Context) {
                val pkg = this.packageName
                val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(p1 as String))
                // Tags the intent with the caller's package name.
                intentUrl.putExtra(EXTRA_APPLICATION_ID, pkg)
                // If no activity can open the URL, the exception is caught here and the action
                // still returns Unit.
                try {
                    startActivity(intentUrl)
                } catch (e: ActivityNotFoundException) {
                    intentUrl.toString()
                }
                Unit
            }
        }
        8 -> {
            with(action as VectorComponent) { doInvalidate() }
        }
        else -> {
            // Registers a dispose callback so the composition is disposed when this effect leaves
            // composition.
            with(action as Composition) {
                (p1 as DisposableEffectScope).onDispose { dispose() }
            }
        }
    }
}
