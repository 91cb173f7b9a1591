/*
 * Composable content callback that renders either a video detail screen or a smart web view screen
 * from the same captured view model, tab bar, navigation and route inputs. The constructor
 * overload that is used fixes the variant. Each invoke calls the matching screen function with the
 * composer it receives and the stored changed flags with bit 1 set. The second argument is unboxed
 * but otherwise unused.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.ralnotra.compose.feature.smartwebview.SmartWebViewScreenKt;
import com.ralnotra.compose.feature.video.VideoDetailScreenKt;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel;
import com.ralnotra.presentation.video.VideoViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shared.ui.delegates.TabBarDelegate;

public final class ScreenContentLambda3 implements Function2 {
    // 0 renders the video detail screen, 1 the smart web view screen
    public final int variant;
    /**
     * Stored as RevolverViewModel and cast back in invoke; the constructor that was used
     * guarantees the matching type for each variant.
     */
    public final RevolverViewModel viewModel;
    public final TabBarDelegate tabBarDelegate;
    public final NavController navController;
    public final boolean visible;
    public final NavigationButton navigationButton;
    public final String route;
    /**
     * Change flags captured from the enclosing composable; invoke ORs in 1 before passing them to
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Variant 1 constructor, where navController comes before visible, matching the
     * SmartWebViewScreen call.
     */
    public ScreenContentLambda3(SmartWebViewViewModel viewModel, TabBarDelegate tabBarDelegate, NavController navController,
            boolean visible, NavigationButton navigationButton, String route, int changed) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.tabBarDelegate = tabBarDelegate;
        this.navController = navController;
        this.visible = visible;
        this.navigationButton = navigationButton;
        this.route = route;
        this.changed = changed;
    }

    /**
     * Variant 0 constructor, where visible comes before navController, matching the
     * VideoDetailScreen call.
     */
    public ScreenContentLambda3(VideoViewModel viewModel, TabBarDelegate tabBarDelegate, boolean visible,
            NavController navController, NavigationButton navigationButton, String route, int changed) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.tabBarDelegate = tabBarDelegate;
        this.visible = visible;
        this.navController = navController;
        this.navigationButton = navigationButton;
        this.route = route;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // this.changed | 1 forces the lowest bit on before updateChangedFlags; for
                // example, 6 becomes 7 and 7 stays 7.
                VideoDetailScreenKt.VideoDetailScreen((VideoViewModel) this.viewModel, this.tabBarDelegate, this.visible, this.navController, this.navigationButton, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Only variant 1 reaches here, since the constructors set nothing other than 0 and 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SmartWebViewScreenKt.SmartWebViewScreen((SmartWebViewViewModel) this.viewModel, this.tabBarDelegate, this.navController, this.visible, this.navigationButton, this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
