package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.ButtonCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.Customization;
import com.ralvolix.sdk.integration.xecure3ds.spec.LabelCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.ToolbarCustomization;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;

import java.util.EnumMap;

/**
 * The payment SDK's UI customization (written from the SDK's factory and its readers): what is not
 * set stays null, and the screens keep their own look for it.
 */
public final class UiCustomizationImpl implements UiCustomization {
    public ToolbarCustomization toolbarCustomization;
    public LabelCustomization labelCustomization;
    public Customization textBoxCustomization;
    public final EnumMap<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);

    @Override
    public final void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }

    @Override
    public final ToolbarCustomization getToolbarCustomization() {
        return this.toolbarCustomization;
    }

    @Override
    public final LabelCustomization getLabelCustomization() {
        return this.labelCustomization;
    }

    @Override
    public final Customization getTextBoxCustomization() {
        return this.textBoxCustomization;
    }

    @Override
    public final ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return this.buttonCustomizations.get(buttonType);
    }
}
