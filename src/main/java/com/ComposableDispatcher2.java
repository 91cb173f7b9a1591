/*
 * Packs the arguments of one of seven composable calls into a single Function2 object so that the
 * call can be replayed later with a Composer. Each constructor stores its values in the shared
 * slots and sets kind to a fixed number from 0 to 6. invoke switches on kind, casts the slots back
 * to the types that constructor took, and calls the matching composable. It passes the stored
 * booleans, the Composer it receives, an adjusted changed mask and the stored second flag word.
 * All fields are final, so one instance replays the same call each time it is invoked.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.ralnotra.compose.feature.video.McVideoKt;
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings;
import com.ralnotra.compose.feature.video.utils.VideoEventsListener;
import com.ralnotra.compose.ui.components.ComponentVersion;
import com.ralnotra.compose.ui.components.Dimension;
import com.ralnotra.compose.ui.components.FlatBaseKt;
import com.ralnotra.compose.ui.components.SelectionItemRoundBaseKt;
import com.ralnotra.compose.ui.figmacomponents.FilterRowKt;
import com.ralnotra.compose.ui.figmacomponents.NewsContentHeroKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeDoubleLabelKt;
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant;
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant;
import com.ralnotra.presentation.video.models.Orientation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function2 so the runtime can call it with a Composer as the first argument and a
 * boxed Integer as the second.
 */
public final class ComposableDispatcher2 implements Function2 {
    /**
     * Picks the branch of invoke. The constructors set 0 for FilterRow, 1 for FlatBase, 2 for
     * ListButtonLargeDoubleLabel, 3 for McVideo, 4 for NavigationBarItem, 5 for mediaSection and 6
     * for SelectionItemRoundBase. Any value other than 0 to 5 goes to the default branch.
     */
    public final int kind;
    /**
     * The seven Object slots are shared by every kind and hold different types per constructor, so
     * a slot's name need not match what it holds. For kind 4, label holds a RowScope and secondary
     * holds a Function2. invoke must cast each slot to exactly the type its constructor stored, or
     * the cast throws ClassCastException.
     */
    public final Object label;
    /**
     * The three boolean slots reach every target in the same relative order: checked, then
     * highlighted, then visible. Their positions among the other arguments differ per composable.
     */
    public final boolean checked;
    public final Object onClick;
    public final Object secondary;
    public final Object modifier;
    public final boolean highlighted;
    public final Object tertiary;
    public final boolean visible;
    public final Object content;
    public final Object callback;

    /**
     * The caller's changed mask. Before each call, invoke sets its lowest bit and runs it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to the target as is, except for kind 5, which also runs it through
     * updateChangedFlags.
     */
    public final int forceFlags;

