/*
 * Bundles three captured values, a Compose changed-flag word and a case number into one Function2,
 * so a single class can replay any of thirty composable calls (ids 0 through 28 plus a default
 * branch). invoke switches on id, casts first, second and third to the parameter types that target
 * expects, and passes the Composer it receives as the first invoke argument. It also passes the
 * stored flags with the low bit set, run through RecomposeScopeImplKt.updateChangedFlags. All
 * fields are final and set once in a constructor, so a given instance repeats the same call with
 * the same arguments every time it is invoked.
 */
package com;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.navigation.NavController;

import com.galsavik.account.C3MfaScreenKt;
import com.galsavik.home.C3HomeWallScreenKt;
import com.galsavik.loyalty.C3OffersScreenKt;
import com.galsavik.loyalty.C3RewardsListScreenKt;
import com.galsavik.mobilecode.C3MobileCodeScreenKt;
import com.galsavik.order.C3OrderWallTutorialScreenKt;
import com.galsavik.order.fulfillment.C3OrderFulfillmentRestaurantSelectionScreenKt;
import com.galsavik.order.fulfillment.pod.selection.C3OrderFulfillmentPodSelectionScreenKt;
import com.galsavik.scanner.C3ScannerScreenKt;
import com.galsavik.ui.components.ButtonDefaultKt;
import com.galsavik.ui.components.ButtonDefaults;
import com.ralnotra.compose.feature.consents.content.ConsentsSelectionContentKt;
import com.ralnotra.compose.feature.deals.DealsStackedListScreenKt;
import com.ralnotra.compose.feature.globalcampaign.DealAlreadyUsedKt;
import com.ralnotra.compose.feature.globalcampaign.DealSuccessfullyRedeemedKt;
import com.ralnotra.compose.feature.globalcampaign.ErrorScreenKt;
import com.ralnotra.compose.feature.home.HomeScreenKt;
import com.ralnotra.compose.tooling.debugmenu.DebugMenuScreenKt;
import com.ralnotra.presentation.c3deals.models.C3DealsNoContent;
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListState;
import com.ralnotra.presentation.c3home.C3HomeState;
import com.ralnotra.presentation.c3mfa.C3MfaState;
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeState;
import com.ralnotra.presentation.c3orderwalltutorial.C3OrderWallTutorialState;
import com.ralnotra.presentation.consent.ConsentViewModel;
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListState;
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel;
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState;
import com.ralnotra.presentation.home.HomeState;
import com.ralnotra.presentation.home.HomeViewModel;
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionState;
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState;
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel;
import com.ralnotra.presentation.scanner.ScannerEffect;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ComposeLambdaWrapper4 implements Function2 {
    /**
     * Chooses the switch branch in invoke; values 0 to 28 map to their own case, and every other
     * value, including negatives, runs the default branch.
     */
    public final int id;
    /**
     * Compose changed bitmask captured when the wrapper is built; invoke ORs in 1 before
     * forwarding it, so the low bit reaches the target even when the stored value is 0.
     */
    public final int changed;
    /**
     * first, second and third are typed Object and only cast inside invoke, so pairing an id with
     * values of the wrong types fails as a ClassCastException at invoke time, not at construction.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Stores the arguments in the same order they are declared: first, second, third, then the
     * flags and the id.
     */
    public ComposeLambdaWrapper4(Object first, Object second, Object third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Makes the same field assignments as the other constructor, but the parameter list takes
     * third before second and requires second to be a kotlin.Function. For example, new
     * ComposeLambdaWrapper4(a, b, f, 0, 9) stores f in second and b in third, which is the layout
     * case 9 reads back.
     */
    public ComposeLambdaWrapper4(Object first, Object third, Function second, int changed, int id) {
        this.id = id;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Of the two invoke arguments, only obj, cast to Composer, is forwarded to the target.
        switch (this.id) {
            case 0:
                // Cases 0 to 16, 18 to 28 and the default share this shape: three casts, obj as
                // the Composer, then updateChangedFlags(changed | 1). With changed = 4, for
                // example, the value handed to updateChangedFlags is 5.
                AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) this.first, (Function1) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // Each branch returns Unit.INSTANCE as the Function2 result.
                return Unit.INSTANCE;
            case 1:
                // The field order matches the argument order here, so first is the ColumnScope
                // receiver.
                AlertDialogKt.AlertDialogBaselineLayout((ColumnScope) this.first, (Function2) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AndroidSelectionHandles_androidKt.HandlePopup((OffsetProvider) this.first, (Alignment) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                BackdropScaffoldKt.a((BackdropValue) this.first, (Function2) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // second must be a Function5 and third a Function2; a second stored through the
                // Function-typed constructor passes the cast only if it is really a Function5.
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu((ProvidableCompositionLocal) this.first, (Function5) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ButtonDefaultKt.ButtonStylesContent((ButtonDefaults.Style) this.first, (ButtonDefaults.Style) this.second, (ButtonDefaults.Style) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                C3HomeWallScreenKt.c3HomeContent((String) this.first, (C3HomeState.C3Home) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                // Both MutableState values are forwarded as they are, so the target reads and
                // writes the same state objects the creator passed in.
                C3MfaScreenKt.C3MfaStateContent((MutableState) this.first, (MutableState) this.second, (Context) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                C3MfaScreenKt.C3MfaContent((String) this.first, (C3MfaState.C3Mfa) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // Arguments go out as first, third, second: the Loaded state sits in third and the
                // Function1 callback in second, matching the second constructor's layout. Cases
                // 10, 11, 14, 16, 23 and the default use the same swapped order.
                C3MobileCodeScreenKt.C3MobileCodeContent((String) this.first, (C3MobileCodeState.Loaded) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                C3OffersScreenKt.C3OffersNoContent((String) this.first, (C3DealsNoContent) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                C3OrderFulfillmentPodSelectionScreenKt.C3OrderFulfillmentPodSelectionContent((String) this.first, (C3OrderFulfillmentPodSelectionState.OrderFulfillmentPodSelection) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                // The view model travels in third, so this branch needs no Function value at all.
                C3OrderFulfillmentRestaurantSelectionScreenKt.C3OrderFulfillmentRestaurantSelectionError((String) this.first, (C3OrderFulfillmentRestaurantSelectionState.GenericError) this.second, (C3OrderFulfillmentRestaurantSelectionViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                C3OrderWallTutorialScreenKt.C3OrderWallTutorialContent((String) this.first, (C3OrderWallTutorialState) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                C3RewardsListScreenKt.C3RewardsListContent((String) this.first, (C3DealsRewardsListState.RewardsList) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                // Both callbacks are Function1, so swapping second and third would not fail a cast
                // but would hand each callback to the other's parameter.
                C3ScannerScreenKt.C3ScannerErrorDialog((ScannerEffect.ShowErrorDialog) this.first, (Function1) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // Here third holds a String and second the Function1 drawing block, so Canvas
                // receives Modifier, String, Function1 in that order.
                CanvasKt.Canvas((Modifier) this.first, (String) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((ComposableLambdaImpl) this.first).invoke(this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 18:
                // second must be a java.util.List; its element type is not checked here.
                ConsentsSelectionContentKt.linkSection((String) this.first, (List) this.second, (ConsentViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                CoreTextFieldKt.a((Modifier) this.first, (TextFieldSelectionManager) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                DealAlreadyUsedKt.DealAlreadyUsed((String) this.first, (GlobalCampaignState.DealAlreadyUsed) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                DealSuccessfullyRedeemedKt.DealSuccessfullyRedeemed((String) this.first, (GlobalCampaignState.DealSuccessfullyRedeemed) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                // The view model comes from second and the state from third, the reverse of the
                // state and view-model order in case 12.
                DealsStackedListScreenKt.DealsStackedListContent((String) this.first, (DealsStackedListViewModel) this.second, (DealsStackedListState.DealsStackedList) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                // third goes before second, and both are Function0, so a mix-up would not throw
                // and would only swap which callback fires.
                DebugMenuScreenKt.DebugMenuScreen((NavController) this.first, (Function0) this.third, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                // The session, the data provider and the Function0 come straight from first,
                // second and third in field order.
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ErrorScreenKt.ErrorScreen((String) this.first, (GlobalCampaignState.GenericError) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ExposedDropdownMenu_androidKt.a((View) this.first, (Density) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // As in case 22, the view model sits in second and the Loaded state in third.
                HomeScreenKt.HomeScreenContent((String) this.first, (HomeViewModel) this.second, (HomeState.Loaded) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((SaveableStateHost) this.first).SaveableStateProvider(this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached for id 29 and for any id not listed above. It forwards first, then third,
            // then second.
            default:
                LifecycleEffectKt.a((LifecycleOwner) this.first, (LifecycleResumePauseEffectScope) this.third, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
