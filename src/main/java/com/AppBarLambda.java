/*
 * Supplies the content bodies of several Jetpack Compose top bars and menus as one Function2,
 * which the Compose runtime calls with a Composer and an Int of change flags. The constructor's
 * variant picks one of ten bodies, and onClick is handed to whichever button or section that body
 * draws. Each body asks the composer whether to run, opens a trace section only while tracing is
 * on, emits its UI, and otherwise skips to the end of its group. Variants 5 and 7 build a top app
 * bar whose action slot is a remembered instance of this same class, with variant 6 or 8 and the
 * same onClick, so one click handler flows from the outer bar into its icon button.
 */
package com;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;
import com.ralnotra.gmao.design_assets.showcase.ComposableSingletons$IconShowcaseViewKt;
import com.ralnotra.storybook.ui.componentlist.ComposableSingletons$StorybookComponentListScreenKt;
import com.ralnotra.storybook.ui.componentlist.StorybookComponentListScreenKt;
import com.ralnotra.storybook.ui.detail.ComposableSingletons$StorybookDetailScreenKt;
import com.ralnotra.storybook.ui.detail.StorybookDetailScreenKt;
import com.ralnotra.storybook.ui.home.ComposableSingletons$StorybookHomeScreenKt;
import com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons$TokenShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implementing Function2 lets an instance stand wherever a composable lambda taking (Composer,
 * Int) is expected; every branch of invoke returns Unit.INSTANCE.
 */
