/*
 * Oscillator that applies its computed value to a view through a constraint attribute. a stores
 * the attribute, and setProperty reads that field, so a must be called first.
 */
package com;

import android.view.View;

import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewOscillator;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class CustomAttributeOscillator extends ViewOscillator {
    public ConstraintAttribute constraintAttribute;
    public final float[] values = new float[1];

    @Override // androidx.constraintlayout.motion.utils.ViewOscillator
    public final void a(Object obj) {
        this.constraintAttribute = (ConstraintAttribute) obj;
    }

    @Override // androidx.constraintlayout.motion.utils.ViewOscillator
    public final void setProperty(View view, float f) {
        // The same one-element array is reused on every call; get(f) fills slot 0 before
        // setInterpolatedValue reads it.
        float[] fArr = this.values;
        fArr[0] = get(f);
        CustomSupport.setInterpolatedValue(this.constraintAttribute, view, fArr);
    }
}
