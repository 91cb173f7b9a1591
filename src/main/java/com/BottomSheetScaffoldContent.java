/*
 * Composable lambda body for a bottom sheet scaffold. It builds three remembered slot lambdas from
 * the captured configuration: the body from content and peek height, the sheet panel from the
 * sheet settings, and the snackbar slot from snackbarHost and the scaffold state. It passes them
 * to BottomSheetScaffoldKt.a together with the top bar, a remembered callback and the sheet state.
 * When the composer allows skipping, nothing is rebuilt and the group is skipped. Trace events
 * bracket the work only while a trace is active.
 */
package com;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is captured configuration, forwarded unchanged into the nested slot lambdas or the
 * scaffold call.
 */
public final class BottomSheetScaffoldContent implements Function2 {
    public final BottomSheetScaffoldState scaffoldState;
    public final Function2 topBar;
    public final Function3 content;
    public final float sheetPeekHeight;
    public final float sheetMaxWidth;
    public final boolean sheetSwipeEnabled;
    public final Shape sheetShape;
    public final long sheetContainerColor;
    public final long sheetContentColor;
    public final float sheetTonalElevation;
    public final float sheetShadowElevation;
    public final Function2 sheetDragHandle;
    public final Function3 sheetContent;
    public final Function3 snackbarHost;

    public BottomSheetScaffoldContent(BottomSheetScaffoldState scaffoldState, Function2 topBar, Function3 content, float sheetPeekHeight, float sheetMaxWidth, boolean sheetSwipeEnabled, Shape sheetShape, long sheetContainerColor, long sheetContentColor, float sheetTonalElevation, float sheetShadowElevation, Function2 sheetDragHandle, Function3 sheetContent, Function3 snackbarHost) {
        this.scaffoldState = scaffoldState;
        this.topBar = topBar;
        this.content = content;
        this.sheetPeekHeight = sheetPeekHeight;
        this.sheetMaxWidth = sheetMaxWidth;
        this.sheetSwipeEnabled = sheetSwipeEnabled;
        this.sheetShape = sheetShape;
        this.sheetContainerColor = sheetContainerColor;
        this.sheetContentColor = sheetContentColor;
        this.sheetTonalElevation = sheetTonalElevation;
        this.sheetShadowElevation = sheetShadowElevation;
        this.sheetDragHandle = sheetDragHandle;
        this.sheetContent = sheetContent;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ((Number) o1).intValue();
        // When the low two bits of changedFlags equal 2, the caller reports unchanged inputs, so
        // shouldExecute may return false and the else branch skips the group.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(999829022, changedFlags, -1, "androidx.compose.material3.BottomSheetScaffold.<anonymous>.<anonymous> (BottomSheetScaffold.kt:140)");
            }
            BottomSheetScaffoldState state = this.scaffoldState;
            SheetState bottomSheetState = state.getBottomSheetState();
            // rememberComposableLambda keys each slot by its constant, so the same lambda object
            // survives recompositions while its captured block is updated; changing a key discards
            // the remembered slot.
            ComposableLambda bodyLambda = ComposableLambdaKt.rememberComposableLambda(-519581786, true, new BottomSheetContentWrapper(this.content, this.sheetPeekHeight), composer, 54);
            ComposableLambda sheetLambda = ComposableLambdaKt.rememberComposableLambda(-815624571, true, new BottomSheetPanelContent(this.scaffoldState, this.sheetPeekHeight, this.sheetMaxWidth, this.sheetSwipeEnabled, this.sheetShape, this.sheetContainerColor, this.sheetContentColor, this.sheetTonalElevation, this.sheetShadowElevation, this.sheetDragHandle, this.sheetContent), composer, 54);
            ComposableLambda snackbarLambda = ComposableLambdaKt.rememberComposableLambda(-1111667356, true, new TabRowIndicatorContent(this.snackbarHost, state, 1), composer, 54);
            // The callback is rebuilt only when the scaffold state changes or nothing has been
            // remembered yet. Otherwise the cached LazyActionThunk is reused, so the scaffold
            // receives a stable function across recompositions.
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LazyActionThunk(state, 24);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            BottomSheetScaffoldKt.a(this.topBar, bodyLambda, sheetLambda, snackbarLambda, function0, bottomSheetState, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output composed earlier for this group; none of the slot lambdas
            // or the callback is touched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
