/*
 * Holds the settings of one polyline drawn on a map and reports itself as a polyline map object.
 * Equality, hashing and the text form each cover all eleven properties in the same order, with
 * floats compared through compareTo so NaN equals NaN and 0.0f differs from -0.0f.
 */
package com.google.maps.android.renderer.model

import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.RoundCap

public data class Polyline(

    var  points: List<LatLng>,
    var width: Float = 10.0f,
    var  color: Int = -16777216,
    var isClickable: Boolean = false,
    var isGeodesic: Boolean = false,
    override var isVisible: Boolean = true,
    override var zIndex: Float = 0.0f,
    var startCap: Cap = RoundCap(),
    var  endCap: Cap = RoundCap(),
    var  jointType: Int = 0,
    var pattern: List<PatternItem>? = null) : MapObject {


    /**
     * Fixed for the class, so callers can branch on the kind of map object without a type check.
     */
    override val type: MapObject.Type
        get() = MapObject.Type.POLYLINE

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Polyline) {
            return false
        }
        if (points != other.points) {
            return false
        }
        // compareTo rather than != lets a NaN width still equal itself, which keeps equals
        // reflexive; 0.0f and -0.0f count as different.
        if (width.compareTo(other.width) != 0) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (isClickable != other.isClickable) {
            return false
        }
        if (isGeodesic != other.isGeodesic) {
            return false
        }
        if (isVisible != other.isVisible) {
            return false
        }
        // The same float rule as width applies to zIndex.
        if (zIndex.compareTo(other.zIndex) != 0) {
            return false
        }
        if (startCap != other.startCap) {
            return false
        }
        if (endCap != other.endCap) {
            return false
        }
        if (jointType != other.jointType) {
            return false
        }
        // A null pattern equals only another null pattern, not an empty list.
        return if (pattern != other.pattern) false else true
    }

    /**
     * Float.hashCode is built from the float's bits, which matches the compareTo checks in equals:
     * NaN values hash alike. Because every property is a var, the hash changes whenever one is
     * reassigned.
     */
    override fun hashCode(): Int {
        var result = points.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + color
        result = result * 31 + isClickable.hashCode()
        result = result * 31 + isGeodesic.hashCode()
        result = result * 31 + isVisible.hashCode()
        result = result * 31 + zIndex.hashCode()
        result = result * 31 + startCap.hashCode()
        result = result * 31 + endCap.hashCode()
        result = result * 31 + jointType
        // A null pattern contributes 0.
        result = result * 31 + (pattern?.hashCode() ?: 0)
        return result
    }

    /**
     * Copies each property to a local first, then appends them in the same order as equals, giving
     * text like Polyline(points=[...], width=10.0, ...).
     */
    override fun toString(): String {
        val points = this.points
        val width = this.width
        val color = this.color
        val isClickable = this.isClickable
        val isGeodesic = this.isGeodesic
        val isVisible = this.isVisible
        val zIndex = this.zIndex
        val startCap = this.startCap
        val endCap = this.endCap
        val jointType = this.jointType
        val pattern = this.pattern
        val sb = StringBuilder()
        sb.append("Polyline(points=")
        sb.append(points)
        sb.append(", width=")
        sb.append(width)
        sb.append(", color=")
        sb.append(color)
        sb.append(", isClickable=")
        sb.append(isClickable)
        sb.append(", isGeodesic=")
        sb.append(isGeodesic)
        sb.append(", isVisible=")
        sb.append(isVisible)
        sb.append(", zIndex=")
        sb.append(zIndex)
        sb.append(", startCap=")
        sb.append(startCap)
        sb.append(", endCap=")
        sb.append(endCap)
        sb.append(", jointType=")
        sb.append(jointType)
        sb.append(", pattern=")
        sb.append(pattern)
        sb.append(")")
        return sb.toString()
    }
}
