/*
 * Composable body for two navigation screens; the constructor that ran picks which one. Variant 0
 * shows the change-password screen and variant 1 the help-and-support screen. Each invoke gets a
 * navigation button, a logged-in flag, a params string, the composer and an incoming changed mask.
 * It marks each argument as changed or unchanged, may skip the body, and otherwise gets the
 * screen's view model from the current ViewModelStoreOwner and draws the screen with it.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;

import com.ralnotra.compose.feature.changepassword.ChangePasswordScreenKt;
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportScreenKt;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate;
import com.ralnotra.compose.util.KmpViewModelFactory;
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel;
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import shared.ui.delegates.TabBarDelegate;

/**
 * Encapsulates a composable expression used to render a screen in the navigation graph. Implementations are
 * responsible for composing the actual UI for a given {@link NavigationButton navigationButton} and its
 * {@code params}.
 */
public final class NavGraphScreenFunction implements Function5 {
    /**
     * Set only by the constructors, which differ only in the order of the delegate parameters:
     * toast first gives 0, tab bar first gives 1.
     */
    public final int variant;
    public final NavHostController navController;
    public final ToastDelegate toastDelegate;
    public final TabBarDelegate tabBarDelegate;

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5) {
        switch (variant) {
            case 0 -> {
                NavigationButton navigationButton = (NavigationButton) o;
                boolean isLoggedIn = (Boolean) o2;
                String params = (String) o3;
                Composer composer = (Composer) o4;
                // The returned int serves as the incoming changed mask; each argument has a 3-bit
                // slot in it, starting at bit 1.
                int i = ParameterChecks.checkParameters((Integer) o5, navigationButton, "navigationButton", params, "params");
                int $dirty = i;
                // When the navigation button's slot (mask 6) is empty, the composer is asked
                // directly: 4 marks the value changed, 2 unchanged.
                if ((i & 6) == 0) {
                    $dirty |= composer.changed(navigationButton.ordinal()) ? 4 : 2;
                }
                // The same check for the logged-in flag's slot (mask 48): 32 for changed, 16 for
                // unchanged.
                if ((i & 48) == 0) {
                    $dirty |= composer.changed(isLoggedIn) ? 32 : 16;
                }
                // The same check for params in slot mask 384: 256 for changed, 128 for unchanged.
                if ((i & 384) == 0) {
                    $dirty |= composer.changed(params) ? 256 : 128;
                }

                {
                    // The mask 1171 covers the unchanged bits 2, 16 and 128, bit 1024 from the
                    // incoming mask, and bit 0. Only when all four unchanged bits are set and bit
                    // 0 is clear does the masked value equal 1170 (2+16+128+1024), which makes the
                    // first argument false.
                    if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Every traceEventStart below must be matched by the traceEventEnd
                            // after the screen call.
                            ComposerKt.traceEventStart(1999699921, $dirty, -1, "com.ralnotra.compose.integration.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:495)");
                        }

                        {
                            final KClass<ChangePasswordViewModel> clazz = Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class);
                            final KmpViewModelFactory viewModelFactory = new KmpViewModelFactory(clazz);
                            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                            // Fails fast when the composition provides no owner, because a view
                            // model can't be scoped without one.
                            if (viewModelStoreOwner == null) {
                                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            // Uses the owner's default creation extras when it offers them;
                            // otherwise the extras are empty.
                            final CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                            // This expression always evaluates to 0, so no implicit changed bits
                            // go to the view model lookup.
                            int viewModelImplicitParams = (((((((0 << 18) | 0) << 9) | 0) << 6) | 0) << 3) | 0;
                            // The null key and the factory built from the class decide which view
                            // model instance the owner returns.
                            ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) ViewModelKt.viewModel(
                                    Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class),
                                    viewModelStoreOwner,
                                    (String) null, viewModelFactory, extras, composer, viewModelImplicitParams, 0);
                            // Builds the screen's changed mask by argument position. The
                            // delegates' stability values go to slots 2 and 3 (shifts 6 and 9).
                            // The logged-in bits move from slot 1 to slot 4 (<<9, mask 57344), the
                            // button bits from slot 0 to slot 5 (<<15, mask 458752), and the
                            // params bits from slot 2 to slot 6 (<<12, mask 3670016). Reordering
                            // the screen's parameters requires changing these shifts.
                            ChangePasswordScreenKt.ChangePasswordScreen(navController, changePasswordViewModel, toastDelegate, tabBarDelegate, isLoggedIn, navigationButton, params, composer, ((ToastDelegate.$stable << 6) | (TabBarDelegate.$stable << 9) | ($dirty << 9 & 57344) | ($dirty << 15 & 458752) | ($dirty << 12 & 3670016)));
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps the composer's group structure in step when the body is
                        // not run.
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            // Variant 1 follows the same steps as variant 0 for the help-and-support screen.
            default -> {
                NavigationButton navigationButton = (NavigationButton) o;
                boolean isLoggedIn = (Boolean) o2;
                String params = (String) o3;
                Composer composer = (Composer) o4;
                int i = ParameterChecks.checkParameters((Integer) o5, navigationButton, "navigationButton", params, "params");
                int $dirty = i;
                if ((i & 6) == 0) {
                    $dirty |= composer.changed(navigationButton.ordinal()) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    $dirty |= composer.changed(isLoggedIn) ? 32 : 16;
                }
                if ((i & 384) == 0) {
                    $dirty |= composer.changed(params) ? 256 : 128;
                }

                {
                    if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // A separate trace key and source string identify this screen when
                            // tracing is on.
                            ComposerKt.traceEventStart(-558756206, $dirty, -1, "com.ralnotra.compose.integration.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:858)");
                        }

                        {

                            final KClass<HelpAndSupportViewModel> clazz = Reflection.getOrCreateKotlinClass(HelpAndSupportViewModel.class);
                            final KmpViewModelFactory viewModelFactory = new KmpViewModelFactory(clazz);
                            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                            if (viewModelStoreOwner == null) {
                                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            final CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                            int viewModelImplicitParams = (((((((0 << 18) | 0) << 9) | 0) << 6) | 0) << 3) | 0;
                            HelpAndSupportViewModel helpAndSupportViewModel = (HelpAndSupportViewModel) ViewModelKt.viewModel(
                                    Reflection.getOrCreateKotlinClass(HelpAndSupportViewModel.class),
                                    viewModelStoreOwner,
                                    (String) null, viewModelFactory, extras, composer, viewModelImplicitParams, 0);

                            // The delegates come in the reverse order here, so the tab-bar
                            // stability goes in slot 2 (<<6) and the toast stability in slot 3
                            // (<<9). The argument bits are remapped the same way as in variant 0.
                            HelpAndSupportScreenKt.HelpAndSupportScreen(navController, helpAndSupportViewModel, tabBarDelegate, toastDelegate, isLoggedIn, navigationButton, params, composer, ((TabBarDelegate.$stable << 6) | (ToastDelegate.$stable << 9) | ($dirty << 9 & 57344) | ($dirty << 15 & 458752) | ($dirty << 12 & 3670016)));
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Delegate order toast then tab bar selects the change-password variant.
     */
    public NavGraphScreenFunction(NavHostController navHostController, ToastDelegate toastDelegate, TabBarDelegate tabBarDelegate) {
        this.variant = 0;
        this.navController = navHostController;
        this.toastDelegate = toastDelegate;
        this.tabBarDelegate = tabBarDelegate;
    }

    /**
     * Delegate order tab bar then toast selects the help-and-support variant.
     */
    public NavGraphScreenFunction(NavHostController navHostController, TabBarDelegate tabBarDelegate, ToastDelegate toastDelegate) {
        this.variant = 1;
        this.navController = navHostController;
        this.tabBarDelegate = tabBarDelegate;
        this.toastDelegate = toastDelegate;
    }
}
