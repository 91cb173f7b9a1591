/*
 * Recomposition callback that replays one SelectionItemRound call with all twelve captured
 * arguments. Here kind does not select a branch; it is forwarded as the composable's last int
 * argument. Both flag words are normalized through updateChangedFlags, but only the first has bit
 * 0 ORed in first.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.components.Dimension;
import com.ralnotra.compose.ui.figmacomponents.buttons.SelectionItemRoundKt;
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectionItemRoundLambda implements Function2 {
    public final int changedFlags;
    public final int changedFlags1;
    public final Modifier modifier;
    /**
     * Set from the constructor's last int and passed as the final argument of SelectionItemRound.
     */
    public final int kind;

    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final String subText;
    public final String contentDescription;
    public final Dimension dimension;
    public final boolean showIcon;
    public final boolean showBadge;
    public final LottieAnimationVariant variant;
    public final Function3 content;
    public final Function1 onSelect;

    /**
     * The three trailing ints are stored as changedFlags, changedFlags1 and kind, in that order.
     */
    public SelectionItemRoundLambda(String text, Modifier modifier, boolean enabled, boolean selected, String subText, String contentDescription, Dimension dimension, boolean showIcon, boolean showBadge, LottieAnimationVariant variant, Function3 content, Function1 onSelect, int i, int i2, int i3) {
        this.kind = i3;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.subText = subText;
        this.contentDescription = contentDescription;
        this.dimension = dimension;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.variant = variant;
        this.content = content;
        this.onSelect = onSelect;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first word gets bit 0 ORed in, so a captured 4 is passed as updateChangedFlags(5).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.changedFlags1;
        // The second word is normalized as it was captured, with no bit added.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i);
        // Arguments follow the constructor's parameter order, then the composer, the two
        // normalized flag words and kind.
        SelectionItemRoundKt.SelectionItemRound(this.text, this.modifier, this.enabled, this.selected, this.subText, this.contentDescription, this.dimension, this.showIcon, this.showBadge, this.variant, this.content, this.onSelect, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.kind);
        return Unit.INSTANCE;
    }
}
