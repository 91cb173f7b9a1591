/*
 * Applies one property update to a MarkerNode, chosen by variant. invoke takes the node and the
 * new value, casts the value to the type that property needs, and sets it on the node's Marker or
 * in the node's own callback and info window slots. Variants 20 through 28 and the else branch set
 * the same properties as 1 through 4 and 6 through 11, in the same order. Every branch returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

@Suppress("UNCHECKED_CAST")
class MarkerNodeUpdater(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // A first argument that is not a MarkerNode fails this cast before any update.
        val node = o as MarkerNode
        // Offsets are packed with x in the high 32 bits and y in the low 32 bits
        when (variant) {
            0 -> {
                // Nullable casts here and for icon, info content, snippet and title let null clear
                // the value. Non-null casts such as Float, Boolean and LatLng fail on null.
                node.setInfoWindow(o1 as Function3<Marker, Composer, Int, Unit>?)
            }
            1 -> {
                node.getMarker().setAlpha(o1 as Float)
            }
            2 -> {
                // Example: Offset(0.5f, 1.0f) packs 0x3F000000 in the high word and 0x3F800000 in
                // the low word. Shifting right by 32 yields x = 0.5f, and masking with 0xffffffffL
                // yields y = 1.0f.
                val offset = o1 as Offset
                node.getMarker().setAnchor(
                    Float.fromBits((offset.unbox_impl() shr 32).toInt()),
                    Float.fromBits((offset.unbox_impl() and 0xffffffffL).toInt())
                )
            }
            3 -> {
                node.getMarker().setDraggable(o1 as Boolean)
            }
            4 -> {
                node.getMarker().setFlat(o1 as Boolean)
            }
            5 -> {
                node.getMarker().setIcon(o1 as BitmapDescriptor?)
            }
            6 -> {
                val offset = o1 as Offset
                // Same unpacking as the anchor, applied to the info window anchor.
                node.getMarker().setInfoWindowAnchor(
                    Float.fromBits((offset.unbox_impl() shr 32).toInt()),
                    Float.fromBits((offset.unbox_impl() and 0xffffffffL).toInt())
                )
            }
            7 -> {
                node.getMarker().setPosition(o1 as LatLng)
            }
            8 -> {
                node.getMarker().setRotation(o1 as Float)
            }
            9 -> {
                node.getMarker().setSnippet(o1 as String?)
                // Showing an info window that is already open again redraws it with the new
                // snippet; a closed window stays closed.
                if (node.getMarker().isInfoWindowShown()) {
                    node.getMarker().showInfoWindow()
                }
            }
            10 -> {
                // Any object, including null, is accepted as the tag.
                node.getMarker().setTag(o1)
            }
            11 -> {
                node.getMarker().setTitle(o1 as String?)
                // As for the snippet, an open info window is shown again so the new title appears.
                if (node.getMarker().isInfoWindowShown()) {
                    node.getMarker().showInfoWindow()
                }
            }
            12 -> {
                node.getMarker().setVisible(o1 as Boolean)
            }
            13 -> {
                node.getMarker().setZIndex(o1 as Float)
            }
            14 -> {
                // Click handlers are cast as non-null, so null fails here. The marker click
                // handler returns a Boolean, unlike the info window handlers.
                node.setOnMarkerClick(o1 as Function1<Marker, Boolean>)
            }
            15 -> {
                node.setOnInfoWindowClick(o1 as Function1<Marker, Unit>)
            }
            16 -> {
                node.setOnInfoWindowClose(o1 as Function1<Marker, Unit>)
            }
            17 -> {
                node.setOnInfoWindowLongClick(o1 as Function1<Marker, Unit>)
            }
            18 -> {
                // Info content and the full info window are separate slots; variants 0 and 19 both
                // set the info window.
                node.setInfoContent(o1 as Function3<Marker, Composer, Int, Unit>?)
            }
            19 -> {
                node.setInfoWindow(o1 as Function3<Marker, Composer, Int, Unit>?)
            }
            20 -> {
                node.getMarker().setAlpha(o1 as Float)
            }
            21 -> {
                val offset = o1 as Offset
                node.getMarker().setAnchor(
                    Float.fromBits((offset.unbox_impl() shr 32).toInt()),
                    Float.fromBits((offset.unbox_impl() and 0xffffffffL).toInt())
                )
            }
            22 -> {
                node.getMarker().setDraggable(o1 as Boolean)
            }
            23 -> {
                node.getMarker().setFlat(o1 as Boolean)
            }
            24 -> {
                val offset = o1 as Offset
                node.getMarker().setInfoWindowAnchor(
                    Float.fromBits((offset.unbox_impl() shr 32).toInt()),
                    Float.fromBits((offset.unbox_impl() and 0xffffffffL).toInt())
                )
            }
            25 -> {
                node.getMarker().setPosition(o1 as LatLng)
            }
            26 -> {
                node.getMarker().setRotation(o1 as Float)
            }
            27 -> {
                node.getMarker().setSnippet(o1 as String?)
                if (node.getMarker().isInfoWindowShown()) {
                    node.getMarker().showInfoWindow()
                }
            }
            28 -> {
                node.getMarker().setTag(o1)
            }
            else -> {
                // Reached by variant 29 and by any other value not listed above.
                node.getMarker().setTitle(o1 as String?)
                if (node.getMarker().isInfoWindowShown()) {
                    node.getMarker().showInfoWindow()
                }
            }
        }
        return Unit
    }
}
