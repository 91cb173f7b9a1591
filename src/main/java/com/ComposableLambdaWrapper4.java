/*
 * Restarts a composable call when the Compose runtime invokes this object as a two-argument
 * function with a Composer and a boxed Int. A constructor captures up to six arguments in the slot
 * fields, along with the changed and default bit masks, and fixes kind. Later, invoke casts each
 * slot back to the type that kind's target expects and calls that target again with the supplied
 * Composer. Which slot a value lands in depends on the constructor used, not on its parameter
 * position, so a constructor and the case that reads it must agree on the layout. Every field is
 * final and is read only inside invoke.
 */
package com;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;

import com.galsavik.loyalty.C3RewardsListScreenKt;
import com.galsavik.order.fulfillment.search.components.SearchResultListKt;
import com.galsavik.ui.AppImageSource;
import com.galsavik.ui.NativeAlertDialogKt;
import com.galsavik.ui.components.AlertInlineKt;
import com.galsavik.ui.components.ButtonGroupKt;
import com.galsavik.ui.components.ButtonGroupModel;
import com.galsavik.ui.components.ButtonGroupPlacement;
import com.galsavik.ui.components.ButtonGroupStickyStyle;
import com.galsavik.ui.components.ButtonGroupStyle;
import com.galsavik.ui.components.ChipGroupKt;
import com.galsavik.ui.components.ItemGroupBottomTextButton;
import com.galsavik.ui.components.ItemGroupOrientation;
import com.galsavik.ui.components.Size;
import com.galsavik.ui.components.Type;
import com.galsavik.ui.customcomponents.MealSizeContent;
import com.galsavik.ui.customcomponents.MealSizeContentKt;
import com.ralnotra.compose.feature.account.content.ProfileEditStateContentKt;
import com.ralnotra.compose.feature.deals.DealDetailScreenKt;
import com.ralnotra.compose.feature.dealsscan.DealsScanContentKt;
import com.ralnotra.compose.feature.marketpicker.content.MarketPickerMainContentKt;
import com.ralnotra.compose.feature.points.MyPointsGlossaryContentKt;
import com.ralnotra.compose.feature.registration.content.AdditionalInfoContentKt;
import com.ralnotra.compose.feature.reportanissue.ReportAnIssueContentKt;
import com.ralnotra.compose.feature.video.PlayerManager;
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings;
import com.ralnotra.compose.ui.figmacomponents.CardImageKt;
import com.ralnotra.compose.ui.figmacomponents.Illustration;
import com.ralnotra.compose.ui.figmacomponents.IllustrationWithTextKt;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle;
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardSmallKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData;
import com.ralnotra.compose.ui.figmacomponents.UnusedRewardsBlockKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.MediaToggleButtonKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize;
import com.ralnotra.compose.ui.figmacomponents.qas.RedemptionConfirmationQASKt;
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState;
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel;
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState;
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel;
import com.ralnotra.presentation.dealsdetails.DealsDetailsState;
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel;
import com.ralnotra.presentation.marketpicker.MarketPickerState;
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel;
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage;
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket;
import com.ralnotra.presentation.profile.ProfileState;
import com.ralnotra.presentation.profile.ProfileViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition restart lambda shared by several composables; {@code kind} selects which
 * composable is re-invoked with the captured arguments.
 */
public final class ComposableLambdaWrapper4 implements Function2 {
    /**
     * Branch selector for invoke. Values 0 to 20 each pick a specific call. Any other value,
     * negative ones included, falls through to the default branch, which calls UnusedRewardsBlock.
     */
    public final int kind;
    // Changed flags of the call; for kind 18 this holds the FAB position instead.
    public final int changed;
    /**
     * Slot the constructors fill with the Modifier whenever their parameter list has one. In the
     * fully positional constructor it takes whatever is passed second, and in kind 18 it holds the
     * topBar function.
     */
    public final Object secondArg;
    /**
     * Usually holds the leading String. Kind 5 stores a List here, kind 18 the snackbar Function3,
     * and kind 20 the DismissState.
     */
    public final Object firstArg;
    /**
     * This and the following slots are cast in invoke to whatever the selected kind expects. A
     * value of the wrong type is not detected at construction; it surfaces only when the runtime
     * calls invoke, as a ClassCastException.
     */
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    // Default flags of the call; for kind 18 this holds the changed flags instead.
    public final int defaults;

