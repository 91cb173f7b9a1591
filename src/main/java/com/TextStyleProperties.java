/*
 * Holds one node's text styling with explicit unset markers, and fills the unset attributes from a
 * parent style. Integer attributes use -1 for unset, lineHeight uses Float.MAX_VALUE, and object
 * attributes use null. The two colors carry separate has flags because every int is a valid color
 * value.
 */
package com;

import android.text.Layout;

public final class TextStyleProperties {
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    /**
     * fontSize has no unset marker of its own. It counts as set exactly when fontSizeUnit is not
     * -1.
     */
    public float fontSize;
    public String id;
    public Layout.Alignment textAlign;
    public Layout.Alignment alignment;
    public FontHandle font;
    public String tag;
    public String language;
    /**
     * -1 marks these attributes as unset. Any other value, including 0, counts as set and is never
     * overwritten by inheritFrom.
     */
    public int bold = -1;
    public int italic = -1;
    public int underline = -1;
    public int lineThrough = -1;
    public int fontSizeUnit = -1;
    public int textDirection = -1;
    public int verticalAlign = -1;
    public int overflow = -1;
    /**
     * Float.MAX_VALUE marks lineHeight as unset.
     */
    public float lineHeight = Float.MAX_VALUE;

    /**
     * Copies each attribute from parentStyle only where this object leaves it unset; a null parent
     * changes nothing. For example bold = -1 with parent bold = 1 becomes 1, while bold = 0 stays
     * 0. Inherited values then count as set, so a later call with another parent fills only what
     * is still unset.
     */
    public final void inheritFrom(TextStyleProperties parentStyle) {
        if (parentStyle == null) return;
        if (!hasFontColor && parentStyle.hasFontColor) {
            fontColor = parentStyle.fontColor;
            hasFontColor = true;
        }
        if (underline == -1) underline = parentStyle.underline;
        if (lineThrough == -1) lineThrough = parentStyle.lineThrough;
        if (fontFamily == null && parentStyle.fontFamily != null) fontFamily = parentStyle.fontFamily;
        if (bold == -1) bold = parentStyle.bold;
        if (italic == -1) italic = parentStyle.italic;
        if (verticalAlign == -1) verticalAlign = parentStyle.verticalAlign;
        if (textAlign == null && parentStyle.textAlign != null) textAlign = parentStyle.textAlign;
        if (alignment == null && parentStyle.alignment != null) alignment = parentStyle.alignment;
        if (overflow == -1) overflow = parentStyle.overflow;
        // Size and unit move together. If this style has a unit, its own fontSize is kept even
        // when that size is 0.
        if (fontSizeUnit == -1) {
            fontSizeUnit = parentStyle.fontSizeUnit;
            fontSize = parentStyle.fontSize;
        }
        // font, tag and language are copied as references, so after this step both styles point to
        // the same objects.
        if (font == null) font = parentStyle.font;
        if (lineHeight == Float.MAX_VALUE) lineHeight = parentStyle.lineHeight;
        if (tag == null) tag = parentStyle.tag;
        if (language == null) language = parentStyle.language;
        if (!hasBackgroundColor && parentStyle.hasBackgroundColor) {
            backgroundColor = parentStyle.backgroundColor;
            hasBackgroundColor = true;
        }
        if (textDirection == -1 && parentStyle.textDirection != -1) textDirection = parentStyle.textDirection;
    }
}
