/*
 * Builds a Google Maps ground overlay on the map held by a MapApplier. invoke copies the captured
 * anchor, bearing, image, position, transparency, visibility and z-index into
 * GroundOverlayOptions, then adds the overlay to the map. It sets the overlay's tag and wraps it
 * in a GroundOverlayNode that carries onClick. It throws IllegalStateException when the applier or
 * its map is null, when the position is unusable, or when the map returns no overlay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.MapApplier

internal class GroundOverlayNodeFactory(
    private val applier: MapApplier?,
    private val tag: Any?,
    private val onClick: (GroundOverlay) -> Unit,
    private val anchor: Long,
    private val bearing: Float,
    private val clickable: Boolean,
    private val image: BitmapDescriptor,
    private val position: GroundOverlayPosition,
    private val transparency: Float,
    private val visible: Boolean,
    private val zIndex: Float,
) : () -> Any {
    override fun invoke(): Any {
        val map =
            applier?.map
                ?: throw IllegalStateException("Error adding ground overlay")

        // Example: an anchor of (0.5, 1.0) arrives as 0x3F0000003F800000; the shift yields the
        // bits of 0.5f and the mask yields the bits of 1.0f.
        val options =
            GroundOverlayOptions().apply {
                // The anchor is a packed pair of floats: x in the high 32 bits, y in the low 32 bits.
                anchor(
                    Float.fromBits((anchor shr 32).toInt()),
                    Float.fromBits((anchor and 0xffffffffL).toInt()),
                )
                // The this@ qualifier is needed here and for image, transparency and zIndex
                // because inside apply a bare name would read the options' own getter. clickable
                // and visible have no such clash.
                bearing(this@GroundOverlayNodeFactory.bearing)
                clickable(clickable)
                image(this@GroundOverlayNodeFactory.image)
                when {
                    // Bounds take precedence when set; otherwise both location and width are
                    // required, and anything else throws.
                    position.latLngBounds != null -> positionFromBounds(position.latLngBounds!!)
                    position.location != null && position.width != null -> when {
                        // Without a height, the Maps SDK derives it from the image's proportions.
                        position.height == null ->
                            position(
                                position.location!!,
                                position.width!!,
                            )
                        else ->
                            position(
                                position.location!!,
                                position.width!!,
                                position.height!!,
                            )
                    }
                    else -> throw IllegalStateException("Invalid position $position")
                }
                transparency(this@GroundOverlayNodeFactory.transparency)
                visible(visible)
                zIndex(this@GroundOverlayNodeFactory.zIndex)
            }

        return map
            .addGroundOverlay(options)
            ?.apply { tag = this@GroundOverlayNodeFactory.tag }
            ?.let { GroundOverlayNode(it, onClick) }
            ?: throw IllegalStateException("Error adding ground overlay")
    }
}
