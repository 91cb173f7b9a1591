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
    public final RevolverViewModel viewModel;
    public final TabBarDelegate tabBarDelegate;
    public final NavController navController;
    public final boolean visible;
    public final NavigationButton navigationButton;
    public final String route;
    public final int changed;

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
    public final Object invoke(Object arg0, Object arg1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                VideoViewModel viewModel = (VideoViewModel) this.viewModel;
                TabBarDelegate tabBarDelegate = this.tabBarDelegate;
                boolean visible = this.visible;
                NavController navController = this.navController;
                NavigationButton navigationButton = this.navigationButton;
                String route = this.route;
                int changed = this.changed;
                VideoDetailScreenKt.VideoDetailScreen(viewModel, tabBarDelegate, visible, navController, navigationButton, route, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SmartWebViewViewModel viewModel = (SmartWebViewViewModel) this.viewModel;
                TabBarDelegate tabBarDelegate = this.tabBarDelegate;
                NavController navController = this.navController;
                boolean visible = this.visible;
                NavigationButton navigationButton = this.navigationButton;
                String route = this.route;
                int changed = this.changed;
                SmartWebViewScreenKt.SmartWebViewScreen(viewModel, tabBarDelegate, navController, visible, navigationButton, route, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