    /**
     * Captures a FlatBase call. content holds the ComponentVersion and callback holds the Shape.
     * secondary and tertiary hold the two strings that invoke reads back as backgroundColor and
     * foregroundColor.
     */
    public ComposableDispatcher2(String label, Modifier modifier, ComponentVersion content, boolean checked, boolean highlighted, String secondary, Function0 onClick, boolean visible, String tertiary, Shape callback, int changed, int forceFlags) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.checked = checked;
        this.highlighted = highlighted;
        this.secondary = secondary;
        this.onClick = onClick;
        this.visible = visible;
        this.tertiary = tertiary;
        this.callback = callback;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a NavigationBarItem call. label holds the RowScope, secondary and tertiary hold the
     * two Function2 lambdas, content holds the item colors and callback holds the interaction
     * source.
     */
    public ComposableDispatcher2(RowScope label, boolean checked, Function0 onClick, Function2 secondary, Modifier modifier, boolean highlighted, Function2 tertiary, boolean visible, NavigationBarItemColors content, MutableInteractionSource callback, int changed, int forceFlags) {
        this.kind = 4;
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
        this.secondary = secondary;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.tertiary = tertiary;
        this.visible = visible;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a McVideo call. content holds the Orientation, onClick holds the
     * VideoEventsListener and callback holds the accessibility strings, not a function.
     */
    public ComposableDispatcher2(String label, String secondary, boolean checked, boolean highlighted, boolean visible, Orientation content, VideoEventsListener onClick, Modifier modifier, VideoAccessibilityStrings callback, String tertiary, int changed, int forceFlags) {
        this.kind = 3;
        this.label = label;
        this.secondary = secondary;
        this.checked = checked;
        this.highlighted = highlighted;
        this.visible = visible;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.callback = callback;
        this.tertiary = tertiary;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a mediaSection call and is the only constructor that takes its boolean first.
     * callback holds a Function1 and modifier holds the VideoEventsListener, not a Modifier.
     * content holds the accessibility strings and onClick holds the overlay animation variant.
     */
    public ComposableDispatcher2(boolean checked, String label, String secondary, String tertiary, boolean highlighted, boolean visible, Function1 callback, VideoEventsListener modifier, VideoAccessibilityStrings content, LottieOverlayAnimationVariant onClick, int changed, int forceFlags) {
        this.kind = 5;
        this.checked = checked;
        this.label = label;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.highlighted = highlighted;
        this.visible = visible;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a FilterRow call. content holds the List and callback holds a Function1.
     */
    public ComposableDispatcher2(String label, Modifier modifier, String secondary, String tertiary, List content, boolean checked, boolean highlighted, Function0 onClick, Function1 callback, boolean visible, int changed, int forceFlags) {
        this.kind = 0;
        this.label = label;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.content = content;
        this.checked = checked;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.callback = callback;
        this.visible = visible;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a ListButtonLargeDoubleLabel call. content holds a Function3 and callback holds a
     * String, which invoke reads back as icon and title.
     */
    public ComposableDispatcher2(String label, Modifier modifier, String secondary, String tertiary, Function3 content, String callback, Function0 onClick, boolean checked, boolean highlighted, boolean visible, int changed, int forceFlags) {
        this.kind = 2;
        this.label = label;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.content = content;
        this.callback = callback;
        this.onClick = onClick;
        this.checked = checked;
        this.highlighted = highlighted;
        this.visible = visible;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Captures a SelectionItemRoundBase call. callback holds a Function1, tertiary a Function3,
     * content the LottieAnimationVariant, onClick the Dimension and secondary a String.
     */
    public ComposableDispatcher2(String label, Modifier modifier, boolean checked, boolean highlighted, Function1 callback, Function3 tertiary, LottieAnimationVariant content, boolean visible, Dimension onClick, String secondary, int changed, int forceFlags) {
        this.kind = 6;
        this.label = label;
        this.modifier = modifier;
        this.checked = checked;
        this.highlighted = highlighted;
        this.callback = callback;
        this.tertiary = tertiary;
        this.content = content;
        this.visible = visible;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changed = changed;
        this.forceFlags = forceFlags;
    }

    /**
     * Replays the captured call and returns Unit.INSTANCE. The second argument must be an Integer;
     * it is unboxed but its value is never used, so a null or a non-Integer throws before anything
     * is drawn.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                String label = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                String secondary = (String) this.secondary;
                String tertiary = (String) this.tertiary;
                List content = (List) this.content;
                Function0 onClick = (Function0) this.onClick;
                Function1 callback = (Function1) this.callback;
                ((Integer) changedArg).intValue();
                // Example: a stored changed of 6 becomes 7 before updateChangedFlags. A stored 7
                // stays 7, since OR with 1 leaves an already set low bit alone. Every branch
                // builds its mask this way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The booleans go in sixth, seventh and tenth place, matching the order FilterRow
                // declares.
                FilterRowKt.FilterRow(label, modifier, secondary, tertiary, content, this.checked, this.highlighted, onClick, callback, this.visible, composer, updateChangedFlags, this.forceFlags);
                return Unit.INSTANCE;
            case 1:
                String description = (String) this.label;
                Modifier modifier2 = (Modifier) this.modifier;
                ComponentVersion version = (ComponentVersion) this.content;
                String backgroundColor = (String) this.secondary;
                Function0 onClick2 = (Function0) this.onClick;
                String foregroundColor = (String) this.tertiary;
                Shape shape = (Shape) this.callback;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The strings stored in secondary and tertiary go in sixth and ninth place.
                // Keeping them from being swapped depends on the constructor's parameter order.
                FlatBaseKt.FlatBase(description, modifier2, version, this.checked, this.highlighted, backgroundColor, onClick2, this.visible, foregroundColor, shape, composer, updateChangedFlags2, this.forceFlags);
                return Unit.INSTANCE;
            case 2:
                String label2 = (String) this.label;
                Modifier modifier3 = (Modifier) this.modifier;
                String secondary2 = (String) this.secondary;
                String tertiary2 = (String) this.tertiary;
                Function3 icon = (Function3) this.content;
                String title = (String) this.callback;
                Function0 onClick3 = (Function0) this.onClick;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Function3 and the String from callback sit between the labels and onClick,
                // so their slot mapping must match the kind 2 constructor exactly.
                ListButtonLargeDoubleLabelKt.ListButtonLargeDoubleLabel(label2, modifier3, secondary2, tertiary2, icon, title, onClick3, this.checked, this.highlighted, this.visible, composer, updateChangedFlags3, this.forceFlags);
                return Unit.INSTANCE;
            case 3:
                String sheetTitle = (String) this.label;
                String searchFilterLabel = (String) this.secondary;
                Orientation orientation = (Orientation) this.content;
                VideoEventsListener videoEventsListener = (VideoEventsListener) this.onClick;
                Modifier modifier4 = (Modifier) this.modifier;
                VideoAccessibilityStrings videoAccessibilityStrings = (VideoAccessibilityStrings) this.callback;
                String appliedFilterIndicatorLabel = (String) this.tertiary;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // McVideo takes the three booleans right after its two strings, earlier than most
                // other targets.
                McVideoKt.McVideo(sheetTitle, searchFilterLabel, this.checked, this.highlighted, this.visible, orientation, videoEventsListener, modifier4, videoAccessibilityStrings, appliedFilterIndicatorLabel, composer, updateChangedFlags4, this.forceFlags);
                return Unit.INSTANCE;
            case 4:
                RowScope rowScope = (RowScope) this.label;
                Function0 onClick4 = (Function0) this.onClick;
                Function2 label3 = (Function2) this.secondary;
                Modifier modifier5 = (Modifier) this.modifier;
                Function2 icon2 = (Function2) this.tertiary;
                NavigationBarItemColors colors = (NavigationBarItemColors) this.content;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.callback;
                ((Integer) changedArg).intValue();
                float f = NavigationBarKt.a;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The RowScope goes first because NavigationBarItem is a Material 3 extension on
                // RowScope.
                NavigationBarKt.NavigationBarItem(rowScope, this.checked, onClick4, label3, modifier5, this.highlighted, icon2, this.visible, colors, interactionSource, composer, updateChangedFlags5, this.forceFlags);
                return Unit.INSTANCE;
            case 5:
                String headline = (String) this.label;
                String headlineContentDescription = (String) this.secondary;
                String caption = (String) this.tertiary;
                Function1 bannerAction = (Function1) this.callback;
                VideoEventsListener videoEventsListener2 = (VideoEventsListener) this.modifier;
                VideoAccessibilityStrings videoAccessibilityStrings2 = (VideoAccessibilityStrings) this.content;
                LottieOverlayAnimationVariant heroMediaVariant = (LottieOverlayAnimationVariant) this.onClick;
                ((Integer) changedArg).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only this branch also adjusts the second flag word, so mediaSection receives
                // updateChangedFlags(forceFlags) instead of the raw value.
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.forceFlags);
                // The stored checked flag leads the argument list here, matching the constructor
                // that put the boolean first.
                NewsContentHeroKt.mediaSection(this.checked, headline, headlineContentDescription, caption, this.highlighted, this.visible, bannerAction, videoEventsListener2, videoAccessibilityStrings2, heroMediaVariant, composer, updateChangedFlags6, updateChangedFlags7);
                return Unit.INSTANCE;
            // Reached for kind 6 and for any value outside 0 to 5. Only the last constructor sets
            // 6, so the casts here match that constructor alone.
            default:
                String title2 = (String) this.label;
                Modifier modifier6 = (Modifier) this.modifier;
                Function1 action = (Function1) this.callback;
                Function3 content2 = (Function3) this.tertiary;
                LottieAnimationVariant loaderContent = (LottieAnimationVariant) this.content;
                Dimension elevation = (Dimension) this.onClick;
                String bannerId = (String) this.secondary;
                ((Integer) changedArg).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // visible sits between the Lottie variant and the Dimension, eighth in the list,
                // unlike the trailing position it has in most other branches.
                SelectionItemRoundBaseKt.SelectionItemRoundBase(title2, modifier6, this.checked, this.highlighted, action, content2, loaderContent, this.visible, elevation, bannerId, composer, updateChangedFlags8, this.forceFlags);
                return Unit.INSTANCE;
        }
    }
}
