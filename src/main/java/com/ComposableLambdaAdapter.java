/*
 * Stores one deferred call to a composable function and replays it on request. A constructor
 * records a branch number in kind, four untyped argument slots and two int masks. invoke later
 * runs that call against the Composer it is handed. invoke has thirty branches: kinds 0 to 28,
 * plus a default for every other value. Each branch casts the four slots to the types its target
 * expects, so the slot a constructor fills must match the slot the chosen branch reads. All fields
 * are final, so one instance always replays the same arguments and masks.
 */
package com;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import com.galsavik.order.bag.components.BagEmptyKt;
import com.galsavik.order.bag.components.BagEmptyState;
import com.galsavik.order.fulfillment.search.components.SearchResultItemKt;
import com.galsavik.order.orderwall.OrderWallContentKt;
import com.galsavik.ui.components.SnackbarKt;
import com.galsavik.ui.customcomponents.MenuGroupKt;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.compose.clustering.ClusteringKt;
import com.ralnotra.compose.feature.account.content.AccountSecurityKt;
import com.ralnotra.compose.feature.account.content.CommunicationSettingsContentKt;
import com.ralnotra.compose.feature.pickuplocationinput.PickupLocationInputContentKt;
import com.ralnotra.compose.feature.privacyanddata.PrivacyAndDataScreenKt;
import com.ralnotra.compose.ui.components.CodeImageKt;
import com.ralnotra.compose.ui.components.CommonErrorScreenKt;
import com.ralnotra.compose.ui.components.DebugPanelKt;
import com.ralnotra.compose.ui.components.PreviewError;
import com.ralnotra.compose.ui.figmacomponents.CodeVersions;
import com.ralnotra.compose.ui.figmacomponents.InfoVariant;
import com.ralnotra.compose.ui.figmacomponents.PillsKt;
import com.ralnotra.compose.ui.figmacomponents.ProductListItemKt;
import com.ralnotra.compose.ui.figmacomponents.RequiredKt;
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData;
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoDataKt;
import com.ralnotra.compose.ui.figmacomponents.SlideShowKt;
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlideData;
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemQASKt;
import com.ralnotra.compose.ui.figmaexport.FlagKt;
import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.core.geolocation.SearchAddressData;
import com.ralnotra.gmao.design_assets.Assets;
import com.ralnotra.gmao.design_assets.AssetsKt;
import com.ralnotra.presentation.accountdetails.AccountDetailsState;
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel;
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState;
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductListItem;
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataState;
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose lambda that re-invokes one of several composables, chosen by {@code kind},
 * with the stored arguments and changed/default flags.
 */
public final class ComposableLambdaAdapter implements Function2 {

    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * such as 29 or -1, falls through to the Snackbar call in the default branch.
     */
    public final int kind;

    /**
     * Four argument slots whose meaning depends on kind. For example, argC is a Modifier in most
     * branches, but kind 18 reads it as a Function0, kind 23 as a String and the default branch as
     * a FocusRequester. A wrong type here only shows up as a ClassCastException when invoke runs.
     */
    public final Object argC;
    public final Object argF;
    public final Object argB;
    public final Object argG;

    /**
     * Changed mask for the stored arguments. invoke sets bit 0 on it and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before handing it to the target.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the final int argument of every target call, after the updated changed
     * mask.
     */
    public final int changedFlags2;

    /**
     * Fixes kind to 8. It places the view model in argG and the settings in argF, which is exactly
     * where case 8 reads them back for CommunicationSettingsContent.
     */
    public ComposableLambdaAdapter(AccountDetailsViewModel viewModel, AccountDetailsState.CommunicationSettings communicationSettings, Modifier modifier, String intent, int updateChangedFlags, int i2) {
        kind = 8;
        this.argG = viewModel;
        this.argF =communicationSettings;
        this.argC =modifier;
        this.argB = intent;
        changedFlags = updateChangedFlags;
        changedFlags2 = i2;
    }

    /**
     * Fixes kind to 12, for the IconKt.Icon overload that takes a Painter and a ColorProducer.
     * argF holds the painter and argG holds the color producer, matching the casts in case 12.
     */
    public ComposableLambdaAdapter(Painter painter, ColorProducer colorProducer, String s2, Modifier ui, int icon1, int i2) {
        kind = 12;
        this.argF = painter;
        this.argG = colorProducer;
        this.argB =s2;
        this.argC =ui;
        changedFlags = icon1;
        changedFlags2 = i2;
    }