    /**
     * Builds the kind-18 instance with a remapped layout. fabPosition goes into changed and
     * changedFlags goes into defaults, so no default mask is kept; case 18 passes none to its
     * target. snackbar is stored in firstArg and topBar in secondArg, the reverse of their
     * parameter order.
     */
    public ComposableLambdaWrapper4(int fabPosition, Function2 topBar, Function3 snackbar, Function2 content,
            Function2 floatingActionButton, WindowInsets insets, Function2 bottomBar, int changedFlags) {
        kind = 18;
        this.changed = fabPosition;
        this.secondArg = topBar;
        this.firstArg = snackbar;
        this.thirdArg = content;
        this.fourthArg = floatingActionButton;
        this.fifthArg = insets;
        this.sixthArg = bottomBar;
        this.defaults = changedFlags;
    }

    /**
     * Constructor for callers whose first two parameters are a Modifier and a String. The Modifier
     * goes to secondArg and the String to firstArg, swapped relative to the parameters, so a case
     * reading this layout takes the text from first and the Modifier from second. The remaining
     * four values keep their positions.
     */
    public ComposableLambdaWrapper4(Modifier modifier, String text, Object third, Object fourth, Object fifth,
            Object sixth, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        secondArg = modifier;
        firstArg = text;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Builds the kind-19 instance. results goes to thirdArg and text to firstArg, the same slots
     * case 19 reads before passing modifier, results and text to SearchResultList in that order.
     */
    public ComposableLambdaWrapper4(Modifier modifier, List results, String text, String secondText,
            Function1 onClick, String thirdText, int changedFlags, int defaultFlags) {
        kind = 19;
        this.secondArg = modifier;
        this.thirdArg = results;
        this.firstArg = text;
        this.fourthArg = secondText;
        this.fifthArg = onClick;
        this.sixthArg = thirdText;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    /**
     * Here the Modifier is the sixth parameter, but it is still stored in secondArg, so invoke
     * finds it in the usual Modifier slot. A case such as 5 or 9 then passes it last to its
     * target, restoring the position the caller gave it.
     */
    public ComposableLambdaWrapper4(Object first, Object third, Object fourth, Object fifth, Object sixth,
            Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        firstArg = first;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        secondArg = modifier;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Fully positional: each parameter goes to the slot of the same name. This fits kinds whose
     * second slot is not a Modifier, such as the String in case 3 or 13, the List in case 16 or
     * the Function2 in case 15.
     */
    public ComposableLambdaWrapper4(Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
        fourthArg = fourth;
        fifthArg = fifth;
        sixthArg = sixth;
        changed = changedFlags;
        defaults = defaultFlags;
    }

    /**
     * Builds the kind-6 instance. mutableState is stored in fifthArg and details in sixthArg, the
     * reverse of the parameter order. Case 6 reads them back the same crossed way, so both sides
     * must be changed together.
     */
    public ComposableLambdaWrapper4(String text, Modifier modifier, DealsDetailsViewModel viewModel,
            LazyListState listState, DealsDetailsState.DealDetails details, MutableState mutableState,
            int changedFlags, int defaultFlags) {
        kind = 6;
        this.firstArg = text;
        this.secondArg = modifier;
        this.thirdArg = viewModel;
        this.fourthArg = listState;
        this.sixthArg = details;
        this.fifthArg = mutableState;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    /**
     * Builds the kind-10 instance. style, secondText and imageSource fill slots three to five,
     * while modifier goes to secondArg. Case 10 reorders them so the modifier is the fifth
     * argument of MealSizeContent.
     */
    public ComposableLambdaWrapper4(String text, MealSizeContent.Style style, String secondText,
            AppImageSource imageSource, Modifier modifier, String thirdText, int changedFlags, int defaultFlags) {
        kind = 10;
        this.firstArg = text;
        this.thirdArg = style;
        this.fourthArg = secondText;
        this.fifthArg = imageSource;
        this.secondArg = modifier;
        this.sixthArg = thirdText;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // No kind value throws here. Anything outside 0 to 20 lands in default and is treated as
        // an UnusedRewardsBlock call, with the slots cast to that call's types.
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) second;
                    String text = (String) first;
                    AdditionalRegistrationState.AdditionalRegistrationFields fields = (AdditionalRegistrationState.AdditionalRegistrationFields) third;
                    AdditionalRegistrationViewModel viewModel = (AdditionalRegistrationViewModel) fourth;
                    MutableState state = (MutableState) fifth;
                    FocusManager focusManager = (FocusManager) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The mask step is shared by every branch except 18. For example, a stored
                    // changed of 6 (binary 110) becomes 7 after the OR with 1, and that value goes
                    // through updateChangedFlags; defaults passes through unchanged. The Modifier
                    // from secondArg comes first here, ahead of the text from firstArg.
                    AdditionalInfoContentKt.AdditionalInfoForm(modifier, text, fields, viewModel, state, focusManager,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    String secondText = (String) third;
                    Type type = (Type) fourth;
                    Size size = (Size) fifth;
                    String thirdText = (String) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Arguments follow slot order one to six directly: text first, Modifier
                    // second, then two Strings around the Type and Size values.
                    AlertInlineKt.AlertInline(text, modifier, secondText, type, size, thirdText, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) second;
                    String text = (String) first;
                    ButtonGroupModel model = (ButtonGroupModel) third;
                    ButtonGroupPlacement placement = (ButtonGroupPlacement) fourth;
                    ButtonGroupStyle style = (ButtonGroupStyle) fifth;
                    ButtonGroupStickyStyle stickyStyle = (ButtonGroupStickyStyle) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // As in case 0, the Modifier from secondArg precedes the String from firstArg.
                    // The next four slots hold the model, placement, style and sticky style in the
                    // target's order.
                    ButtonGroupKt.ButtonGroup(modifier, text, model, placement, style, stickyStyle, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) first;
                    String secondText = (String) second;
                    List list = (List) third;
                    ItemGroupOrientation orientation = (ItemGroupOrientation) fourth;
                    ItemGroupBottomTextButton button = (ItemGroupBottomTextButton) fifth;
                    Function0 onClick = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here the unused Int is checked with getClass() instead of being unboxed.
                    // Either way, a null throws NullPointerException. Both leading slots are
                    // Strings and no Modifier is passed, so this kind needs the fully positional
                    // layout.
                    C3RewardsListScreenKt.RewardsItemGroup(text, secondText, list, orientation, button, onClick,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    Illustration illustration = (Illustration) third;
                    LottieOverlayAnimationVariant variant = (LottieOverlayAnimationVariant) fourth;
                    String secondText = (String) fifth;
                    Function1 callback = (Function1) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The two Strings come from slots one and five. The callback in sixthArg is
                    // cast to a one-argument Function1.
                    CardImageKt.CardImage(text, modifier, illustration, variant, secondText, callback, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List list = (List) first;
                    List secondList = (List) third;
                    List thirdList = (List) fourth;
                    Set set = (Set) fifth;
                    Function1 callback = (Function1) sixth;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The Modifier from secondArg is passed last, after the three lists, the set
                    // and the callback. This matches the constructor that takes the Modifier as
                    // its sixth parameter but still stores it in secondArg.
                    ChipGroupKt.ChipGroup(list, secondList, thirdList, set, callback, modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    DealsDetailsViewModel viewModel = (DealsDetailsViewModel) third;
                    LazyListState listState = (LazyListState) fourth;
                    DealsDetailsState.DealDetails details = (DealsDetailsState.DealDetails) sixth;
                    MutableState mutableState = (MutableState) fifth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // details is read from sixthArg and mutableState from fifthArg, mirroring the
                    // crossed storage in the kind-6 constructor. Changing only one side would make
                    // these casts fail with ClassCastException.
                    DealDetailScreenKt.DealDetailContent(text, modifier, viewModel, listState, details, mutableState,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    DealsScanLoyaltyCardViewModel viewModel = (DealsScanLoyaltyCardViewModel) third;
                    DealsScanLoyaltyCardState.Loaded loaded = (DealsScanLoyaltyCardState.Loaded) fourth;
                    SelectedMarketAndLanguage marketAndLanguage = (SelectedMarketAndLanguage) fifth;
                    String secondText = (String) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The view model, loaded state and market-and-language value sit in slots
                    // three to five, and a second String closes the argument list.
                    DealsScanContentKt.DealsScanContent(text, modifier, viewModel, loaded, marketAndLanguage,
                            secondText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    String secondText = (String) third;
                    String thirdText = (String) fourth;
                    String fourthText = (String) fifth;
                    Function2 content = (Function2) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Four Strings come from slots one, three, four and five. The sixth slot is
                    // cast to Function2 and passed through as content without being invoked here.
                    IllustrationWithTextKt.IllustrationWithText(text, modifier, secondText, thirdText, fourthText,
                            content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    String text = (String) first;
                    MarketPickerState.Translations translations = (MarketPickerState.Translations) third;
                    MarketPickerLanguage language = (MarketPickerLanguage) fourth;
                    MarketPickerMarket market = (MarketPickerMarket) fifth;
                    MarketPickerViewModel viewModel = (MarketPickerViewModel) sixth;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // As in case 5, the Modifier is read from secondArg but passed last, after the
                    // view model from sixthArg.
                    MarketPickerMainContentKt.MarketPickerMainContent(text, translations, language, market, viewModel,
                            modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    String text = (String) first;
                    MealSizeContent.Style style = (MealSizeContent.Style) third;
                    String secondText = (String) fourth;
                    AppImageSource imageSource = (AppImageSource) fifth;
                    Modifier modifier = (Modifier) second;
                    String thirdText = (String) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Reassembles the target's order (text, style, secondText, imageSource,
                    // modifier, thirdText) from slots 1, 3, 4, 5, 2 and 6, undoing the kind-10
                    // constructor's layout.
                    MealSizeContentKt.MealSizeContent(text, style, secondText, imageSource, modifier, thirdText,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    PlayerManager.PlayerState playerState = (PlayerManager.PlayerState) third;
                    RoundIconButtonSize size = (RoundIconButtonSize) fourth;
                    Function0 onClick = (Function0) fifth;
                    VideoAccessibilityStrings strings = (VideoAccessibilityStrings) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The player state and button size sit in slots three and four. The
                    // no-argument onClick comes from fifthArg and the accessibility strings from
                    // sixthArg.
                    MediaToggleButtonKt.MediaToggleButton(text, modifier, playerState, size, onClick, strings,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    String secondText = (String) third;
                    String thirdText = (String) fourth;
                    List list = (List) fifth;
                    Function0 onClick = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The list in fifthArg and the no-argument onClick in sixthArg follow three
                    // Strings and the Modifier.
                    MyPointsGlossaryContentKt.MyPointsGlossaryContent(text, modifier, secondText, thirdText, list,
                            onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    String text = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    Function0 onConfirm = (Function0) fifth;
                    Function0 onDismiss = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // No Modifier is involved. Four Strings come from slots one to four, followed
                    // by two no-argument callbacks: onConfirm from fifthArg and onDismiss from
                    // sixthArg.
                    NativeAlertDialogKt.NativeAlertDialog(text, secondText, thirdText, fourthText, onConfirm,
                            onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Modifier modifier = (Modifier) second;
                    String text = (String) first;
                    ProfileViewModel viewModel = (ProfileViewModel) third;
                    NavigationButton button = (NavigationButton) fourth;
                    ProfileState.EditProfile profile = (ProfileState.EditProfile) fifth;
                    SelectedMarketAndLanguage marketAndLanguage = (SelectedMarketAndLanguage) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Like cases 0 and 2, the Modifier leads, then the text from firstArg.
                    ProfileEditStateContentKt.ProfileEditStateContent(modifier, text, viewModel, button, profile,
                            marketAndLanguage, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    String text = (String) first;
                    Function2 content = (Function2) second;
                    String secondText = (String) third;
                    String thirdText = (String) fourth;
                    String fourthText = (String) fifth;
                    String fifthText = (String) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The second slot holds a Function2 content lambda rather than a Modifier,
                    // followed by four Strings from slots three to six.
                    RedemptionConfirmationQASKt.RedemptionConfirmationContent(text, content, secondText, thirdText,
                            fourthText, fifthText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    String text = (String) first;
                    List list = (List) second;
                    String secondText = (String) third;
                    String thirdText = (String) fourth;
                    Function2 callback = (Function2) fifth;
                    Function0 onClick = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The list is read from secondArg. Two Strings follow, then a Function2
                    // callback from fifthArg and a no-argument onClick from sixthArg.
                    ReportAnIssueContentKt.ReportAnIssueContent(text, list, secondText, thirdText, callback, onClick,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    RestaurantInfoData data = (RestaurantInfoData) third;
                    String secondText = (String) fourth;
                    RestaurantCardButtonStyle style = (RestaurantCardButtonStyle) fifth;
                    Function0 onClick = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The restaurant data and button style sit in slots three and five, and the
                    // no-argument onClick in sixthArg.
                    RestaurantCardSmallKt.RestaurantCardSmall(text, modifier, data, secondText, style, onClick,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Function2 topBar = (Function2) second;
                    Function3 snackbar = (Function3) first;
                    Function2 content = (Function2) third;
                    Function2 floatingActionButton = (Function2) fourth;
                    WindowInsets insets = (WindowInsets) fifth;
                    Function2 bottomBar = (Function2) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float scaffoldValue = ScaffoldKt.a;
                    // Unlike every other branch, this mask comes from defaults, which the kind-18
                    // constructor filled with the caller's changed flags; for example,
                    // changedFlags 4 becomes 5. No default mask is passed after it.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(defaults | 1);
                    // The first argument is the changed field, which for kind 18 holds the
                    // fabPosition given to the constructor. snackbar comes from firstArg and
                    // topBar from secondArg.
                    ScaffoldKt.a(this.changed, topBar, snackbar, content, floatingActionButton, insets, bottomBar,
                            composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Modifier modifier = (Modifier) second;
                    List results = (List) third;
                    String text = (String) first;
                    String secondText = (String) fourth;
                    Function1 onClick = (Function1) fifth;
                    String thirdText = (String) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Reads the layout of the kind-19 constructor: results from thirdArg, text
                    // from firstArg, a one-argument onClick from fifthArg.
                    SearchResultListKt.SearchResultList(modifier, results, text, secondText, onClick, thirdText,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    DismissState dismissState = (DismissState) first;
                    Modifier modifier = (Modifier) second;
                    Set directions = (Set) third;
                    Function1 thresholds = (Function1) fourth;
                    Function3 background = (Function3) fifth;
                    Function3 dismissContent = (Function3) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float swipeValue = SwipeToDismissKt.a;
                    // Slot one holds the DismissState and slot three the set of directions. The
                    // one-argument function in slot four and the two three-argument lambdas in
                    // slots five and six are passed through unchanged.
                    SwipeToDismissKt.SwipeToDismiss(dismissState, modifier, directions, thresholds, background,
                            dismissContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    Function2 content = (Function2) third;
                    String secondText = (String) fourth;
                    String thirdText = (String) fifth;
                    Function0 onClick = (Function0) sixth;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Reached for any kind not matched above. Text comes from firstArg, the
                    // Modifier from secondArg and a Function2 content lambda from thirdArg,
                    // followed by two Strings and a no-argument onClick.
                    UnusedRewardsBlockKt.UnusedRewardsBlock(text, modifier, content, secondText, thirdText, onClick,
                            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
