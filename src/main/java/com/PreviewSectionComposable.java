/*
 * Restartable composition lambda for preview sections, where kind picks which section composable
 * to call again with the composer it receives. Kinds 0, 1 and 2 call the semantic colour, palette
 * and icon size sections of one token showcase. Kind 3 calls the dynamic orientation section of
 * the other showcase package, and any other value calls the current-location preview. Every branch
 * unboxes the second argument without using it and returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.ui.customcomponents.UseCurrentLocationKt;
import com.telnevel.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSectionComposable implements Function2 {
    public final int kind;
    /**
     * Change mask from the original call. Each branch ORs in the lowest bit before
     * updateChangedFlags, so for example 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;

    public PreviewSectionComposable(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                int changed = this.changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TokenShowcaseViewKt.SemanticColorsSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = this.changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TokenShowcaseViewKt.PaletteSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = this.changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TokenShowcaseViewKt.IconSizeSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = this.changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt.LocalIsDarkMode;
                // Unlike kinds 0 to 2, this section lives in the other TokenShowcaseViewKt, hence
                // the fully qualified name.
                com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt.DynamicOrientationSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                int changed = this.changed;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Fallback for every kind outside 0 to 3.
                UseCurrentLocationKt.UseCurrentLocationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
