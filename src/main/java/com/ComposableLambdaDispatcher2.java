/*
 * Renders one of thirty composable bodies, chosen by an integer fixed when the object is built.
 * The bodies are icon slots tinted from theme colours, four order-tracker rows, two loader
 * variants, four headline samples, a sliding puzzle, and two bodies that draw nothing. The Compose
 * runtime calls invoke with the current Composer and an Integer of change flags. Every branch asks
 * the composer whether it must run, wraps its work in trace events only while a trace is active,
 * and otherwise skips to the end of its group. The final lambdaId is the only state, so one
 * instance always renders the same body, and branches that cache callbacks must read the
 * composer's remembered slots in the same order on every composition.
 */
package com;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import com.galsavik.ui.FullScreenLoaderKt;
import com.galsavik.ui.customcomponents.FulfillmentTrackerKt;
import com.ralnotra.compose.ui.components.text.HeadlineBaseKt;
import com.ralnotra.compose.ui.figmacomponents.SlidingPuzzleKt;
import com.ralnotra.compose.ui.figmaexport.Colors;
import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;
import com.ralnotra.compose.ui.theme.ColorKt;
import com.ralnotra.gmao.design_assets.Assets;
import com.ralnotra.presentation.c3order.models.FulfillmentTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Instances differ only by lambdaId. Ids 0 to 28 select the numbered cases, and every other value,
 * negative ones included, goes to the default branch, which draws the sliding puzzle.
 */
public final class ComposableLambdaDispatcher2 implements Function2 {
    /**
     * Set once and final, so the branch an instance runs never changes between compositions. The
     * composer therefore sees the same group layout each time this lambda is invoked.
     */
    public final int lambdaId;

