/*
 * Gives a MotionLabel a rounded-rectangle outline over its full size, with the corner radius
 * picked by a shape code. Code 0 scales the radius with the label's smaller side, and any other
 * code uses the fixed radius held in the label.
 */
package com;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {
    public final MotionLabel label;
    public final int shape;

    public MotionLabelOutlineProvider(MotionLabel motionLabel, int i) {
        this.shape = i;
        this.label = motionLabel;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shape) {
            case 0:
                MotionLabel motionLabel = this.label;
                float roundRatio = motionLabel.f;
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                // Example: a 200×100 label with f of 0.5 gets radius 100·0.5·0.5 = 25, and f of 1
                // makes the short ends fully round.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * roundRatio * 0.5f);
                return;
            default:
                MotionLabel motionLabel2 = this.label;
                outline.setRoundRect(0, 0, motionLabel2.getWidth(), motionLabel2.getHeight(), motionLabel2.g);
                return;
        }
    }
}
