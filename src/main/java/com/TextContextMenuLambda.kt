/*
 * Performs one of three reads for a text context menu toolbar, chosen by variant. Variants 0 and 1
 * call observeReads on the provider's e with a scope key and one of the provider's fields. They
 * pass a ThunkFunction that stores its outcome in a Ref holder, then read the holder back and cast
 * it to TextContextMenuData or Rect. Variant 1 runs a variant 2 instance inside that observation.
 * Variant 2 turns the data provider's content bounds into root coordinates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlin.jvm.internal.Ref

class TextContextMenuLambda(
    val provider: AndroidTextContextMenuToolbarProvider,
    val dataProvider: TextContextMenuDataProvider,
    val variant: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val dataBuilder = provider.f
                val dataProvider = dataProvider
                val objectRef = Ref.ObjectRef<Any?>()
                val snapshotStateObserver = provider.e
                snapshotStateObserver.observeReads(
                    "dataBuilder",
                    dataBuilder,
                    ThunkFunction(objectRef, LazyActionThunk(dataProvider, 9), 9),
                )
                // The holder is read only after observeReads returns; if nothing was stored, this
                // throws UninitializedPropertyAccessException, and a value of another type fails
                // the cast.
                val invoke = objectRef.element
                return (invoke
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized"))
                    as TextContextMenuData
            }

            1 -> {
                val positioner = provider.g
                val provider = provider
                val dataProvider = dataProvider
                val objectRef = Ref.ObjectRef<Any?>()
                val snapshotStateObserver = provider.e
                snapshotStateObserver.observeReads(
                    "positioner",
                    positioner,
                    ThunkFunction(
                        objectRef,
                        TextContextMenuLambda(provider, dataProvider, 2),
                        9,
                    ),
                )
                val invoke = objectRef.element
                return (invoke
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized"))
                    as Rect
            }

            else -> {
                // The result of the provider's c is cast to LayoutCoordinates; detached
                // coordinates skip the bounds lookup and give Rect.Zero, so a rect is always
                // returned.
                val coordinates = provider.c.invoke() as LayoutCoordinates
                return (if (coordinates.isAttached) coordinates else null)
                    ?.let {
                        // The content bounds are shifted by the node's root position: bounds at
                        // (10, 20) in a node placed at (100, 50) become (110, 70).
                        dataProvider
                            .contentBounds(it)
                            .translate(it.positionInRoot())
                    }
                    ?: Rect.Zero
            }
        }
    }
}