public final class AppBarLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;
    /**
     * Click handler shared by all variants; it is passed on, never called here, and the nested
     * instances built in variants 5 and 7 receive this same reference.
     */
    public final Function0 onClick;

    /**
     * Values 0 to 9 pick a specific body; any other value, negative ones included, runs the
     * default branch.
     */
    public AppBarLambda(int i, Function0 function0) {
        this.variant = i;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer; null or another type fails here with a
        // NullPointerException or ClassCastException before any composing starts.
        int intValue = ((Integer) obj2).intValue();
        Function0 function0 = this.onClick;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Worked example: flags of 2 give (2 & 3) == 2, so the first argument is false and
                // bit 0 is 0, letting the composer skip; flags of 0 or 3 pass true, asking it to
                // run the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is checked both before the start and before the end event, so the
                    // two stay paired; the numeric key and label name this body in the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-850800010, intValue, -1, "com.ralnotra.gmao.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous>.<anonymous> (IconShowcaseView.kt:62)");
                    }
                    // The icon drawn inside the button comes from a shared singleton lambda, so
                    // between instances of this variant only onClick differs.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, ComposableSingletons$IconShowcaseViewKt.INSTANCE.getLambda$_320889448$design_assets_release(), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd moves past this group, so its earlier output is left as it
                    // was; the method still returns Unit.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-827521933, intValue, -1, "com.ralnotra.gmal.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous>.<anonymous> (IconShowcaseView.kt:62)");
                    }
                    // Same shape as variant 0, but the icon comes from a singleton in a different
                    // package and the trace key is its own.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, com.ralnotra.gmal.design_assets.showcase.ComposableSingletons$IconShowcaseViewKt.INSTANCE.getLambda$_297611371$design_assets_release(), composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int i = StorybookComponentListScreenKt.unsetFlags;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1466998028, intValue, -1, "com.ralnotra.storybook.ui.componentlist.StorybookTopBar.<anonymous> (StorybookComponentListScreen.kt:125)");
                    }
                    // Icon button for a component-list top bar; its icon lambda comes from that
                    // screen's singleton.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, ComposableSingletons$StorybookComponentListScreenKt.INSTANCE.getLambda$1420698154$storybook_release(), composer3, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                // The ternary is equal to the (intValue & 3) != 2 test used by every other branch.
                if (composer4.shouldExecute((intValue & 3) == 2 ? false : true, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(165638654, intValue, -1, "com.ralnotra.storybook.ui.detail.SettingsMenu.<anonymous> (StorybookDetailScreen.kt:192)");
                    }
                    // Unlike the other leaf variants, this draws a TalkBackSection and hands it
                    // onClick, instead of an icon button.
                    StorybookDetailScreenKt.TalkBackSection(function0, composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1000446955, intValue, -1, "com.ralnotra.storybook.ui.detail.StorybookTopBar.<anonymous> (StorybookDetailScreen.kt:108)");
                    }
                    IconButtonKt.IconButton(function0, null, false, null, null, null, ComposableSingletons$StorybookDetailScreenKt.INSTANCE.getLambda$_1662919241$storybook_release(), composer5, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1350593393, intValue, -1, "com.ralnotra.storybook.ui.home.StorybookHomeScreen.<anonymous> (StorybookHomeScreen.kt:54)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i2 = MaterialTheme.$stable;
                    // Reads the theme's surface and onSurface colors from the current composer and
                    // feeds them into the bar's color set; the other color slots are left to the
                    // call's own handling.
                    TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer6, i2).getSurface_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer6, i2).getOnSurface_0d7_KjU(), 0L, 0L, composer6, TopAppBarDefaults.$stable << 18, 54);
                    // Wraps a new variant-6 instance with the same onClick as the bar's action
                    // content; key -1224999061 matches the trace key in case 6, and remembering
                    // keeps the wrapper across recompositions instead of building a new one each
                    // pass.
                    Function2 rememberComposableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-1224999061, true, new AppBarLambda(6, function0), composer6, 54);
                    // Title from a shared singleton lambda, action slot from the remembered
                    // variant-6 wrapper, and the themed colors from above.
                    AppBarKt.TopAppBar_GHTll3U(ComposableSingletons$StorybookHomeScreenKt.INSTANCE.getLambda$705502765$storybook_release(), null, rememberComposableLambda, null, 0.0f, null, colors, null, composer6, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1224999061, intValue, -1, "com.ralnotra.storybook.ui.home.StorybookHomeScreen.<anonymous>.<anonymous> (StorybookHomeScreen.kt:67)");
                    }
                    // When nested by variant 5, the onClick here is the very handler given to the
                    // outer instance, so tapping this icon reaches the screen's callback.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, ComposableSingletons$StorybookHomeScreenKt.INSTANCE.getLambda$1244950925$storybook_release(), composer7, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1157711522, intValue, -1, "com.telnevel.figma.tokens.android.tokens.showcase.QuavaZaTokenShowcaseView.<anonymous> (TokenShowcaseView.kt:38)");
                    }
                    // Same nesting as variant 5, with a variant-8 instance in the action slot
                    // under key -294943836, but no TopAppBarColors is built, so the colors
                    // argument is null.
                    AppBarKt.TopAppBar_GHTll3U(ComposableSingletons$TokenShowcaseViewKt.INSTANCE.getLambda$521103394$tokens_release(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-294943836, true, new AppBarLambda(8, function0), composer8, 54), null, 0.0f, null, null, null, composer8, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-294943836, intValue, -1, "com.telnevel.figma.tokens.android.tokens.showcase.QuavaZaTokenShowcaseView.<anonymous>.<anonymous> (TokenShowcaseView.kt:41)");
                    }
                    // Leaf for variant 7's bar: an icon button whose icon comes from that
                    // showcase's singleton.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, ComposableSingletons$TokenShowcaseViewKt.INSTANCE.getLambda$_1952640830$tokens_release(), composer9, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ProvidableCompositionLocal localIsDarkMode = TokenShowcaseViewKt.LocalIsDarkMode;
                if (composer10.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(705134010, intValue, -1, "com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensMenuScreen.<anonymous>.<anonymous> (TokenShowcaseView.kt:141)");
                    }
                    // Icon button for a tokens menu screen; it shares onClick with its caller and
                    // takes its icon from a singleton.
                    IconButtonKt.IconButton(function0, null, false, null, null, null, com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons$TokenShowcaseViewKt.INSTANCE.getLambda$2145473496$tokens_release(), composer10, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant outside 0 to 9 lands here and draws the token-details icon button.
            default:
                Composer composer11 = (Composer) obj;
                ProvidableCompositionLocal localIsDarkMode2 = TokenShowcaseViewKt.LocalIsDarkMode;
                if (composer11.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1534790889, intValue, -1, "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous>.<anonymous> (TokenShowcaseView.kt:343)");
                    }
                    IconButtonKt.IconButton(function0, null, false, null, null, null, com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons$TokenShowcaseViewKt.INSTANCE.getLambda$_1773251193$tokens_release(), composer11, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
