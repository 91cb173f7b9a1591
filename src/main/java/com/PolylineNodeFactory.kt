/*
 * Creates a Google Maps polyline from Compose parameters and wraps it in a PolylineNode. invoke
 * needs the applier's map to be present. It copies every option into PolylineOptions, adds the
 * line to the map and sets its tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StyleSpan
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.PolylineNode

class PolylineNodeFactory(
    val mapApplier: MapApplier?,
    val tag: Any?,
    val onClick: (Polyline) -> Unit,
    val points: List<LatLng>,
    val spans: List<StyleSpan>,
    val clickable: Boolean,
    val color: Color,
    val endCap: Cap,
    val geodesic: Boolean,
    val jointType: Int,
    val pattern: List<PatternItem>?,
    val startCap: Cap,
    val visible: Boolean,
    val width: Float,
    val zIndex: Float
) : () -> PolylineNode {
    override fun invoke(): PolylineNode {
        // A null applier and a null map both throw IllegalStateException, so nothing is drawn
        // before the map exists.
        val map: GoogleMap = mapApplier?.map ?: throw IllegalStateException("Error adding Polyline")
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(points)
        polylineOptions.addAllSpans(spans)
        polylineOptions.clickable(clickable)
        // The Compose Color is converted to a packed ARGB Int, so opaque red becomes 0xFFFF0000.
        polylineOptions.color(color.toArgb())
        polylineOptions.endCap(endCap)
        polylineOptions.geodesic(geodesic)
        polylineOptions.jointType(jointType)
        polylineOptions.pattern(pattern)
        polylineOptions.startCap(startCap)
        polylineOptions.visible(visible)
        polylineOptions.width(width)
        polylineOptions.zIndex(zIndex)
        // The polyline is on the map from this point. The node returned below keeps onClick tied
        // to it.
        val polyline = map.addPolyline(polylineOptions)
        // The tag is set after the polyline is added, so code holding the Polyline can read it
        // back.
        polyline.tag = tag
        return PolylineNode(polyline, onClick)
    }
}
