/*
 * Builds the body of a Compose bottom-sheet scaffold from the captured slot lambdas and sheet
 * styling values. On each composition, invoke wraps the body, sheet and snackbar slots in
 * remembered composable lambdas and remembers a Function0 bound to the scaffold state. It then
 * hands these to BottomSheetScaffoldKt.b, together with the top bar, floating action button, peek
 * height, button position and the state's BottomSheetState. When the composer reports unchanged
 * input that may be skipped, nothing is built and the group is skipped.
 */
package com;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContent3 implements Function2 {
    public final Function2 topBar;
    public final Function2 floatingActionButton;
    public final Function3 bodyContent;
    public final Function3 sheetContent;
    public final Function3 snackbarHost;
    public final BottomSheetScaffoldState scaffoldState;
    /**
     * Shared by the body lambda, the sheet lambda and the final layout call, so all three work
     * from the same peek height.
     */
    public final float sheetPeekHeight;
    public final boolean sheetGesturesEnabled;
    public final Shape sheetShape;
    public final float sheetElevation;
    public final long sheetBackgroundColor;
    public final long sheetContentColor;
    public final int floatingActionButtonPosition;

    public BottomSheetScaffoldContent3(BottomSheetScaffoldState scaffoldState, Function2 topBar, Function2 floatingActionButton, float sheetPeekHeight, int floatingActionButtonPosition, Function3 bodyContent, boolean sheetGesturesEnabled, Shape sheetShape, float sheetElevation, long sheetBackgroundColor, long sheetContentColor, Function3 sheetContent, Function3 snackbarHost) {
        this.topBar = topBar;
        this.floatingActionButton = floatingActionButton;
        this.bodyContent = bodyContent;
        this.sheetContent = sheetContent;
        this.snackbarHost = snackbarHost;
        this.scaffoldState = scaffoldState;
        this.sheetPeekHeight = sheetPeekHeight;
        this.sheetGesturesEnabled = sheetGesturesEnabled;
        this.sheetShape = sheetShape;
        this.sheetElevation = sheetElevation;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.sheetContentColor = sheetContentColor;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        float scaffoldDimension = BottomSheetScaffoldKt.a;
        // The low two bits of changed equal to 2 mark the input as unchanged. shouldExecute then
        // decides whether the body can be skipped; any other value always runs it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing runs only while a trace is active, and each start here is paired with the
            // end after the layout call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-747577963, changed, -1, "androidx.compose.material.BottomSheetScaffold.<anonymous> (BottomSheetScaffold.kt:338)");
            }
            BottomSheetScaffoldState bottomSheetScaffoldState = this.scaffoldState;
            BottomSheetState bottomSheetState = bottomSheetScaffoldState.getBottomSheetState();
            float peekHeight = this.sheetPeekHeight;
            // Each remembered lambda has its own distinct key, so body, sheet and snackbar keep
            // separate slots across recompositions instead of replacing each other.
            ComposableLambda bodyLambda = ComposableLambdaKt.rememberComposableLambda(601061661, true, new ni0(this.bodyContent, peekHeight, 2), composer, 54);
            ComposableLambda sheetLambda = ComposableLambdaKt.rememberComposableLambda(1835125948, true, new vi0(this.sheetGesturesEnabled, bottomSheetScaffoldState, peekHeight, this.sheetShape, this.sheetElevation, this.sheetBackgroundColor, this.sheetContentColor, this.sheetContent), composer, 54);
            ComposableLambda snackbarLambda = ComposableLambdaKt.rememberComposableLambda(8287226, true, new BannerContentLambda(this.snackbarHost, bottomSheetScaffoldState, 5), composer, 54);
            // Checking changed(scaffoldState) before reading the remembered value keeps the
            // composer's slot order fixed on every pass.
            boolean stateChanged = composer.changed(bottomSheetScaffoldState);
            Object remembered = composer.rememberedValue();
            // The Function0 is rebuilt only on first composition (empty slot) or when a different
            // scaffold state object arrives; otherwise the same instance is passed on, so the
            // layout call sees a stable callback.
            if (stateChanged || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new LazyActionThunk(bottomSheetScaffoldState, 23);
                composer.updateRememberedValue(remembered);
            }
            // Receives the bottom sheet state taken from the scaffold state, not the scaffold
            // state itself, alongside the remembered Function0.
            BottomSheetScaffoldKt.b(this.topBar, bodyLambda, sheetLambda, this.floatingActionButton, snackbarLambda, peekHeight, (Function0) remembered, this.floatingActionButtonPosition, bottomSheetState, composer, 25008);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still move the composer past this group so the slot table stays
            // aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
