/*
 * Computes the translation-Y that places a view one parent-height off its current position: upward
 * in mode 0, downward in any other mode.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

public final class SlideOffset extends TranslationOffset {
    public final int mode;

    @Override // com.TranslationOffset
    public final float calculateOffset(View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // For example, a view at translationY 0 in a 1000-px parent gives -1000 here and
                // 1000 in the default branch.
                return view.getTranslationY() - viewGroup.getHeight();
            default:
                return view.getTranslationY() + viewGroup.getHeight();
        }
    }

    public SlideOffset(int i) {
        this.mode = i;
    }
}
