/*
 * Lets dynamic animations drive either a standalone FloatValueHolder or a platform FloatProperty.
 * The constructor fixes type, which picks the branch. Type 0 ignores the object argument and reads
 * or writes the holder. Type 1 reads and writes the property on the object it is given.
 */
package com;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.FloatValueHolder;

public final class FloatPropertyAdapter extends FloatPropertyCompat {
    public final int type;
    public final Object target;

    public FloatPropertyAdapter(String name, FloatProperty floatProperty) {
        super(name);
        this.type = 1;
        this.target = floatProperty;
    }

    public FloatPropertyAdapter(FloatValueHolder valueHolder) {
        super("FloatValueHolder");
        this.type = 0;
        this.target = valueHolder;
    }

    @Override
    public final float getValue(Object object) {
        int i = this.type;
        if (i == 0) {
            return ((FloatValueHolder) this.target).getValue();
        }
        // The property's Float is unboxed, so a null value throws NullPointerException.
        return (Float) ((FloatProperty) this.target).get(object);
    }

    @Override
    public final void setValue(Object object, float value) {
        if (this.type == 0) {
            ((FloatValueHolder) this.target).setValue(value);
        } else {
            ((FloatProperty) this.target).setValue(object, value);
        }
    }
}