    /**
     * Fixes kind to 11, for FlagKt.Flag. The third argument goes to argC and the fourth to argG,
     * matching case 11, which passes argC as the Modifier and argG as the trailing String.
     */
    public ComposableLambdaAdapter(Icons ui, String SecondaryText, Modifier content, String route, int icon1, int i2) {
        kind = 11;
        this.argF = ui;
        this.argB = SecondaryText;
        this.argC =content;
        this.argG = route;
        changedFlags = icon1;
        changedFlags2 = i2;
    }

    /**
     * Takes kind from the caller and fills the slots in the order C, F, B, G. Kind 24, for
     * example, fits this order: Required_bWB7cM8 reads argC as Modifier, argF as Color, argB as
     * String and argG as String. The two String parameters also make it fit branches whose last
     * slot is text.
     */
    public ComposableLambdaAdapter(Modifier modifier, Object content, String textDescription, String i1, int updateChangedFlags, int i2, int p9) {
        kind = p9;
        this.argC = modifier;
        this.argF = content;
        this.argB = textDescription;
        this.argG = i1;
        changedFlags = updateChangedFlags;
        changedFlags2 = i2;
    }

    /**
     * Takes kind from the caller and fills the slots in the order C, B, F, G. Kind 3 follows this
     * layout: BagEmpty receives argC as its Modifier, argB as its state, and argF and argG as its
     * two Function0 callbacks.
     */
    public ComposableLambdaAdapter(Modifier modifier, Object state, Function function, Function function1, int updateChangedFlags, int i2, int p9) {
        kind = p9;
        this.argC = modifier;
        this.argB = state;
        this.argF = function;
        this.argG = function1;
        changedFlags = updateChangedFlags;
        changedFlags2 = i2;
    }

    /**
     * Fixes kind to 21. The view model goes into argF and the state into argG. This is the reverse
     * of the kind-8 constructor, and case 21 reads the slots the same reversed way.
     */
    public ComposableLambdaAdapter(PrivacyAndDataViewModel controller, PrivacyAndDataState.PrivacyAndData onLikeClicked, Modifier onTabMainClicked, String onMovingDirection, int i0, int isSelected) {
        kind = 21;
        this.argF = controller;
        this.argG = onLikeClicked;
        this.argC = onTabMainClicked;
        this.argB = onMovingDirection;
        changedFlags = i0;
        changedFlags2 = isSelected;
    }

    /**
     * Takes kind from the caller and fills the slots in the order B, C, F, G, with the second
     * argument typed as Modifier. Case 13 matches: LazyLayout gets argB as its Function0 item
     * provider, argC as Modifier, argF as prefetch state and argG as the Function2 measure block.
     */
    public ComposableLambdaAdapter(Object title, Modifier expandedItemPosition, Object icon, Object itemText, int i0, int sectionHeader, int p8) {
        kind = p8;
        this.argB = title;
        this.argC = expandedItemPosition;
        this.argF = icon;
        this.argG = itemText;
        changedFlags = i0;
        changedFlags2 = sectionHeader;
    }

    /**
     * Takes kind from the caller and fills the slots in the order B, F, G, C. It is the one
     * constructor whose argC argument is untyped Object. Kinds that put a non-Modifier in argC
     * follow this order. For example, kind 4 stores the Collection, ClusterManager, Function3 and
     * ClusterRenderer that Clustering reads from argB, argF, argG and argC.
     */
    public ComposableLambdaAdapter(Object onItemClick, Object modifier, Object icon, Object subList, int onLongClick, int i1, int p9) {
        kind = p9;
        this.argB = onItemClick;
        this.argF = modifier;
        this.argG = icon;
        this.argC = subList;
        changedFlags = onLongClick;
        changedFlags2 = i1;
    }

    /**
     * Takes kind from the caller and fills the slots in the order B, F, C, G. Kind 9 fits:
     * ContextMenuPopup reads argB as PopupPositionProvider, argF as Function0, argC as Modifier
     * and argG as Function1.
     */
    public ComposableLambdaAdapter(Object openPickerOptions, Object icon, Modifier description, Object subList, int content, int p7, int p8) {
        kind = p8;
        this.argB = openPickerOptions;
        this.argF = icon;
        this.argC = description;
        this.argG = subList;
        changedFlags = content;
        changedFlags2 = p7;
    }

