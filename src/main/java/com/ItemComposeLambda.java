/*
 * Function2 that takes a Composer and calls one of two composables with argument values captured
 * at construction. The constructor used sets kind: 0 calls ListSelectableItem and 1 calls
 * TextsAndButton. Several fields hold different values per kind, and invoke casts them back before
 * passing them in the order each composable expects. Both branches derive fresh changed flags from
 * the captured mask and forward the default mask unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.ui.subcomponents.ListSelectableItemKt;
import com.ralnotra.compose.ui.components.TextsAndButtonKt;
import com.ralnotra.compose.ui.components.TextsAndButtonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemComposeLambda implements Function2 {
    /**
     * 0 when built by the list-item constructor, 1 when built by the texts-and-button constructor;
     * invoke branches on it.
     */
    public final int kind;
    public final Modifier modifier;
    public final String label;
    /**
     * Kind 0 stores the click Function0 here; kind 1 stores the TextsAndButtonType.
     */
    public final Object actionOrType;
    /**
     * Kind 0 stores enabled here; kind 1 stores progress.
     */
    public final boolean enabled;
    /**
     * Kind 0 stores selected here; kind 1 stores isElevated.
     */
    public final boolean selected;
    /**
     * Kind 0 stores the subtitle here; kind 1 stores the default button text.
     */
    public final String subtitle;
    /**
     * Kind 0 stores borderColor here; kind 1 stores titleColor. It is passed on as a long.
     */
    public final long textColor;
    /**
     * Kind 0 stores the content Function2 here; kind 1 stores the progress button text.
     */
    public final Object contentOrLabel;
    /**
     * Changed-bit mask from the original call; invoke sets its lowest bit before updating it.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, forwarded unchanged to the composable.
     */
    public final int defaultFlags;

    /**
     * Builds kind 0. It takes modifier before label, the reverse of the kind 1 constructor.
     */
    public ItemComposeLambda (
            Modifier modifier,
            String label,
            Function0 onClick,
            boolean enabled,
            boolean selected,
            String subtitle,
            long borderColor,
            Function2 content,
            int changedFlags,
            int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.actionOrType = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.subtitle = subtitle;
        this.textColor = borderColor;
        this.contentOrLabel = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds kind 1. progress and isElevated go into the enabled and selected fields.
     */
    public ItemComposeLambda(
            String label,
            Modifier modifier,
            TextsAndButtonType buttonType,
            String defaultButtonText,
            String progressButtonText,
            long titleColor,
            boolean progress,
            boolean isElevated,
            int changedFlags,
            int defaultFlags) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.actionOrType = buttonType;
        this.subtitle = defaultButtonText;
        this.contentOrLabel = progressButtonText;
        this.textColor = titleColor;
        this.enabled = progress;
        this.selected = isElevated;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object updatedFlagsRaw) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.actionOrType;
                // Holds the content Function2 read from contentOrLabel, which is passed as the
                // content argument.
                Function2 actionOrType = (Function2) this.contentOrLabel;
                Composer composer = (Composer) arg1;
                ((Integer) updatedFlagsRaw).intValue();
                // Flags come from the captured mask with its lowest bit forced on; for example,
                // 0b0110 becomes 0b0111 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments must follow the composable's parameter order. Swapping the two Strings
                // or the two booleans would still compile but pass the wrong values.
                ListSelectableItemKt.ListSelectableItem_3csKH6Y(
                        this.modifier,
                        this.label,
                        onClick,
                        this.enabled,
                        this.selected,
                        this.subtitle,
                        this.textColor,
                        actionOrType,
                        composer,
                        updatedFlags,
                        this.defaultFlags);
                return Unit.INSTANCE;
            default:
                TextsAndButtonType buttonType = (TextsAndButtonType) this.actionOrType;
                // Holds progressButtonText read from contentOrLabel, which is passed as the fifth
                // argument.
                String titleColor = (String) this.contentOrLabel;
                Composer composer2 = (Composer) arg1;
                ((Integer) updatedFlagsRaw).intValue();
                // Same flag derivation as kind 0: the captured mask with bit 0 set.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Label comes before modifier here, the reverse of the kind 0 call.
                TextsAndButtonKt.TextsAndButton_1YH7lEI(
                        this.label,
                        this.modifier,
                        buttonType,
                        this.subtitle,
                        titleColor,
                        this.textColor,
                        this.enabled,
                        this.selected,
                        composer2,
                        updatedFlags2,
                        this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
