/*
 * Image view whose image is a vertical gradient built from one color. The stored color is at the
 * bottom and fades to a fully transparent copy of it at the top.
 */
package mcdonalds.loyalty.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class OfferGradientDrawable extends AppCompatImageView {
    public int gradientColor;

    public final int getGradientColor() {
        return this.gradientColor;
    }

    public final void setGradientColor(int color) {
        this.gradientColor = color;
        int[] colors = new int[2];
        colors[0] = this.gradientColor;
        int bottomColor = this.gradientColor;
        // Only alpha changes; for example, 0xFF336699 becomes 0x00336699. BOTTOM_TOP puts
        // colors[0] at the bottom.
        colors[1] = Color.argb(0, Color.red(bottomColor), Color.green(bottomColor), Color.blue(bottomColor));
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        // Radius 0 keeps the gradient's corners square.
        gradientDrawable.setCornerRadius(0.0f);
        setImageDrawable(gradientDrawable);
    }

    public OfferGradientDrawable(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public OfferGradientDrawable(Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0, so no theme style attribute is applied.
        super(context, attributeSet, 0);
    }

    public OfferGradientDrawable(Context context) {
        super(context, null, 0);
    }
}