    /**
     * Takes kind from the caller and fills the slots in the order F, B, G, C, with the last slot
     * typed as Modifier. Kind 1 matches it: ImageByName reads argF as Assets, argB and argG as its
     * two Strings, and argC as Modifier.
     */
    public ComposableLambdaAdapter(Object ui, String SecondaryText, String PrimaryText, Modifier modifier, int uiMode, int forceRefresh, int p9) {
        kind = p9;
        this.argF = ui;
        this.argB = SecondaryText;
        this.argG = PrimaryText;
        this.argC = modifier;
        changedFlags = uiMode;
        changedFlags2 = forceRefresh;
    }


    /**
     * The first argument, scrollDown, must be the Composer to run under. The second argument,
     * modifier, must be an Integer. Each branch unboxes it first, so a null or non-Integer value
     * throws before any composable runs. Every branch returns Unit.INSTANCE as the Function2
     * result.
     */
    @Override
    public final Object invoke(Object scrollDown, Object modifier) {

        // Read into a local so each branch can OR in bit 0 before passing it to
        // RecomposeScopeImplKt.updateChangedFlags. Under the Compose changed-mask convention, bit
        // 0 marks the call as forced rather than skippable.
        int updateChangedFlags = changedFlags;

        // No break statements are needed, because every case returns. A kind without its own case
        // runs the default branch instead of failing.
        switch (kind) {
            case 0:
                ((Integer) modifier).intValue();
                // Unlike the fixed-kind constructors, kind 0 has no dedicated constructor. The
                // caller must place the String in argB, the security state in argF, the view model
                // in argG and the Modifier in argC.
                AccountSecurityKt.AccountSecurity((String) argB,
                        (AccountDetailsState.AccountSecurity) argF,
                        (AccountDetailsViewModel) argG,
                        (Modifier) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(
                                updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 1:
                ((Integer) modifier).intValue();
                AssetsKt.ImageByName((Assets) argF, (String) argB,
                        (String) argG, (Modifier) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 2:
                ((Integer) modifier).intValue();
                // Same call shape as kind 1, but it targets a different Assets type with the same
                // simple name. argF must hold an instance of that type or the cast fails.
                com.ralnotra.gmal.design_assets.AssetsKt.ImageByName(
                        (com.ralnotra.gmal.design_assets.Assets) argF, (String) argB,
                        (String) argG, (Modifier) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 3:
                ((Integer) modifier).intValue();
                BagEmptyKt.BagEmpty((Modifier) argC, (BagEmptyState) argB,
                        (Function0) argF,
                        (Function0) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(
                                updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 4:
                ((Integer) modifier).intValue();
                // The clustering composable takes no Modifier. Here argC carries a ClusterRenderer
                // instead.
                ClusteringKt.Clustering((Collection) argB,
                        (ClusterManager) argF, (Function3) argG, (ClusterRenderer) argC,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 5:
                ((Integer) modifier).intValue();
                CodeImageKt.CodeImage((String) argB,
                        (Modifier) argC, (String) argF, (CodeVersions) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 6:
                ((Integer) modifier).intValue();
                // Mirrors kind 5 but uses a separate CodeImage function and CodeVersions type with
                // the same simple names. argG must be that CodeVersions, not the one used by kind
                // 5.
                com.galsavik.mobilecode.CodeImageKt.CodeImage((String) argB,
                        (Modifier) argC, (String) argF, (com.galsavik.mobilecode.CodeVersions) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 7:
                ((Integer) modifier).intValue();
                CommonErrorScreenKt.PreviewErrorScreen((String) argB,
                        (Modifier) argC, (PreviewError) argF,
                        (Function0) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 8:
                ((Integer) modifier).intValue();
                CommunicationSettingsContentKt.CommunicationSettingsContent(
                        ((AccountDetailsViewModel) argG),
                        (AccountDetailsState.CommunicationSettings) argF, (Modifier) argC, (String) argB,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 9:
                ((Integer) modifier).intValue();
                ContextMenuUiKt.ContextMenuPopup((PopupPositionProvider) argB, (Function0) argF,
                        (Modifier) argC, (Function1) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 10:
                ((Integer) modifier).intValue();
                DebugPanelKt.DebugPanel((String) argB, (Function0) argF,
                        (Map) argG, (Modifier) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 11:
                ((Integer) modifier).intValue();
                FlagKt.Flag((Icons) argF,
                        (String) argB, (Modifier) argC, (String) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 12:
                ((Integer) modifier).intValue();
                IconKt.Icon((Painter) argF,
                        (ColorProducer) argG, (String) argB, (Modifier) argC,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 13:
                ((Integer) modifier).intValue();
                // Kinds 13 and 14 call two different LazyLayout overloads. The type cast on argG,
                // Function2 here and LazyLayoutMeasurePolicy in kind 14, is what selects the
                // overload. Storing the wrong kind of measure object makes the cast throw.
                LazyLayoutKt.LazyLayout(
                        (Function0) argB, (Modifier) argC, (LazyLayoutPrefetchState) argF,
                        (Function2) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 14:
                ((Integer) modifier).intValue();
                LazyLayoutKt.LazyLayout(
                        (Function0) argB, (Modifier) argC, (LazyLayoutPrefetchState) argF,
                        (LazyLayoutMeasurePolicy) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 15:
                ((Integer) modifier).intValue();
                // Kinds 15 and 16 both call MaterialTheme, from different packages with a
                // different slot order. Here argF is Shapes and argG is Typography. In kind 16 the
                // order is reversed, so argF is Typography and argG is Shapes. argC carries the
                // Function2 content, not a Modifier.
                MaterialThemeKt.MaterialTheme(
                        (ColorScheme) argB, (Shapes) argF, (Typography) argG, (Function2) argC,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 16:
                ((Integer) modifier).intValue();
                androidx.compose.material.MaterialThemeKt.MaterialTheme(
                        (Colors) argB, (androidx.compose.material.Typography) argF,
                        (androidx.compose.material.Shapes) argG, (Function2) argC,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 17:
                ((Integer) modifier).intValue();
                MenuGroupKt.MenuGroup((String) argB, (List) argF,
                        (Function1) argG, (Modifier) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 18:
                ((Integer) modifier).intValue();
                // OrderWallSection takes no Modifier, so argC holds its Function0 callback.
                OrderWallContentKt.OrderWallSection((String) argB,
                        (String) argF, (String) argG, (Function0) argC,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 19:
                ((Integer) modifier).intValue();
                PickupLocationInputContentKt.PickupLocationInputContent((String) argB,
                        (OrderPickupLocationInputState.OrderPickupLocation) argF, (Modifier) argC,
                        (Function1) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 20:
                ((Integer) modifier).intValue();
                PillsKt.Pills((String) argB,
                        (Modifier) argC, (PaddingValues) argF, (Function1) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 21:
                ((Integer) modifier).intValue();
                PrivacyAndDataScreenKt.PrivacyAndDataContent(
                        ((PrivacyAndDataViewModel) argF),
                        (PrivacyAndDataState.PrivacyAndData) argG, (Modifier) argC,
                        (String) argB, (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 22:
                ((Integer) modifier).intValue();
                ProductListItemKt.ProductListItem((String) argB,
                        (Modifier) argC, (OrderProductListItem) argF,
                        (Function1) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 23:
                ((Integer) modifier).intValue();
                // In RedeemContent all four slots are data: argB and argF are Strings, argG is a
                // List and argC is a String.
                RedeemQASKt.RedeemContent((String) argB, (String) argF,
                        (List) argG, (String) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 24:
                ((Integer) modifier).intValue();
                RequiredKt.Required_bWB7cM8((Modifier) argC, (Color) argF, (String) argB,
                        (String) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 25:
                ((Integer) modifier).intValue();
                RestaurantInfoDataKt.RestaurantInfo((String) argB,
                        (InfoVariant) argF, (Modifier) argC, (RestaurantInfoData) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            case 26:
                ((Integer) modifier).intValue();
                // SearchResultItem passes argC first as the Modifier, followed by the
                // SearchAddressData from argF and the two Strings from argB and argG.
                SearchResultItemKt.SearchResultItem((Modifier) argC, (SearchAddressData) argF,
                        (String) argB, (String) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 27:
                ((Integer) modifier).intValue();
                // argB is cast to Selection and argF to the Function1 that receives selection
                // changes. argG is the Function2 content placed inside the container.
                SelectionContainerKt.SelectionContainer((Modifier) argC, (Selection) argB,
                        (Function1) argF, (Function2) argG, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;

            case 28:
                ((Integer) modifier).intValue();
                SlideShowKt.SlideShowSlide((String) argB,
                        (Modifier) argC, (SlideShowSlideData) argF, (Function1) argG,
                        (Composer) scrollDown, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1),
                        changedFlags2);
                return Unit.INSTANCE;

            default:
                ((Integer) modifier).intValue();
                // Handles every kind outside 0 to 28. argC must hold a FocusRequester, not a
                // Modifier, which needs the constructor with an untyped argC slot.
                SnackbarKt.Snackbar((String) argB, (Function0) argF,
                        (String) argG, (FocusRequester) argC, (Composer) scrollDown,
                        RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
