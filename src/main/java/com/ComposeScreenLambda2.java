/*
 * Replays one of thirty composable calls. Each instance captures up to four arguments, a
 * changed-bits mask and a switchId, and when Compose invokes it with a Composer it re-runs the
 * composable that switchId selects, using those same captured values. The three constructors only
 * fill the four object slots, the mask and the selector. All logic lives in invoke, which copies
 * the fields to locals, casts each slot to the type its branch expects, and calls the target with
 * the Composer and a flag value derived from changedBits. Most branches pass the slots in the
 * order first, second, third, fourth, but some reorder them, such as the Modifier-first calls in
 * cases 2, 4, 13, 18 and 21 and the banner call in case 3. Because every field is final, repeated
 * invocations always replay the same arguments, and every branch returns Unit.INSTANCE.
 */
package com;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.galsavik.account.ui.MailAppSelectorDialogKt;
import com.galsavik.order.C3MenuSelectorScreenKt;
import com.galsavik.order.fulfillment.C3OrderFulfillmentRestaurantSelectionScreenKt;
import com.galsavik.order.location.components.orderlocation.OrderLocationContentKt;
import com.galsavik.order.pod.fulfillment.location.OrderFulfillmentPodLocationScreenKt;
import com.galsavik.profile.C3ProfileScreenKt;
import com.galsavik.ui.customcomponents.IngredientTile;
import com.galsavik.ui.customcomponents.IngredientTileKt;
import com.galsavik.ui.customcomponents.ItemGroupHeaderKt;
import com.google.maps.android.compose.MapEffectKt;
import com.ralnotra.compose.feature.account.AccountTransferScreenKt;
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreenKt;
import com.ralnotra.compose.feature.changepassword.ChangePasswordScreenKt;
import com.ralnotra.compose.feature.consents.content.PartnerInformationContentKt;
import com.ralnotra.compose.feature.deals.DealsScreenKt;
import com.ralnotra.compose.feature.globalcampaign.LoginToUseDealScreenKt;
import com.ralnotra.compose.feature.helpandsupport.HelpAndSupportScreenKt;
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodContentKt;
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData;
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideKt;
import com.ralnotra.compose.feature.orderproductlistpage.OrderProductListPageScreenKt;
import com.ralnotra.compose.feature.registration.content.AdditionalInfoContentKt;
import com.ralnotra.compose.feature.registration.content.CelebrationContentKt;
import com.ralnotra.compose.feature.registration.content.MainRegistrationStateContentKt;
import com.ralnotra.compose.ui.components.CommonErrorScreenKt;
import com.ralnotra.compose.ui.figmacomponents.BannerKt;
import com.ralnotra.compose.ui.figmacomponents.BannerVersion;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.presentation.accounttransfer.AccountTransferState;
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel;
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState;
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel;
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorState;
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState;
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel;
import com.ralnotra.presentation.c3profile.C3ProfileState;
import com.ralnotra.presentation.changepassword.ChangePasswordState;
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel;
import com.ralnotra.presentation.deals.DealsState;
import com.ralnotra.presentation.deals.DealsViewModel;
import com.ralnotra.presentation.error.CommonErrorState;
import com.ralnotra.presentation.globalcampaign.GlobalCampaignState;
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState;
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel;
import com.ralnotra.presentation.login.c3Auth.C3AuthFields;
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestState;
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel;
import com.ralnotra.presentation.onboarding.OnboardingViewModel;
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionState;
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState;
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel;
import com.ralnotra.presentation.partnerinformation.PartnerInformationState;
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel;
import com.ralnotra.presentation.registration.RegistrationState;
import com.ralnotra.presentation.registration.RegistrationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Recomposition lambda shared by several composables; switchId selects which composable is re-invoked
 * with the captured arguments.
 */
