/*
 * Acts as a restart lambda that Compose calls to run one of two composables again with the
 * arguments captured at the first call. The constructor used fixes which one runs. The constructor
 * taking subtitle before items sets kind 0 and draws the customizations badge. The constructor
 * taking items before subtitle sets kind 1 and draws the rules block. Every field is final, so
 * each rerun gets the same title, subtitle, list, modifier and flags.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.ui.customcomponents.CustomizationsAppliedBadgeKt;
import com.ralnotra.compose.ui.figmacomponents.RulesBlockKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomizationsOrRulesContent implements Function2 {
    /**
     * Changed bits saved from the original call, not from invoke's argument.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final List items;
    /**
     * Only the two constructors set this, to 0 or 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public CustomizationsOrRulesContent(String title, String subtitle, List items, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 recomposes the customizations badge, any other kind the rules block
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit of the saved flags, which Compose reads as a
                // forced run, before updateChangedFlags adapts them for the restart; for example,
                // saved flags 6 become 7. defaultFlags passes through unchanged, so parameters
                // that were defaulted stay defaulted.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomizationsAppliedBadgeKt.CustomizationsAppliedBadge(this.title, this.subtitle, this.items, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The rules block takes items before subtitle, matching the argument order of the
                // second constructor.
                RulesBlockKt.RulesBlock(this.title, this.items, this.subtitle, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    public CustomizationsOrRulesContent(String title, List items, String subtitle, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
