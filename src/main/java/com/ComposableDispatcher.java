/*
 * Adapts a set of Compose UI calls to one two-argument function object that is called with a
 * Composer and an Integer. Each constructor stores up to four arguments in the untyped slots first
 * to fourth, plus an enabled flag and two int masks, and either fixes the variant or takes it from
 * the caller. invoke switches on variant, casts the four slots back to the types that variant's
 * target expects, and calls that composable. Each call gets the current Composer, the stored
 * changed mask with its lowest bit set and run through updateChangedFlags, and the stored
 * changedFlags. Every branch returns Unit.INSTANCE.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;

import com.galsavik.account.C3LoginScreenKt;
import com.galsavik.account.C3RegistrationScreenKt;
import com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensDestination;
import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;
import com.galsavik.home.C3HomeWallScreenKt;
import com.galsavik.profile.C3PersonalInformationScreenKt;
import com.galsavik.profile.C3ProfileScreenKt;
import com.galsavik.ui.components.SwitchKt;
import com.galsavik.ui.components.ThumbIcon;
import com.galsavik.ui.customcomponents.PricingDetailsKt;
import com.ralnotra.compose.feature.points.MyPointsGlossaryScreenKt;
import com.ralnotra.presentation.c3home.C3HomeViewModel;
import com.ralnotra.presentation.c3login.C3LoginViewModel;
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel;
import com.ralnotra.presentation.c3profile.C3ProfileViewModel;
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel;
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import shared.ui.delegates.TabBarDelegate;

/**
 * Every field is final and set once in a constructor, so an instance issues the same call with the
 * same arguments each time invoke runs.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 15 each have a case; any other value, including
     * negatives and 16 or above, falls to the default branch that calls TokenDetailsScreen.
     */
    public final int variant;
    /**
     * first to fourth are untyped slots whose meaning depends on variant. The constructors fill
     * them in differing orders, and invoke must cast each slot back to exactly the type its
     * constructor stored, or a ClassCastException is thrown when invoke runs.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    /**
     * Forwarded as the boolean argument of every target call, though its position in the argument
     * list differs from one variant to another.
     */
    public final boolean enabled;
    /**
     * invoke ORs this mask with 1 and passes it through updateChangedFlags before forwarding it,
     * while changedFlags on the next line is forwarded unchanged.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * Slider track constructor used by variants 11, 12 and 13. state is typed Object so one
     * constructor serves SliderState, RangeSliderState and SliderPositions, and the caller's
     * variant must match the runtime type of state.
     */
    public ComposableDispatcher(SliderDefaults sliderDefaults, Object state, Modifier modifier, SliderColors sliderColors, boolean enabled, int changed, int changedFlags, int variant) {
        this.variant = variant;
        first = sliderDefaults;
        third = state;
        second = modifier;
        fourth = sliderColors;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Constructor for the screen variants 0 to 4. The view model always goes to first and the
     * modifier to second, whatever parameter order the target screen uses; invoke restores that
     * order case by case.
     */
    public ComposableDispatcher(Modifier modifier, RevolverViewModel viewModel, TabBarDelegate tabBar, boolean enabled, String imagePrefix, int changed, int changedFlags, int variant) {
        this.variant = variant;
        second = modifier;
        first = viewModel;
        third = tabBar;
        this.enabled = enabled;
        fourth = imagePrefix;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 14, the Switch call. The label lands in fourth and the ThumbIcon in first, and
     * invoke reads them back from those slots.
     */
    public ComposableDispatcher(Modifier modifier, String label, boolean enabled, ThumbIcon type, Function1 onCheckedChange, int changed, int changedFlags) {
        this.variant = 14;
        second = modifier;
        fourth = label;
        this.enabled = enabled;
        first = type;
        third = onCheckedChange;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 8. Here the view model is stored in second and the NavController in first, the
     * reverse of the layout that variants 0 to 4 use.
     */
    public ComposableDispatcher(DealsMyPointsGlossaryViewModel viewModel, TabBarDelegate tabBar, boolean enabled, NavController navController, String imagePrefix, int changed, int changedFlags) {
        this.variant = 8;
        second = viewModel;
        third = tabBar;
        this.enabled = enabled;
        first = navController;
        fourth = imagePrefix;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * General four-slot constructor. Variants 7 (Label) and 9 (DismissibleNavigationDrawer) read
     * their arguments in this layout, with the modifier always in second.
     */
    public ComposableDispatcher(Object composable, Modifier modifier, Object who, boolean enabled, Object block, int changed, int changedFlags, int variant) {
        this.variant = variant;
        first = composable;
        second = modifier;
        third = who;
        this.enabled = enabled;
        fourth = block;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Used by variant 15 and by the default branch: target goes to first, block to third, action
     * to fourth and modifier to second. For variant 15, block must be a Function1 because invoke
     * casts third to that; for the default branch it must be a Function0.
     */
    public ComposableDispatcher(Object target, Function block, boolean enabled, Function0 action, Modifier modifier, int changed, int changedFlags, int variant) {
        this.variant = variant;
        first = target;
        third = block;
        this.enabled = enabled;
        fourth = action;
        second = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 10, the FeeText call. All four slots hold strings, so a mix-up in slot order
     * would not fail any cast but would hand the texts to the wrong parameters.
     */
    public ComposableDispatcher(String followingText, String effectiveIssuanceText, String highlightText, boolean enabled, String suffixText, int changed, int changedFlags) {
        this.variant = 10;
        fourth = followingText;
        second = effectiveIssuanceText;
        first = highlightText;
        this.enabled = enabled;
        third = suffixText;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 6, the IconButton call. The content lambda is kept in fourth and the
     * interaction source in third.
     */
    public ComposableDispatcher(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Function2 content, int changed, int changedFlags) {
        this.variant = 6;
        first = onClick;
        second = modifier;
        this.enabled = enabled;
        third = interactionSource;
        fourth = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 5. The image vector goes to third and the description to fourth, and invoke
     * casts them back from those slots.
     */
    public ComposableDispatcher(Function0 onClick, ImageVector imageVector, String description, Modifier modifier, boolean enabled, int changed, int changedFlags) {
        this.variant = 5;
        first = onClick;
        third = imageVector;
        fourth = description;
        second = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Each case takes the same steps in the same order: cast the slots, check the flags
        // argument, touch any class that needs initializing, compute the mask, then call the
        // target.
        switch (variant) {
            case 0: {
                Modifier modifier = (Modifier) second;
                C3HomeViewModel viewModel = (C3HomeViewModel) first;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags adjusts the mask. For
                // example changed = 6 becomes 7, while changed = 7 stays 7. Every case repeats
                // this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order matches C3HomeWallScreen: enabled comes fourth, ahead of
                // imagePrefix, and the Composer is followed by the two masks.
                C3HomeWallScreenKt.C3HomeWallScreen(modifier, viewModel, tabBar, this.enabled, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) second;
                C3LoginViewModel viewModel = (C3LoginViewModel) first;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                C3LoginScreenKt.C3LoginScreen(modifier, viewModel, tabBar, this.enabled, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Cases 2 and 3 read the same slots as cases 0, 1 and 4 but pass the view model
                // before the modifier, to match their screens' parameter order.
                C3PersonalInformationViewModel viewModel = (C3PersonalInformationViewModel) first;
                Modifier modifier = (Modifier) second;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                C3PersonalInformationScreenKt.C3PersonalInformationScreen(viewModel, modifier, tabBar, this.enabled, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                C3ProfileViewModel viewModel = (C3ProfileViewModel) first;
                Modifier modifier = (Modifier) second;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                C3ProfileScreenKt.C3ProfileScreen(viewModel, modifier, tabBar, this.enabled, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) second;
                C3RegistrationViewModel viewModel = (C3RegistrationViewModel) first;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                C3RegistrationScreenKt.C3RegistrationScreen(modifier, viewModel, tabBar, this.enabled, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 onClick = (Function0) first;
                ImageVector imageVector = (ImageVector) third;
                String description = (String) fourth;
                Modifier modifier = (Modifier) second;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                float ignored = DatePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DatePickerKt.d(onClick, imageVector, description, modifier, this.enabled, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 onClick = (Function0) first;
                Modifier modifier = (Modifier) second;
                MutableInteractionSource interactionSource = (MutableInteractionSource) third;
                Function2 content = (Function2) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                float ignored = IconButtonKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // enabled is passed before interactionSource here, the reverse of Label in case 7.
                IconButtonKt.IconButton(onClick, modifier, this.enabled, interactionSource, content, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Function3 label = (Function3) first;
                Modifier modifier = (Modifier) second;
                MutableInteractionSource interactionSource = (MutableInteractionSource) third;
                Function2 content = (Function2) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Label takes interactionSource ahead of enabled, unlike IconButton in case 6.
                LabelKt.Label(label, modifier, interactionSource, this.enabled, content, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                DealsMyPointsGlossaryViewModel viewModel = (DealsMyPointsGlossaryViewModel) second;
                TabBarDelegate tabBar = (TabBarDelegate) third;
                NavController navController = (NavController) first;
                String imagePrefix = (String) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // enabled follows tabBar here, and navController is passed between enabled and
                // imagePrefix.
                MyPointsGlossaryScreenKt.MyPointsGlossaryScreen(viewModel, tabBar, this.enabled, navController, imagePrefix, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Function2 drawerContent = (Function2) first;
                Modifier modifier = (Modifier) second;
                DrawerState drawerState = (DrawerState) third;
                Function2 content = (Function2) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                float ignored = NavigationDrawerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The drawer content lambda and the main content lambda are both Function2, so
                // only their slots, first and fourth, tell them apart.
                NavigationDrawerKt.DismissibleNavigationDrawer(drawerContent, modifier, drawerState, this.enabled, content, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                String followingText = (String) fourth;
                String effectiveIssuanceText = (String) second;
                String highlightText = (String) first;
                String suffixText = (String) third;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The strings are read in the order fourth, second, first, third. This undoes the
                // constructor's storage order, so each text reaches the parameter position it was
                // given in.
                PricingDetailsKt.FeeText(followingText, effectiveIssuanceText, highlightText, this.enabled, suffixText, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                SliderDefaults sliderDefaults = (SliderDefaults) first;
                SliderState state = (SliderState) third;
                Modifier modifier = (Modifier) second;
                SliderColors colors = (SliderColors) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading INSTANCE initializes the SliderDefaults class. The value is discarded,
                // and Track is called on the stored instance from the first slot instead.
                SliderDefaults ignored = SliderDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Track is overloaded, and the static type of state picks the overload:
                // SliderState here, RangeSliderState in case 12 and SliderPositions in case 13.
                sliderDefaults.Track(state, modifier, colors, this.enabled, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                SliderDefaults sliderDefaults = (SliderDefaults) first;
                RangeSliderState state = (RangeSliderState) third;
                Modifier modifier = (Modifier) second;
                SliderColors colors = (SliderColors) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                SliderDefaults ignored = SliderDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                sliderDefaults.Track(state, modifier, colors, this.enabled, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                SliderDefaults sliderDefaults = (SliderDefaults) first;
                SliderPositions state = (SliderPositions) third;
                Modifier modifier = (Modifier) second;
                SliderColors colors = (SliderColors) fourth;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                SliderDefaults ignored = SliderDefaults.INSTANCE;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                sliderDefaults.Track(state, modifier, colors, this.enabled, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier modifier = (Modifier) second;
                String label = (String) fourth;
                ThumbIcon type = (ThumbIcon) first;
                Function1 onCheckedChange = (Function1) third;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Switch receives modifier, label, enabled, icon type and the checked callback in
                // that order, which restores the constructor's parameter order.
                SwitchKt.Switch(modifier, label, this.enabled, type, onCheckedChange, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 onBackClick = (Function0) first;
                // third must be a Function1 for this case, while the default branch casts the same
                // slot to Function0.
                Function1 onIssueClick = (Function1) third;
                Function0 onRefresh = (Function0) fourth;
                Modifier modifier = (Modifier) second;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                ProvidableCompositionLocal ignored = TokenShowcaseViewKt.LocalTokenShowcase;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TokenShowcaseViewKt.DesignTokensMenuScreen(onBackClick, onIssueClick, this.enabled, onRefresh, modifier, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            // Catches every variant outside 0 to 15. It throws ClassCastException unless first
            // holds a DesignTokensDestination and third and fourth hold Function0 values.
            default: {
                DesignTokensDestination destination = (DesignTokensDestination) first;
                Function0 onBackClick = (Function0) third;
                Function0 onRefresh = (Function0) fourth;
                Modifier modifier = (Modifier) second;
                Composer p0 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                ProvidableCompositionLocal ignored = TokenShowcaseViewKt.LocalTokenShowcase;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same argument layout as case 15, with the destination in place of onBackClick
                // and onBackClick in place of onIssueClick.
                TokenShowcaseViewKt.TokenDetailsScreen(destination, onBackClick, this.enabled, onRefresh, modifier, p0, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
