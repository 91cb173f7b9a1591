/*
 * Sets up a compound button's drawable, tint list and tint mode from XML attributes, and reapplies
 * stored tint settings to the button drawable. loadFromAttributes reads the CompoundButton
 * styleable, prefers buttonCompat over android:button, and hands tint values to
 * CompoundButtonCompat. applyButtonTint uses buttonTintList and buttonTintMode only when the
 * matching has-flag is set, so a caller must set both a value and its flag before calling it.
 */
package com;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public final class CompoundButtonTintHelper {
    public boolean suppressApply;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Tells an explicitly set tint apart from the null default. A null list with this flag set is
     * still applied.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public final CompoundButton view;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.view = compoundButton;
    }

    public final void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.view);
        // Nothing happens when the button has no drawable or when neither flag is set.
        if (buttonDrawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // wrap and then mutate give a drawable whose tint can change without touching
                // state shared with other copies of the same drawable.
                Drawable drawable = DrawableCompat.wrap(buttonDrawable).mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(drawable, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(drawable, this.buttonTintMode);
                }
                // The new drawable receives the view's current state, so a stateful tint shows the
                // right colour at once.
                if (drawable.isStateful()) {
                    drawable.setState(this.view.getDrawableState());
                }
                this.view.setButtonDrawable(drawable);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.view;
        TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(compoundButton.getContext(), attributeSet, R.styleable.CompoundButton, defStyleAttr, 0);
        // Saves the resolved attribute data on the view before any values are read.
        ViewCompat.saveAttributeDataForStyleable(this.view, this.view.getContext(), R.styleable.CompoundButton, attributeSet, tintTypedArray.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            boolean buttonDrawableLoaded = false;
            // buttonCompat wins when its resource loads. A zero id or a NotFoundException leaves
            // buttonDrawableLoaded false, so android:button is tried next.
            if (tintTypedArray.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resourceId = tintTypedArray.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                        // Falls back to android:button below.
                    }
                }
            }
            // Unlike the buttonCompat path, a missing resource here is not caught and propagates.
            // The finally block still recycles the array.
            if (!buttonDrawableLoaded && tintTypedArray.hasValue(R.styleable.CompoundButton_android_button)) {
                int resourceId = tintTypedArray.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                }
            }
            if (tintTypedArray.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(compoundButton, tintTypedArray.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (tintTypedArray.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // parseTintMode returns the null default for a value it does not recognise.
                CompoundButtonCompat.setButtonTintMode(compoundButton, DrawableUtils.parseTintMode(tintTypedArray.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when a drawable lookup throws.
            tintTypedArray.recycle();
        }
    }
}
