package com;

/**
 * The text settings every customization of the payment SDK shares (written from its subclasses,
 * which read and set these fields).
 */
public class BaseLabelCustomization {
    public String textColor;
    public String textFontName;
    public int textFontSize;
}