    /**
     * The id is not range-checked. For example, new ComposableLambdaDispatcher2(99) is accepted
     * and later runs the default sliding puzzle branch instead of failing.
     */
    public ComposableLambdaDispatcher2(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case declares its own composer and flags locals and ends in a return, so no case
        // falls through into the next. Adding a case means adding a whole self-contained block
        // here.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first argument is true unless the low two bits of changed equal 2, and the
                // second is bit 0. With changed = 2 the call gets (false, 0), so the composer may
                // skip when nothing was invalidated. With changed = 3 it gets (true, 1), and with
                // changed = 0 it gets (true, 0). When the call returns false, the body is not run
                // and the else branch moves past the previously emitted group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The same isTraceInProgress check guards traceEventEnd below, so a start and
                    // an end are issued together or not at all within this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        // The integer key and the label only identify this body in a composition
                        // trace. They have no effect on what is drawn, and each case passes its
                        // own distinct pair.
                        ComposerKt.traceEventStart(694414967, changed, -1, "com.ralnotra.compose.ui.components.ComposableSingletons$FloatingJustifiedLargeBaseKt.lambda$694414967.<anonymous> (FloatingJustifiedLargeBase.kt:321)");
                    }
                    // The tint is read through the composer, so it follows the theme in effect at
                    // this point of the tree. The trailing 6 and 1 are flag masks for the colour
                    // accessor and must stay matched to its argument list if that list changes.
                    long foregroundPrimary = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer, 6, 1);
                    Icons icons = Icons.INSTANCE;
                    // Draws the bag icon with the explicit tint and leaves the two null arguments
                    // unset. Case 15 passes 0L with a different final mask, so the final 3 here
                    // belongs with a real colour value.
                    IconsKt.IcBagDefault32_ww6aTOc(icons, null, null, foregroundPrimary, composer, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip the icon emitted by the last run stays in place. Nothing may be
                    // emitted in this branch, because skipToGroupEnd consumes the whole group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same shape as case 0, but tinted with the on-brand foreground colour instead of the
            // primary one.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1842925191, changed2, -1, "com.ralnotra.compose.ui.components.ComposableSingletons$FloatingJustifiedLargeBaseKt.lambda$-1842925191.<anonymous> (FloatingJustifiedLargeBase.kt:345)");
                    }
                    long foregroundColorOnBrand = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer2, 6, 1);
                    Icons icons2 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons2, null, null, foregroundColorOnBrand, composer2, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical drawing to case 1, with only the trace key and label changed. Keeping
            // separate ids lets each use site own a distinct lambda object.
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(115331880, changed3, -1, "com.ralnotra.compose.ui.components.ComposableSingletons$FloatingJustifiedLargeBaseKt.lambda$115331880.<anonymous> (FloatingJustifiedLargeBase.kt:369)");
                    }
                    long foregroundColorOnBrand2 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer3, 6, 1);
                    Icons icons3 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons3, null, null, foregroundColorOnBrand2, composer3, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Tinted with the tertiary foreground colour. Case 4 repeats this drawing under its
            // own trace identity.
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1872959018, changed4, -1, "com.ralnotra.compose.ui.components.ComposableSingletons$FloatingJustifiedLargeBaseKt.lambda$1872959018.<anonymous> (FloatingJustifiedLargeBase.kt:393)");
                    }
                    // Each call of this accessor reads the colour afresh through the composer, so
                    // a theme change shows up on the next run of this branch.
                    long foregroundTertiary = ColorKt.foregroundTertiary(Colors.INSTANCE, null, composer4, 6, 1);
                    Icons icons4 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons4, null, null, foregroundTertiary, composer4, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same bag icon and tertiary tint as case 3. Only the trace key and label differ.
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-664381140, changed5, -1, "com.ralnotra.compose.ui.components.ComposableSingletons$FloatingJustifiedLargeBaseKt.lambda$-664381140.<anonymous> (FloatingJustifiedLargeBase.kt:417)");
                    }
                    long foregroundTertiary2 = ColorKt.foregroundTertiary(Colors.INSTANCE, null, composer5, 6, 1);
                    Icons icons5 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons5, null, null, foregroundTertiary2, composer5, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 5 to 14 all use the on-brand tint and switch between two icons: 7, 9, 12 and
            // 14 draw the chevron, and 5, 6, 8, 10, 11 and 13 draw the bag.
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(505658536, changed6, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$505658536.<anonymous> (FloatingJustifiedLargePrimary.kt:83)");
                    }
                    long foregroundColorOnBrand3 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer6, 6, 1);
                    Icons icons6 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons6, null, null, foregroundColorOnBrand3, composer6, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same drawing as case 5. A separate id keeps this lambda distinct for its own call
            // site and trace label.
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(719275622, changed7, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$719275622.<anonymous> (FloatingJustifiedLargePrimary.kt:109)");
                    }
                    long foregroundColorOnBrand4 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer7, 6, 1);
                    Icons icons7 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons7, null, null, foregroundColorOnBrand4, composer7, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // First chevron variant. The call shape matches the bag icon exactly, so the masks 6
            // and 3 carry over unchanged.
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1581120165, changed8, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$1581120165.<anonymous> (FloatingJustifiedLargePrimary.kt:135)");
                    }
                    long foregroundColorOnBrand5 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer8, 6, 1);
                    Icons icons8 = Icons.INSTANCE;
                    // Swapping IcBagDefault32_ww6aTOc for IcChevronRightDefault32_ww6aTOc is the
                    // only difference from case 6.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons8, null, null, foregroundColorOnBrand5, composer8, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // On-brand bag icon, written with the tint inlined as an argument instead of stored in
            // a local.
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1107782397, changed9, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$-1107782397.<anonymous> (FloatingJustifiedLargePrimary.kt:150)");
                    }
                    Icons icons9 = Icons.INSTANCE;
                    // The colour accessor runs as an argument before the icon function is entered.
                    // The composer therefore sees the same sequence of calls as in the cases that
                    // store the tint in a local first.
                    IconsKt.IcBagDefault32_ww6aTOc(icons9, null, null, ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer9, 6, 1), composer9, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // On-brand chevron with the tint inlined, the chevron counterpart of case 8.
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-245937854, changed10, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$-245937854.<anonymous> (FloatingJustifiedLargePrimary.kt:177)");
                    }
                    Icons icons10 = Icons.INSTANCE;
                    // As in case 8, the tint is resolved before the icon call, so moving it into a
                    // local would not change the composition order.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons10, null, null, ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer10, 6, 1), composer10, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 10 and 11 repeat the on-brand bag drawing of case 5 under their own trace
            // identities.
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = (Integer) obj2;
                if (composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1360126880, changed11, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$1360126880.<anonymous> (FloatingJustifiedLargePrimary.kt:192)");
                    }
                    long foregroundColorOnBrand6 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer11, 6, 1);
                    Icons icons11 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons11, null, null, foregroundColorOnBrand6, composer11, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int changed12 = (Integer) obj2;
                if (composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1538478879, changed12, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$-1538478879.<anonymous> (FloatingJustifiedLargePrimary.kt:218)");
                    }
                    long foregroundColorOnBrand7 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer12, 6, 1);
                    Icons icons12 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons12, null, null, foregroundColorOnBrand7, composer12, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // On-brand chevron. It matches case 7 apart from its trace key and label.
            case 12:
                Composer composer13 = (Composer) obj;
                int changed13 = (Integer) obj2;
                if (composer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1590320190, changed13, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$1590320190.<anonymous> (FloatingJustifiedLargePrimary.kt:244)");
                    }
                    long foregroundColorOnBrand8 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer13, 6, 1);
                    Icons icons13 = Icons.INSTANCE;
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons13, null, null, foregroundColorOnBrand8, composer13, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // On-brand bag again, the same output as cases 5, 6, 10 and 11.
            case 13:
                Composer composer14 = (Composer) obj;
                int changed14 = (Integer) obj2;
                if (composer14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(929430398, changed14, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$929430398.<anonymous> (FloatingJustifiedLargePrimary.kt:259)");
                    }
                    long foregroundColorOnBrand9 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer14, 6, 1);
                    Icons icons14 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons14, null, null, foregroundColorOnBrand9, composer14, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The last on-brand chevron in the run of cases from 5 to 14.
            case 14:
                Composer composer15 = (Composer) obj;
                int changed15 = (Integer) obj2;
                if (composer15.shouldExecute((changed15 & 3) != 2, changed15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-236737829, changed15, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargePrimaryKt.lambda$-236737829.<anonymous> (FloatingJustifiedLargePrimary.kt:286)");
                    }
                    long foregroundColorOnBrand10 = ColorKt.foregroundColorOnBrand(Colors.INSTANCE, null, composer15, 6, 1);
                    Icons icons15 = Icons.INSTANCE;
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons15, null, null, foregroundColorOnBrand10, composer15, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This is the only icon branch that makes no Colors lookup. The tint argument is 0L
            // and the final mask is 7 instead of the 3 used elsewhere, so these two values must be
            // changed together.
            case 15:
                Composer composer16 = (Composer) obj;
                int changed16 = (Integer) obj2;
                if (composer16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2028575245, changed16, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$2028575245.<anonymous> (FloatingJustifiedLargeSecondary.kt:69)");
                    }
                    Icons icons16 = Icons.INSTANCE;
                    // A different icon function is used here. With no theme lookup, this branch
                    // reads nothing from the composer before the icon call.
                    IconsKt.ImSqSDelivery_ww6aTOc(icons16, null, null, 0L, composer16, 6, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 16 to 22 use the primary foreground tint: 18, 19 and 22 draw the chevron, and
            // 16, 17, 20 and 21 draw the bag.
            case 16:
                Composer composer17 = (Composer) obj;
                int changed17 = (Integer) obj2;
                if (composer17.shouldExecute((changed17 & 3) != 2, changed17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1174645717, changed17, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$1174645717.<anonymous> (FloatingJustifiedLargeSecondary.kt:93)");
                    }
                    long foregroundPrimary2 = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer17, 6, 1);
                    Icons icons17 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons17, null, null, foregroundPrimary2, composer17, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same primary-tinted bag as case 16. Only the trace identity differs.
            case 17:
                Composer composer18 = (Composer) obj;
                int changed18 = (Integer) obj2;
                if (composer18.shouldExecute((changed18 & 3) != 2, changed18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(306718355, changed18, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$306718355.<anonymous> (FloatingJustifiedLargeSecondary.kt:115)");
                    }
                    long foregroundPrimary3 = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer18, 6, 1);
                    Icons icons18 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons18, null, null, foregroundPrimary3, composer18, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // First primary-tinted chevron. It matches case 7 except for the colour accessor.
            case 18:
                Composer composer19 = (Composer) obj;
                int changed19 = (Integer) obj2;
                if (composer19.shouldExecute((changed19 & 3) != 2, changed19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-530076588, changed19, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$-530076588.<anonymous> (FloatingJustifiedLargeSecondary.kt:120)");
                    }
                    long foregroundPrimary4 = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer19, 6, 1);
                    Icons icons19 = Icons.INSTANCE;
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons19, null, null, foregroundPrimary4, composer19, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary chevron with the tint passed inline. It draws the same thing as case 18.
            case 19:
                Composer composer20 = (Composer) obj;
                int changed20 = (Integer) obj2;
                if (composer20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1398003950, changed20, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$-1398003950.<anonymous> (FloatingJustifiedLargeSecondary.kt:143)");
                    }
                    Icons icons20 = Icons.INSTANCE;
                    // The primary colour is resolved as an argument before the chevron call, the
                    // same order as the local-variable form in case 18.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons20, null, null, ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer20, 6, 1), composer20, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 20 and 21 repeat the primary bag of case 16 under separate trace identities.
            case 20:
                Composer composer21 = (Composer) obj;
                int changed21 = (Integer) obj2;
                if (composer21.shouldExecute((changed21 & 3) != 2, changed21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-995172688, changed21, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$-995172688.<anonymous> (FloatingJustifiedLargeSecondary.kt:156)");
                    }
                    long foregroundPrimary5 = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer21, 6, 1);
                    Icons icons21 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons21, null, null, foregroundPrimary5, composer21, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int changed22 = (Integer) obj2;
                if (composer22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1863100050, changed22, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$-1863100050.<anonymous> (FloatingJustifiedLargeSecondary.kt:178)");
                    }
                    long foregroundPrimary6 = ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer22, 6, 1);
                    Icons icons22 = Icons.INSTANCE;
                    IconsKt.IcBagDefault32_ww6aTOc(icons22, null, null, foregroundPrimary6, composer22, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary chevron with an inline tint, the same drawing as case 19.
            case 22:
                Composer composer23 = (Composer) obj;
                int changed23 = (Integer) obj2;
                if (composer23.shouldExecute((changed23 & 3) != 2, changed23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(796572850, changed23, -1, "com.ralnotra.compose.ui.figmacomponents.buttons.ComposableSingletons$FloatingJustifiedLargeSecondaryKt.lambda$796572850.<anonymous> (FloatingJustifiedLargeSecondary.kt:200)");
                    }
                    Icons icons23 = Icons.INSTANCE;
                    // Like the other inline forms, the colour lookup completes before the icon
                    // call starts.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(icons23, null, null, ColorKt.foregroundPrimary(Colors.INSTANCE, null, composer23, 6, 1), composer23, 6, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws four tracker rows in sequence, one for each content kind: a title with a
            // subtitle, a single line, and two label-with-address rows. Each row gets an empty
            // first string and its own remembered click callback.
            case 23:
                Composer composer24 = (Composer) obj;
                int changed24 = (Integer) obj2;
                if (composer24.shouldExecute((changed24 & 3) != 2, changed24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1271376501, changed24, -1, "com.galsavik.ui.customcomponents.ComposableSingletons$FulfillmentTrackerKt.lambda$1271376501.<anonymous> (FulfillmentTracker.kt:169)");
                    }
                    // The content objects are rebuilt from an illustration name and fixed sample
                    // text on every run of this body. Only the callbacks are cached in the
                    // composer.
                    FulfillmentTracker.TitleAndSubtitle titleAndSubtitle = new FulfillmentTracker.TitleAndSubtitle(Assets.IllustrationsGallery.Bag.INSTANCE.getName(), "Select a restaurant", "Pickup and McDelivery available");
                    // rememberedValue returns whatever this slot held on the previous composition,
                    // or the Empty marker on the first. The four lookups in this case each read
                    // the next slot, so they must keep this order and count. Reordering or
                    // removing one would hand a row another row's callback.
                    Object rememberedValue = composer24.rememberedValue();
                    // Fetched once and reused for all four Empty comparisons in this case.
                    Composer.Companion companion = Composer.Companion_2;
                    // A callback is created and stored only while the slot is still Empty. Later
                    // runs reuse the stored instance, so the tracker receives the same Function0
                    // object each time.
                    if (rememberedValue == companion.getEmpty()) {
                        // The id 11 selects the behaviour of this callback inside CallbackLambda.
                        // The next rows use 12, 13 and 14 in the same way.
                        rememberedValue = new CallbackLambda(11);
                        composer24.updateRememberedValue(rememberedValue);
                    }
                    // The cast to Function0 relies on this slot holding the CallbackLambda stored
                    // just above. The integers 390 and 24 are flag masks for this call and must
                    // change with its argument list.
                    FulfillmentTrackerKt.FulfillmentTracker("", titleAndSubtitle, (Function0) rememberedValue, null, null, composer24, 390, 24);
                    // The second row carries a single text line with its illustration name. Its
                    // callback comes from the next slot in order.
                    FulfillmentTracker.SingleLine singleLine = new FulfillmentTracker.SingleLine(Assets.IllustrationsGallery.MapPinWithLogo.INSTANCE.getName(), "Example Street 1");
                    Object rememberedValue2 = composer24.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new CallbackLambda(12);
                        composer24.updateRememberedValue(rememberedValue2);
                    }
                    FulfillmentTrackerKt.FulfillmentTracker("", singleLine, (Function0) rememberedValue2, null, null, composer24, 390, 24);
                    // The first label-with-address row. It is built the same way as the others,
                    // with its own illustration and sample text.
                    FulfillmentTracker.LabelAndAddress labelAndAddress = new FulfillmentTracker.LabelAndAddress(Assets.IllustrationsGallery.Counter.INSTANCE.getName(), "Pickup at counter", "Example Street 1");
                    Object rememberedValue3 = composer24.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new CallbackLambda(13);
                        composer24.updateRememberedValue(rememberedValue3);
                    }
                    FulfillmentTrackerKt.FulfillmentTracker("", labelAndAddress, (Function0) rememberedValue3, null, null, composer24, 390, 24);
                    // The second label-with-address row uses the same content type with different
                    // sample text. Its callback is the fourth and last slot read in this case.
                    FulfillmentTracker.LabelAndAddress labelAndAddress2 = new FulfillmentTracker.LabelAndAddress(Assets.IllustrationsGallery.ScooterDelivery.INSTANCE.getName(), "McDelivery", "Sample Avenue 2, Example City");
                    Object rememberedValue4 = composer24.rememberedValue();
                    if (rememberedValue4 == companion.getEmpty()) {
                        rememberedValue4 = new CallbackLambda(14);
                        composer24.updateRememberedValue(rememberedValue4);
                    }
                    FulfillmentTrackerKt.FulfillmentTracker("", labelAndAddress2, (Function0) rememberedValue4, null, null, composer24, 390, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Shows the full-screen loader with the third argument false and the masks 6 and 14.
            case 24:
                Composer composer25 = (Composer) obj;
                int changed25 = (Integer) obj2;
                if (composer25.shouldExecute((changed25 & 3) != 2, changed25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(788865615, changed25, -1, "com.galsavik.ui.ComposableSingletons$FullScreenLoaderKt.lambda$788865615.<anonymous> (FullScreenLoader.kt:117)");
                    }
                    // No callbacks or colours are supplied here, so this branch makes no remember
                    // lookups. Only the loader call touches the composer.
                    FullScreenLoaderKt.FullScreenLoader("", null, false, 0L, composer25, 6, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same loader with the flag set to true. The masks become 390 and 10, and they must
            // stay matched to the arguments if either changes.
            case 25:
                Composer composer26 = (Composer) obj;
                int changed26 = (Integer) obj2;
                if (composer26.shouldExecute((changed26 & 3) != 2, changed26 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1457694502, changed26, -1, "com.galsavik.ui.ComposableSingletons$FullScreenLoaderKt.lambda$-1457694502.<anonymous> (FullScreenLoader.kt:132)");
                    }
                    FullScreenLoaderKt.FullScreenLoader("", null, true, 0L, composer26, 390, 10);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws nothing between the trace calls. It still performs the shouldExecute check and
            // returns Unit, so its callers get a valid composable with no content.
            case 26:
                Composer composer27 = (Composer) obj;
                int changed27 = (Integer) obj2;
                if (composer27.shouldExecute((changed27 & 3) != 2, changed27 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1984375736, changed27, -1, "com.google.maps.android.compose.ComposableSingletons$GoogleMapKt.lambda$-1984375736.<anonymous> (GoogleMap.kt:106)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // A second body with no content. Like case 26, only its trace identity distinguishes
            // it.
            case 27:
                Composer composer28 = (Composer) obj;
                int changed28 = (Integer) obj2;
                if (composer28.shouldExecute((changed28 & 3) != 2, changed28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-400333435, changed28, -1, "com.google.maps.android.compose.ComposableSingletons$GoogleMapKt.lambda$-400333435.<anonymous> (GoogleMap.kt:306)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Stacks four headline samples. Each one reads headlineLarge from the theme typography
            // through the composer and passes the MaterialTheme stability value with the lookup.
            case 28:
                Composer composer29 = (Composer) obj;
                int changed29 = (Integer) obj2;
                if (composer29.shouldExecute((changed29 & 3) != 2, changed29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(276786038, changed29, -1, "com.ralnotra.compose.ui.components.text.ComposableSingletons$HeadlineBaseKt.lambda$276786038.<anonymous> (HeadlineBase.kt:70)");
                    }
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Each headline gets a distinct first string, ending in _1 to _4. The four
                    // samples differ from one another in a single argument: this default, a 3 in
                    // the sixth position, end alignment, and a secondary foreground colour.
                    HeadlineBaseKt.HeadlineBase_CtbtLLA("preview/headline_base_1", "Default Headline", materialTheme.getTypography(composer29, stable).getHeadlineLarge(), null, 0, 0, 0L, 0L, 0, 0, false, 20, composer29, 54, 48, 2040);
                    // Differs from the first sample in its longer text and the 3 in the sixth
                    // position. Its masks change to 196662 and 2008, from 54 and 2040.
                    HeadlineBaseKt.HeadlineBase_CtbtLLA("preview/headline_base_2", "Multiline Headline Example to see how text wraps in the preview", materialTheme.getTypography(composer29, stable).getHeadlineLarge(), null, 0, 3, 0L, 0L, 0, 0, false, 20, composer29, 196662, 48, 2008);
                    // End alignment comes from TextAlign.Companion and fills the ninth argument.
                    // The last mask becomes 1784 to match.
                    HeadlineBaseKt.HeadlineBase_CtbtLLA("preview/headline_base_3", "Right-Aligned Headline", materialTheme.getTypography(composer29, stable).getHeadlineLarge(), null, 0, 0, 0L, 0L, TextAlign.Companion.getEnd_e0LSkKk(), 0, false, 20, composer29, 54, 48, 1784);
                    // The colour is read through the composer like the icon tints, and the last
                    // mask becomes 1912 for this change.
                    HeadlineBaseKt.HeadlineBase_CtbtLLA("preview/headline_base_4", "Custom Color Headline", materialTheme.getTypography(composer29, stable).getHeadlineLarge(), null, 0, 0, 0L, ColorKt.foregroundSecondary(Colors.INSTANCE, null, composer29, 6, 1), 0, 0, false, 20, composer29, 54, 48, 1912);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for id 29 and for any id not listed above, whether negative or larger. An
            // out-of-range id still renders this puzzle.
            default:
                Composer composer30 = (Composer) obj;
                int changed30 = (Integer) obj2;
                if (composer30.shouldExecute((changed30 & 3) != 2, changed30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(942090899, changed30, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons$HeadlineWithPuzzleKt.lambda$942090899.<anonymous> (HeadlineWithPuzzle.kt:117)");
                    }
                    // The background colour for the puzzle, read through the composer so that it
                    // follows the current theme.
                    long backgroundSecondary = ColorKt.backgroundSecondary(Colors.INSTANCE, null, composer30, 6, 1);
                    // A fixed size of 56 dp passed as the third argument. The Dp value is held in
                    // a float local because the unboxed form of Dp is a float.
                    float dpValue = Dp.constructor_impl(56);
                    // Reads three remembered callbacks from consecutive slots in a fixed order, as
                    // in case 23. Ids 15, 16 and 17 are created only on the first composition and
                    // reused after that.
                    Object rememberedValue5 = composer30.rememberedValue();
                    // The companion is looked up once and shared by the three Empty checks in this
                    // branch.
                    Composer.Companion companion2 = Composer.Companion_2;
                    if (rememberedValue5 == companion2.getEmpty()) {
                        rememberedValue5 = new CallbackLambda(15);
                        composer30.updateRememberedValue(rememberedValue5);
                    }
                    // Cast right after the slot read. The value is the stored CallbackLambda from
                    // either this run or an earlier composition.
                    Function0 function0 = (Function0) rememberedValue5;
                    Object rememberedValue6 = composer30.rememberedValue();
                    if (rememberedValue6 == companion2.getEmpty()) {
                        rememberedValue6 = new CallbackLambda(16);
                        composer30.updateRememberedValue(rememberedValue6);
                    }
                    // The second callback comes from the next slot, so swapping the order of these
                    // blocks would swap the callbacks between composition runs.
                    Function0 function02 = (Function0) rememberedValue6;
                    Object rememberedValue7 = composer30.rememberedValue();
                    if (rememberedValue7 == companion2.getEmpty()) {
                        rememberedValue7 = new CallbackLambda(17);
                        composer30.updateRememberedValue(rememberedValue7);
                    }
                    // The three cached callbacks are passed in the order they were remembered. The
                    // single value 1797510 is the flags argument for this call and must track any
                    // change to the argument list.
                    SlidingPuzzleKt.SlidingPuzzle_raHPLZ4("", backgroundSecondary, dpValue, null, function0, function02, (Function0) rememberedValue7, composer30, 1797510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
