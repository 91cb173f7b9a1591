/*
 * Compose content lambda for an error screen that chooses one of four outcomes on each
 * composition: nothing in landscape, an image when $showImage is set, a sliding puzzle when a
 * CommonErrorState is present, or nothing otherwise. The four captured fields are fixed at
 * construction and read on every invoke call. Each branch opens its own replace group with a
 * distinct key, so Compose keeps their slot contents apart when the chosen branch changes between
 * recompositions. Optional trace start and end events wrap the whole body.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;

import com.ralnotra.compose.ui.components.AppImageKt;
import com.ralnotra.compose.ui.figmacomponents.SlidingPuzzleKt;
import com.ralnotra.compose.ui.figmaexport.Colors;
import com.ralnotra.compose.ui.figmaexport.ColorsKt;
import com.ralnotra.compose.ui.utils.extensions.LandscapeExtensionsKt;
import com.ralnotra.presentation.error.CommonErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenLambda implements Function2 {
    public final CommonErrorState $it;
    public final String $landscapeErrorImage;
    public final Integer $portraitErrorImage;
    public final boolean $showImage;

    public ErrorScreenLambda(boolean z, String str, Integer num, CommonErrorState commonErrorState) {
        this.$showImage = z;
        this.$landscapeErrorImage = str;
        this.$portraitErrorImage = num;
        this.$it = commonErrorState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal 2 when the caller reports no changed inputs.
        // Only then may the composer skip, and the else branch then jumps past this group without
        // emitting anything.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(351323898, i, -1, "com.ralnotra.compose.ui.components.ErrorScreen.<anonymous>.<anonymous>.<anonymous> (ErrorScreen.kt:156)");
            }
            // Landscape is checked first, so in that orientation neither the image nor the puzzle
            // is shown, even when $showImage is true or a state exists.
            if (LandscapeExtensionsKt.isLandscape(composer, 0)) {
                composer.startReplaceGroup(-545001216);
                composer.endReplaceGroup();
            }
            else if (this.$showImage) {
                composer.startReplaceGroup(-544871915);
                // Passes the landscape string and the portrait integer together. ContentScale None
                // draws the image at its own size instead of scaling it to fit.
                AppImageKt.AppImage(this.$landscapeErrorImage, null, null, this.$portraitErrorImage, 0, null, null, ContentScale.Companion.getNone(), composer, 14155776, 54);
                composer.endReplaceGroup();
            }
            else {
                CommonErrorState $it = this.$it;
                if ($it != null) {
                    composer.startReplaceGroup(-544572920);
                    long backgroundColor = ColorsKt.lightBackgroundSecondary(Colors.INSTANCE, composer, 6);
                    float minHeight = Dp.constructor_impl(56);
                    CommonErrorState.Translations translations = $it.getTranslations();
                    // Each of the three callbacks is cached in the slot table and rebuilt only
                    // when $it is a different instance or the slot is still empty. The three
                    // remember reads run in a fixed order, so adding or reordering them would
                    // shift which slot each one reads.
                    boolean changed = composer.changedInstance($it);
                    Object rememberedAction = composer.rememberedValue();
                    if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new ErrorStateAction($it);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 function0 = (Function0) rememberedAction;
                    boolean changed2 = composer.changedInstance($it);
                    Object rememberedAction2 = composer.rememberedValue();
                    if (changed2 || rememberedAction2 == Composer.Companion.getEmpty()) {
                        rememberedAction2 = new PuzzleRestartAction2($it);
                        composer.updateRememberedValue(rememberedAction2);
                    }
                    Function0 onRestartClick = (Function0) rememberedAction2;
                    boolean changed3 = composer.changedInstance($it);
                    Object rememberedAction3 = composer.rememberedValue();
                    if (changed3 || rememberedAction3 == Composer.Companion.getEmpty()) {
                        rememberedAction3 = new PuzzleSkipAction($it);
                        composer.updateRememberedValue(rememberedAction3);
                    }
                    Function0 onSkipClick = (Function0) rememberedAction3;
                    // The puzzle gets the same landscape string as the image branch, the secondary
                    // light background colour, a 56 dp value and the state's translations.
                    SlidingPuzzleKt.SlidingPuzzle_raHPLZ4(this.$landscapeErrorImage, backgroundColor, minHeight, translations, function0, onRestartClick, onSkipClick, composer, 384);
                    composer.endReplaceGroup();
                }
                else {
                    // A null state in portrait with no image still opens an empty group, which
                    // keeps the group structure the same shape across branches.
                    composer.startReplaceGroup(-543082936);
                    composer.endReplaceGroup();
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
