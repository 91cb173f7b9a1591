/*
 * Supplies a rounded-rectangle outline that spans the button's full width and height, with the
 * corner radius chosen by kind.
 */
package com;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterButton button;

    public RoundedOutlineProvider(ImageFilterButton imageFilterButton, int i) {
        this.kind = i;
        this.button = imageFilterButton;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ImageFilterButton imageFilterButton = this.button;
                int width = imageFilterButton.getWidth();
                int height = imageFilterButton.getHeight();
                // The radius is field f times half the shorter side. For a 200 by 100 button with
                // f = 0.5, the radius is 100 * 0.5 / 2 = 25.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * imageFilterButton.f) / 2.0f);
                break;
            default:
                ImageFilterButton imageFilterButton2 = this.button;
                // Any other kind uses field g directly as the corner radius.
                outline.setRoundRect(0, 0, imageFilterButton2.getWidth(), imageFilterButton2.getHeight(), imageFilterButton2.g);
                break;
        }
    }
}
