/*
 * A two-argument function, taking a Composer and a changed value, that calls one of five content
 * composables with the same title, subtitle, image URL and button label. The kind chosen at
 * construction picks the target. The stored flags are passed on with the lowest bit set through
 * updateChangedFlags, and each branch returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.ui.customcomponents.IngredientTileKt;
import com.ralnotra.compose.ui.figmacomponents.ShortcutCardKt;
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemWarningQASKt;
import com.ralnotra.gmal.design_assets.showcase.IconShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowcaseComposable implements Function2 {
    public final String buttonLabel;
    public final String imageUrl;
    public final String subtitle;
    public final String title;
    public final int changedFlags;
    public final int kind;

    /**
     * Flags and kind come first here, while every call forwards the strings in the order title,
     * subtitle, imageUrl, buttonLabel.
     */
    public ShowcaseComposable(int changedFlags, int kind, String title, String subtitle, String imageUrl, String buttonLabel) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.buttonLabel = buttonLabel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch unboxes the changed argument, but only the stored flags are forwarded.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // Kinds 0 and 1 call IconShowcaseItem functions of the same name from two
                // different packages; the import decides which one kind 0 gets.
                IconShowcaseViewKt.IconShowcaseItem(this.title, this.subtitle, this.imageUrl, this.buttonLabel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                com.ralnotra.gmao.design_assets.showcase.IconShowcaseViewKt.IconShowcaseItem(this.title, this.subtitle, this.imageUrl, this.buttonLabel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                IngredientTileKt.IngredientTileContent(this.title, this.subtitle, this.imageUrl, this.buttonLabel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                RedeemWarningQASKt.RedeemWarningContent(this.title, this.subtitle, this.imageUrl, this.buttonLabel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 ends up here, at ShortcutCardContent.
            default:
                ((Integer) changed).intValue();
                ShortcutCardKt.ShortcutCardContent(this.title, this.subtitle, this.imageUrl, this.buttonLabel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