public final class ComposeScreenLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and any other
     * value, including negatives or 29 and above, is routed to the default partner-information
     * branch, whose casts then decide whether the call succeeds.
     */
    public final int switchId;
    /**
     * Second argument slot. The Modifier-taking constructor always stores its Modifier here, and
     * the Modifier-first branches read it from this slot even though they pass it as the first
     * parameter.
     */
    public final Object secondArg;
    /**
     * First argument slot. In most branches it carries a String that is passed first, in case 15
     * it holds the ComposableLambdaImpl to invoke, and in cases 2, 4, 13, 18 and 21 it is passed
     * second, after the Modifier.
     */
    public final Object firstArg;
    /**
     * Third argument slot. Case 3 passes it first as the BannerVersion, and cases 15 and 25
     * forward it without a cast.
     */
    public final Object thirdArg;
    /**
     * Fourth argument slot, always passed as the last argument before the Composer in every
     * branch.
     */
    public final Object fourthArg;
    /**
     * Changed-bits mask captured from the original call. Invoke builds every flag value from this
     * mask, so each replay starts from the same bits.
     */
    public final int changedBits;

    /**
     * Stores the Modifier in secondArg and the other three values in the first, third and fourth
     * slots, which is where the Modifier-reading branches (cases 0, 2, 4, 7, 13, 14, 18, 21) look
     * for them. switchId must name a branch whose casts match these values.
     */
    public ComposeScreenLambda2(Modifier modifier, Object first, Object third, Object fourth, int changed, int switchId) {
        this.switchId = switchId;
        this.secondArg = modifier;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.changedBits = changed;
    }

    /**
     * Fixes switchId to 3 and places version, first, modifier and fourth into the third, first,
     * second and fourth slots. Those are exactly the slots case 3 reads back, so BannerContent
     * receives them in the order version, first, modifier, fourth.
     */
    public ComposeScreenLambda2(BannerVersion version, String first, Modifier modifier, String fourth, int changed) {
        this.switchId = 3;
        this.thirdArg = version;
        this.firstArg = first;
        this.secondArg = modifier;
        this.fourthArg = fourth;
        this.changedBits = changed;
    }

    /**
     * General form with no type checks at construction. The caller must choose a switchId whose
     * branch casts each slot to the type stored there; otherwise the first mismatched cast in
     * invoke throws ClassCastException. Null values pass any cast and reach the composable
     * unchanged.
     */
    public ComposeScreenLambda2(Object first, Object second, Object third, Object fourth, int changed, int switchId) {
        this.switchId = switchId;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.changedBits = changed;
    }

    /**
     * Called by Compose with the Composer first and the changed value second. The Composer cast
     * happens inside each branch after that branch's slot casts, so a wrong slot type fails before
     * the Composer is checked.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int switchId = this.switchId;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object fourthArg = this.fourthArg;
        Object firstArg = this.firstArg;
        int changedBits = this.changedBits;
        // Dispatch on the selector. Each branch ends in its own return, so no case falls through
        // into the next.
        switch (switchId) {
            case 0:
                String str = (String)firstArg;
                Modifier modifier = (Modifier)secondArg;
                AccountTransferViewModel accountTransferViewModel = (AccountTransferViewModel)thirdArg;
                AccountTransferState.AccountTransfer account_transfer = (AccountTransferState.AccountTransfer)fourthArg;
                Composer composer = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Flag example: with changedBits 6, the value 6 | 1 = 7 goes to
                // updateChangedFlags; with 7, OR-ing in 1 changes nothing. Every branch except
                // case 15 uses this OR-then-update order.
                AccountTransferScreenKt.AccountTransferContent(str, modifier, accountTransferViewModel, account_transfer, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                String str2 = (String)firstArg;
                AdditionalRegistrationViewModel additionalRegistrationViewModel = (AdditionalRegistrationViewModel)secondArg;
                AdditionalRegistrationState.AdditionalRegistrationFields additionalRegistrationFields = (AdditionalRegistrationState.AdditionalRegistrationFields)thirdArg;
                SelectedMarketAndLanguage selectedMarketAndLanguage = (SelectedMarketAndLanguage)fourthArg;
                Composer composer2 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Passes the market-and-language selection from the fourth slot. Cases 12 and 24
                // also keep it in the fourth slot, while case 17 carries it in the third.
                AdditionalInfoContentKt.AdditionalInfoContent(str2, additionalRegistrationViewModel, additionalRegistrationFields, selectedMarketAndLanguage, composer2, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier)secondArg;
                Function2 function2 = (Function2)firstArg;
                Function1 function1 = (Function1)thirdArg;
                Function4 function4 = (Function4)fourthArg;
                Composer composer3 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                float ignoredOffset = BackdropScaffoldKt.a;
                // Modifier-first call: the Modifier comes from secondArg and the Function2 from
                // firstArg, so the stored slot order differs from the parameter order.
                BackdropScaffoldKt.BackdropStack(modifier2, function2, function1, function4, composer3, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                BannerVersion bannerVersion = (BannerVersion)thirdArg;
                String str3 = (String)firstArg;
                Modifier modifier3 = (Modifier)secondArg;
                String str4 = (String)fourthArg;
                Composer composer4 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Parameters arrive from the third, first, second and fourth slots, matching the
                // placement done by the BannerVersion constructor.
                BannerKt.BannerContent(bannerVersion, str3, modifier3, str4, composer4, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier4 = (Modifier)secondArg;
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal)firstArg;
                Function5 function5 = (Function5)thirdArg;
                Function2 function22 = (Function2)fourthArg;
                Composer composer5 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Another Modifier-first call: the composition local from firstArg becomes the
                // second parameter, and the two function slots follow it.
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(modifier4, providableCompositionLocal, function5, function22, composer5, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                String str5 = (String)firstArg;
                C3AuthFields.Otp otp = (C3AuthFields.Otp)secondArg;
                String str6 = (String)thirdArg;
                Function1 function12 = (Function1)fourthArg;
                Composer composer6 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Cases 5, 6 and 8 share one shape: a String, a C3AuthFields value, another String
                // and a Function1. Only the cast on secondArg and the target differ, so reusing
                // stored arguments under another of these ids fails at that cast unless secondArg
                // is null.
                C3AuthenticationTestScreenKt.OtpField(str5, otp, str6, function12, composer6, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                String str7 = (String)firstArg;
                C3AuthFields.Email email = (C3AuthFields.Email)secondArg;
                String str8 = (String)thirdArg;
                Function1 function13 = (Function1)fourthArg;
                Composer composer7 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Same shape as case 5, with secondArg cast to the Email field type.
                C3AuthenticationTestScreenKt.EmailField(str7, email, str8, function13, composer7, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 7:
                String str9 = (String)firstArg;
                Modifier modifier5 = (Modifier)secondArg;
                C3AuthenticationTestViewModel c3AuthenticationTestViewModel = (C3AuthenticationTestViewModel)thirdArg;
                C3AuthenticationTestState.C3Auth c3Auth = (C3AuthenticationTestState.C3Auth)fourthArg;
                Composer composer8 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Passes the String first and the Modifier second, the plain slot order, unlike
                // the Modifier-first branches.
                C3AuthenticationTestScreenKt.C3AuthenticationTestContent(str9, modifier5, c3AuthenticationTestViewModel, c3Auth, composer8, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 8:
                String str10 = (String)firstArg;
                C3AuthFields.Password password = (C3AuthFields.Password)secondArg;
                String str11 = (String)thirdArg;
                Function1 function14 = (Function1)fourthArg;
                Composer composer9 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Same shape as cases 5 and 6, with secondArg cast to the Password field type.
                C3AuthenticationTestScreenKt.PasswordField(str10, password, str11, function14, composer9, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 9:
                String str12 = (String)firstArg;
                C3MenuSelectorState.MenuSelection menuSelection = (C3MenuSelectorState.MenuSelection)secondArg;
                String str13 = (String)thirdArg;
                Function1 function15 = (Function1)fourthArg;
                Composer composer10 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                float ignoredPadding = C3MenuSelectorScreenKt.MenuSelectorPadding;
                // Same String, state, String, Function1 shape as the auth field cases, but with a
                // menu-selection state in secondArg.
                C3MenuSelectorScreenKt.MenuSelectorContent(str12, menuSelection, str13, function15, composer10, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 10:
                String str14 = (String)firstArg;
                C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.EditPickup editPickup = (C3OrderFulfillmentRestaurantSelectionState.RestaurantDataState.EditPickup)secondArg;
                C3OrderFulfillmentRestaurantSelectionState.Entry entry = (C3OrderFulfillmentRestaurantSelectionState.Entry)thirdArg;
                Function1 function16 = (Function1)fourthArg;
                Composer composer11 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Both the edit-pickup state and the entry are nested types of the restaurant
                // selection state, and the fourth slot supplies a Function1.
                C3OrderFulfillmentRestaurantSelectionScreenKt.EditPickupContent(str14, editPickup, entry, function16, composer11, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 11:
                String str15 = (String)firstArg;
                C3ProfileState.C3Profile c3Profile = (C3ProfileState.C3Profile)secondArg;
                Function0 function0 = (Function0)thirdArg;
                Function1 function17 = (Function1)fourthArg;
                Composer composer12 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Two callbacks are captured here: a Function0 in the third slot and a Function1
                // in the fourth.
                C3ProfileScreenKt.C3ProfileScreenContent(str15, c3Profile, function0, function17, composer12, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 12:
                String str16 = (String)firstArg;
                AdditionalRegistrationState.Celebration celebration = (AdditionalRegistrationState.Celebration)secondArg;
                AdditionalRegistrationViewModel additionalRegistrationViewModel2 = (AdditionalRegistrationViewModel)thirdArg;
                SelectedMarketAndLanguage selectedMarketAndLanguage2 = (SelectedMarketAndLanguage)fourthArg;
                Composer composer13 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Uses the same view-model type as case 1, but from the third slot instead of the
                // second, so arguments stored for one of these branches cannot be replayed by the
                // other without reordering.
                CelebrationContentKt.CelebrationContent(str16, celebration, additionalRegistrationViewModel2, selectedMarketAndLanguage2, composer13, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 13:
                Modifier modifier6 = (Modifier)secondArg;
                String str17 = (String)firstArg;
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel)thirdArg;
                ChangePasswordState.ChangePassword change_password = (ChangePasswordState.ChangePassword)fourthArg;
                Composer composer14 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Modifier-first: the Modifier is read from secondArg and the String from
                // firstArg, then passed in that swapped order.
                ChangePasswordScreenKt.ChangePasswordScreenContent(modifier6, str17, changePasswordViewModel, change_password, composer14, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 14:
                String str18 = (String)firstArg;
                Modifier modifier7 = (Modifier)secondArg;
                CommonErrorState commonErrorState = (CommonErrorState)thirdArg;
                Function0 function02 = (Function0)fourthArg;
                Composer composer15 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Passes the Function0 from the fourth slot as the last argument before the
                // Composer.
                CommonErrorScreenKt.CommonErrorScreen(str18, modifier7, commonErrorState, function02, composer15, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 15:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)firstArg;
                Composer composer16 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Unlike the other branches, bit 0 is set after updateChangedFlags rather than
                // before it, so the value handed on always has bit 0 set whatever
                // updateChangedFlags returns. With changedBits 4, other branches compute
                // updateChangedFlags(5), while this one computes updateChangedFlags(4) | 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits) | 1;
                // The remaining three slots are forwarded uncast, straight from the fields, as the
                // lambda's three parameters, followed by the Composer and the flag value.
                composableLambdaImpl.invoke(this.secondArg, this.thirdArg, this.fourthArg, composer16, changedFlags);
                return Unit.INSTANCE;
            case 16:
                String str19 = (String)firstArg;
                ConsentSlideData consentSlideData = (ConsentSlideData)secondArg;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel)thirdArg;
                Function1 function18 = (Function1)fourthArg;
                Composer composer17 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // The view model sits in the third slot and the callback in the fourth is a
                // Function1.
                ConsentSlideKt.ConsentSlide(str19, consentSlideData, onboardingViewModel, function18, composer17, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 17:
                String str20 = (String)firstArg;
                DealsViewModel dealsViewModel = (DealsViewModel)secondArg;
                SelectedMarketAndLanguage selectedMarketAndLanguage3 = (SelectedMarketAndLanguage)thirdArg;
                DealsState.Deals deals = (DealsState.Deals)fourthArg;
                Composer composer18 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Here the market-and-language value is in the third slot and the Deals state in
                // the fourth.
                DealsScreenKt.DealsContent(str20, dealsViewModel, selectedMarketAndLanguage3, deals, composer18, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 18:
                Modifier modifier8 = (Modifier)secondArg;
                String str21 = (String)firstArg;
                HelpAndSupportViewModel helpAndSupportViewModel = (HelpAndSupportViewModel)thirdArg;
                HelpAndSupportState.HelpAndSupport help_and_support = (HelpAndSupportState.HelpAndSupport)fourthArg;
                Composer composer19 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Modifier-first, with the same swap as case 13: secondArg is passed first and
                // firstArg second.
                HelpAndSupportScreenKt.HelpAndSupportContent(modifier8, str21, helpAndSupportViewModel, help_and_support, composer19, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 19:
                String str22 = (String)firstArg;
                String str23 = (String)secondArg;
                IngredientTile.State state = (IngredientTile.State)thirdArg;
                String str24 = (String)fourthArg;
                Composer composer20 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Every slot except the third holds a String; only the third is cast to the tile
                // state type.
                IngredientTileKt.DefaultContent(str22, str23, state, str24, composer20, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 20:
                String str25 = (String)firstArg;
                PaymentsInvoiceMethodViewModel paymentsInvoiceMethodViewModel = (PaymentsInvoiceMethodViewModel)secondArg;
                PaymentsInvoiceMethodState.PaymentsInvoiceMethod payments_invoice_method = (PaymentsInvoiceMethodState.PaymentsInvoiceMethod)thirdArg;
                PaymentsInvoiceMethodState.Translations translations = (PaymentsInvoiceMethodState.Translations)fourthArg;
                Composer composer21 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // The invoice-method state and its translations are both nested in the payments
                // state type and come from the third and fourth slots.
                InvoiceMethodContentKt.AdvancedOptionsSection(str25, paymentsInvoiceMethodViewModel, payments_invoice_method, translations, composer21, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 21:
                Modifier modifier9 = (Modifier)secondArg;
                String str26 = (String)firstArg;
                String str27 = (String)thirdArg;
                TextStyle textStyle = (TextStyle)fourthArg;
                Composer composer22 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Modifier-first, with two Strings taken from firstArg and thirdArg and a
                // TextStyle from the fourth slot.
                ItemGroupHeaderKt.plainHeader(modifier9, str26, str27, textStyle, composer22, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 22:
                String str28 = (String)firstArg;
                GlobalCampaignState.NeedsLogin needsLogin = (GlobalCampaignState.NeedsLogin)secondArg;
                Function0 function03 = (Function0)thirdArg;
                Function0 function04 = (Function0)fourthArg;
                Composer composer23 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Two Function0 callbacks are captured, in the third and fourth slots, and passed
                // in that order.
                LoginToUseDealScreenKt.LoginToUseDealScreen(str28, needsLogin, function03, function04, composer23, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 23:
                String str29 = (String)firstArg;
                List list = (List)secondArg;
                Function1 function19 = (Function1)thirdArg;
                Function0 function05 = (Function0)fourthArg;
                Composer composer24 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // The cast is to the raw List type, so element types are not checked here; the
                // Function1 from the third slot and the Function0 from the fourth follow it.
                MailAppSelectorDialogKt.MailAppSelectorDialog(str29, list, function19, function05, composer24, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 24:
                String str30 = (String)firstArg;
                RegistrationState.RegistrationFields registrationFields = (RegistrationState.RegistrationFields)secondArg;
                RegistrationViewModel registrationViewModel = (RegistrationViewModel)thirdArg;
                SelectedMarketAndLanguage selectedMarketAndLanguage4 = (SelectedMarketAndLanguage)fourthArg;
                Composer composer25 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // String, registration fields and view model come first, with market and language
                // in the fourth slot, as in cases 1 and 12.
                MainRegistrationStateContentKt.MainRegistrationStateContent(str30, registrationFields, registrationViewModel, selectedMarketAndLanguage4, composer25, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 25:
                Function3 function3 = (Function3)fourthArg;
                Composer composer26 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Only the fourth slot is cast, to Function3, and the flags use the usual
                // OR-then-update order.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The first three slots go to MapEffect uncast, as plain Objects, so they may hold
                // any type, including null.
                MapEffectKt.MapEffect(this.firstArg, this.secondArg, this.thirdArg, function3, composer26, updateChangedFlags);
                return Unit.INSTANCE;
            case 26:
                String str31 = (String)firstArg;
                String str32 = (String)secondArg;
                String str33 = (String)thirdArg;
                Function0 function06 = (Function0)fourthArg;
                Composer composer27 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Three Strings from the first three slots and a Function0 from the fourth are
                // forwarded in slot order.
                OrderFulfillmentPodLocationScreenKt.showIncorrectInputAlert(str31, str32, str33, function06, composer27, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 27:
                String str34 = (String)firstArg;
                C3OrderLocationState.Map map = (C3OrderLocationState.Map)secondArg;
                C3OrderLocationViewModel c3OrderLocationViewModel = (C3OrderLocationViewModel)thirdArg;
                MutableState mutableState = (MutableState)fourthArg;
                Composer composer28 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // The MutableState from the fourth slot is the same reference on every replay, so
                // the content keeps reading and writing one state holder.
                OrderLocationContentKt.OrderLocationContent(str34, map, c3OrderLocationViewModel, mutableState, composer28, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            case 28:
                String str35 = (String)firstArg;
                OrderProductListPageViewModel orderProductListPageViewModel = (OrderProductListPageViewModel)secondArg;
                OrderProductListPageState.OrderProductListPage order_product_list_page = (OrderProductListPageState.OrderProductListPage)thirdArg;
                Function0 function07 = (Function0)fourthArg;
                Composer composer29 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Passes the Function0 from the fourth slot after the view model and the page
                // state.
                OrderProductListPageScreenKt.OrderProductListPageContent(str35, orderProductListPageViewModel, order_product_list_page, function07, composer29, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            // Reached for any switchId outside 0 to 28. The four casts below then apply, so an
            // unexpected id whose slots hold other types throws ClassCastException here.
            default:
                String str36 = (String)firstArg;
                PartnerInformationViewModel partnerInformationViewModel = (PartnerInformationViewModel)secondArg;
                NavigationButton navigationButton = (NavigationButton)thirdArg;
                PartnerInformationState.PartnerInformation partnerInformation = (PartnerInformationState.PartnerInformation)fourthArg;
                Composer composer30 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                // Partner information call, with the slots passed in order first to fourth.
                PartnerInformationContentKt.PartnerInformationContent(str36, partnerInformationViewModel, navigationButton, partnerInformation, composer30, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
