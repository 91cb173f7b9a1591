/*
 * Supplies the body of one of four text buttons as a lambda taking a Composer and change flags,
 * with the mode chosen at construction picking which helper runs. Each helper calls skipToGroupEnd
 * when shouldExecute returns false. Otherwise it wraps its work in a trace start and end while
 * tracing is on, builds the click handler and label content, and calls the material3 TextButton.
 * Three helpers keep the click wrapper in the composer's remembered slot and rebuild it only when
 * onClick changed or the slot is empty; the nested native-dialog helper passes onClick directly.
 */
package com;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable content used for alert-dialog text buttons. */
public final class DialogButtonContent implements Function2 {
    /**
     * Picks the helper in invoke: 0 and 1 select the two alert-dialog buttons, 2 the nested
     * native-dialog button, and any other value the outer native-dialog button.
     */
    public final int mode;
    /**
     * Click callback. Three helpers wrap it in a remembered object, while the nested native-dialog
     * helper passes it straight to TextButton.
     */
    public final Function0 onClick;
    /**
     * Passed to ComposeContentLambda9 as the label content in every mode.
     */
    public final String text;

    public DialogButtonContent(Function0 onClick, String text, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 the boxed change flags; both are forwarded to the helper.
        switch (mode) {
            case 0: {
                alertDialogFirstButton(
                        (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            }

            case 1: {
                alertDialogSecondButton(
                        (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            }

            case 2: {
                nativeDialogInnerButton(
                        (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            }

            default: {
                nativeDialogButton(
                        (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** Renders the text button declared at McAlertDialog.kt:41. */
    private void alertDialogFirstButton(Composer composer, int flags) {
        // Passes whether the low two flag bits differ from 2, plus bit 0. For example, flags 2
        // passes false and 0, so the body may be skipped, whereas flags 3 passes true and 1.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {

            // Trace start and end are both guarded by isTraceInProgress, so they stay paired
            // within one run.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2082434356,
                        flags,
                        -1,
                        "com.ralnotra.compose.ui.components.McAlertDialog.<anonymous> "
                                + "(McAlertDialog.kt:41)");
            }

            // changed records onClick in the composition as well as comparing it, so it must run
            // on every execution before rememberedValue reads the next slot.
            boolean callbackChanged = composer.changed(onClick);
            Object existing = composer.rememberedValue();

            // Rebuilds the wrapper on first composition, when the slot still holds the empty
            // marker, or when onClick differs from last time. Otherwise the remembered wrapper is
            // reused, so TextButton keeps receiving the same click object.
            if (callbackChanged || existing == Composer.Companion_2.getEmpty()) {
                existing = new CallbackLambda(20, onClick);
                composer.updateRememberedValue(existing);
            }

            // Only the click handler and the label content are supplied; the other parameters are
            // null or false, and the two trailing ints are fixed constants.
            ButtonKt.TextButton(
                    (Function0) existing,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            -796474127,
                            true,
                            new ComposeContentLambda9(text, 7),
                            composer,
                            54),
                    composer,
                    805306368,
                    510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Skipping leaves the button from the previous composition in place.
            composer.skipToGroupEnd();
        }
    }

    /** Renders the text button declared at McAlertDialog.kt:50. */
    private void alertDialogSecondButton(Composer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -765952074,
                        flags,
                        -1,
                        "com.ralnotra.compose.ui.components.McAlertDialog.<anonymous> "
                                + "(McAlertDialog.kt:50)");
            }

            boolean callbackChanged = composer.changed(onClick);
            Object existing = composer.rememberedValue();

            if (callbackChanged || existing == Composer.Companion_2.getEmpty()) {
                // Same pattern as the first alert-dialog button, but with different constants for
                // the wrapper, the label lambda and the content key.
                existing = new CallbackLambda(21, onClick);
                composer.updateRememberedValue(existing);
            }

            ButtonKt.TextButton(
                    (Function0) existing,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            650106739,
                            true,
                            new ComposeContentLambda9(text, 8),
                            composer,
                            54),
                    composer,
                    805306368,
                    510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    /** Renders the nested text button declared at NativeAlertDialog.kt:35. */
    private void nativeDialogInnerButton(Composer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1421889988,
                        flags,
                        -1,
                        "com.galsavik.ui.NativeAlertDialog.<anonymous>.<anonymous> (NativeAlertDialog.kt:35)");
            }

            // The label lambda is remembered before the button call. No wrapper is remembered
            // here, so onClick reaches TextButton unchanged on every run.
            ComposableLambda content =
                    ComposableLambdaKt.rememberComposableLambda(
                            2023929401,
                            true,
                            new ComposeContentLambda9(text, 9),
                            composer,
                            54);

            ButtonKt.TextButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) content,
                    composer,
                    805306368,
                    510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    /** Renders the text button declared at NativeAlertDialog.kt:25. */
    private void nativeDialogButton(Composer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        869767680,
                        flags,
                        -1,
                        "com.galsavik.ui.NativeAlertDialog.<anonymous> (NativeAlertDialog.kt:25)");
            }

            boolean callbackChanged = composer.changed(onClick);
            Object existing = composer.rememberedValue();

            if (callbackChanged || existing == Composer.Companion_2.getEmpty()) {
                // Here the remembered wrapper is a ViewModelFactory built from onClick rather than
                // a CallbackLambda; the rebuild rule is the same.
                existing = new ViewModelFactory(3, onClick);
                composer.updateRememberedValue(existing);
            }

            ButtonKt.TextButton(
                    (Function0) existing,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                            25333885,
                            true,
                            new ComposeContentLambda9(text, 10),
                            composer,
                            54),
                    composer,
                    805306368,
                    510);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }
}
