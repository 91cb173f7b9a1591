package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;

/**
 * The payment SDK's toolbar customization (written from its factory and readers): colors are
 * "#RRGGBB" texts, the font a file name under assets/fonts/.
 */
public final class ToolbarCustomizationImpl extends BaseLabelCustomization implements ToolbarCustomization {
    public String backgroundColor;
    public String headerText;
    public String buttonText;

    @Override
    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public final String getHeaderText() {
        return this.headerText;
    }

    @Override
    public final String getButtonText() {
        return this.buttonText;
    }

    @Override
    public final void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    @Override
    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public final void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    @Override
    public final String getTextFontName() {
        return this.textFontName;
    }

    @Override
    public final String getTextColor() {
        return this.textColor;
    }

    @Override
    public final int getTextFontSize() {
        return this.textFontSize;
    }
}
