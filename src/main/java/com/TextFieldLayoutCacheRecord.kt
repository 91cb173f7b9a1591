/*
 * Holds one snapshot version of a text field layout cache: the inputs the layout depends on and
 * the TextLayoutResult computed from them. The inputs are the visual text, annotations,
 * composition range, style, wrapping flags, density, font scale, direction, font resolver and
 * constraints. As a Compose StateRecord, it gives the snapshot system create, which makes an empty
 * record of the same type, and assign, which copies another record's fields into this one.
 */
package com

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

public class TextFieldLayoutCacheRecord : StateRecord() {
    public var annotations: List<*>? = null
    public var composition: TextRange? = null
    public var constraints: Constraints = Constraints()
    /**
     * NaN compares unequal to every float, itself included, so a fresh record never matches a real
     * density or font scale.
     */
    public var densityValue: Float = Float.NaN
    public var fontFamilyResolver: FontFamily.Resolver? = null
    public var fontScale: Float = Float.NaN
    public var layoutDirection: LayoutDirection? = null
    public var layoutResult: TextLayoutResult? = null
    public var singleLine: Boolean = false
    public var softWrap: Boolean = false
    public var textStyle: TextStyle? = null
    public var visualText: CharSequence? = null

    /**
     * The cast needs a record of this same type, and any other StateRecord throws
     * ClassCastException. All twelve fields are copied, layoutResult included, so the copy keeps
     * the cached layout as well as its inputs.
     */
    override fun assign(value: StateRecord) {
        this.visualText = (value as TextFieldLayoutCacheRecord).visualText
        this.annotations = value.annotations
        this.composition = value.composition
        this.textStyle = value.textStyle
        this.singleLine = value.singleLine
        this.softWrap = value.softWrap
        this.densityValue = value.densityValue
        this.fontScale = value.fontScale
        this.layoutDirection = value.layoutDirection
        this.fontFamilyResolver = value.fontFamilyResolver
        this.constraints = value.constraints
        this.layoutResult = value.layoutResult
    }

    /**
     * The new record holds only default values, nulls and NaNs, until assign fills it.
     */
    override fun create(): StateRecord {
        return TextFieldLayoutCacheRecord();
    }

    override fun toString(): String {
        return "CacheRecord(visualText=" + this.visualText + ", annotations=" + this.annotations + ", composition=" + this.composition + ", textStyle=" + this.textStyle + ", singleLine=" + this.singleLine + ", softWrap=" + this.softWrap + ", densityValue=" + this.densityValue + ", fontScale=" + this.fontScale + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + this.constraints.toString() + ", layoutResult=" + this.layoutResult + ')';
    }
}
