/*
 * Stores the arguments for one of sixteen composable calls and replays that call when invoked with
 * a Composer and an Integer. Each constructor writes its arguments into the same seven Object
 * slots plus two int masks, and records in sceneId which call they belong to. invoke switches on
 * sceneId and casts the slots back in the order that call expects. All fields are final, so an
 * instance always replays the same call with the same arguments; only the Composer passed in
 * changes between invocations.
 */
package com;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavController;

import com.galsavik.order.location.components.restaurantdetail.IconTitleWithLinkKt;
import com.galsavik.ui.components.ButtonGroupDefaults;
import com.galsavik.ui.components.ButtonGroupStickyStyle;
import com.galsavik.ui.components.ButtonGroupStyle;
import com.galsavik.ui.customcomponents.PointsDisplayKt;
import com.galsavik.ui.customcomponents.PointsDisplaySize;
import com.galsavik.ui.customcomponents.PointsDisplayTone;
import com.galsavik.ui.customcomponents.PricingDetailsKt;
import com.ralnotra.compose.feature.account.content.ProfileEditStateContentKt;
import com.ralnotra.compose.feature.account.content.ProfilePreviewStateContentKt;
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodContentKt;
import com.ralnotra.compose.feature.marketpicker.content.MarketPickerButtonKt;
import com.ralnotra.compose.feature.onboarding.content.OnboardingInfoComponentKt;
import com.ralnotra.compose.feature.points.MyPointsGlossaryQASKt;
import com.ralnotra.compose.feature.points.PointsEvent;
import com.ralnotra.compose.ui.components.McdAlertDialogKt;
import com.ralnotra.compose.ui.figmacomponents.ArrowDirection;
import com.ralnotra.compose.ui.figmacomponents.EmptyStateKt;
import com.ralnotra.compose.ui.figmacomponents.MessageBannerKt;
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.compose.ui.figmacomponents.PointsHistoryItemKt;
import com.ralnotra.compose.ui.figmacomponents.TooltipKt;
import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.utils.extensions.IconsExtensionsKt;
import com.ralnotra.compose.ui.utils.extensions.MymVariant;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.gmao.design_assets.Asset;
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket;
import com.ralnotra.presentation.onboarding.OnboardingState;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodState;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel;
import com.ralnotra.presentation.profile.ProfileState;
import com.ralnotra.presentation.profile.ProfileViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument function type so a caller can run it as (Composer, Integer) to Unit;
 * every branch returns Unit.INSTANCE.
 */
public final class ComposableContentLambda3 implements Function2 {
   /**
    * Selects the branch in invoke. The values 0, 2, 3, 4, 10, 12 and 13 are fixed by their
    * constructors, while the two generic constructors take the value from their last parameter.
    * Any value outside 0 to 14 falls to the ToolTip branch.
    */
   public final int sceneId;
   /**
    * Declared Object because this slot does not always hold a Modifier: case 6 reads it as a
    * String and case 9 as a PagerState.
    */
   public final Object modifier;
   /**
    * What this slot and the other Object slots mean depends on sceneId. The constructor used for a
    * case and its switch branch must agree on which argument sits in which slot, otherwise the
    * casts in invoke throw ClassCastException.
    */
   public final Object primary;
   /**
    * The only typed argument slot, and every branch passes it. Its position varies: first in most
    * calls, second in cases 0, 3 and 13, and third in case 2.
    */
   public final String text;
   public final Object secondary;
   public final Object tertiary;
   public final Object quaternary;
   public final Object callback;
   /**
    * Changed-parameter mask forwarded to the call after bit 0 is set and the result is passed
    * through updateChangedFlags.
    */
   public final int changed;
   /**
    * Default-parameter mask passed unchanged as the last argument of every call.
    */
   public final int changedDefault;

   /**
    * Case 2 layout: the Asset goes in primary and the Function0 goes in callback, matching the
    * argument order of IconTitleWithLink.
    */
   public ComposableContentLambda3(Modifier modifier, Asset asset, String str, String str2, String str3, String str4, Function0 function0, int i, int i2) {
      this.sceneId = 2;
      this.modifier = modifier;
      this.primary = asset;
      this.text = str;
      this.secondary = str2;
      this.tertiary = str3;
      this.quaternary = str4;
      this.callback = function0;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 13 layout: the edit state, view model, keyboard controller and mutable state fill
    * primary through quaternary in the order ProfileEditStateContent reads them.
    */
   public ComposableContentLambda3(Modifier modifier, String str, ProfileState.EditProfile editProfile, ProfileViewModel profileViewModel, SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, Function0 function0, int i, int i2) {
      this.sceneId = 13;
      this.modifier = modifier;
      this.text = str;
      this.primary = editProfile;
      this.secondary = profileViewModel;
      this.tertiary = softwareKeyboardController;
      this.quaternary = mutableState;
      this.callback = function0;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 0 layout: the ButtonGroupDefaults receiver is kept in primary so invoke can call
    * StickyStackedDefault on it. The sticky style lands in the slot named callback, which is one
    * reason that slot is typed Object.
    */
   public ComposableContentLambda3(ButtonGroupDefaults buttonGroupDefaults, Modifier modifier, String str, Function2 function2, Function2 function22, ButtonGroupStyle buttonGroupStyle, ButtonGroupStickyStyle buttonGroupStickyStyle, int i, int i2) {
      this.sceneId = 0;
      this.primary = buttonGroupDefaults;
      this.modifier = modifier;
      this.text = str;
      this.secondary = function2;
      this.tertiary = function22;
      this.quaternary = buttonGroupStyle;
      this.callback = buttonGroupStickyStyle;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 3 layout: the Icons receiver goes in primary and the MymVariant in callback, and invoke
    * passes them first and last to MymDrawable.
    */
   public ComposableContentLambda3(Icons icons, String str, Modifier modifier, String str2, String str3, String str4, MymVariant mymVariant, int i, int i2) {
      this.sceneId = 3;
      this.primary = icons;
      this.text = str;
      this.modifier = modifier;
      this.secondary = str2;
      this.tertiary = str3;
      this.quaternary = str4;
      this.callback = mymVariant;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Generic layout with text first and a Modifier second. It lines up with cases 1, 5, 7, 8 and
    * 11 and with the ToolTip branch, and the caller chooses the case through the final int.
    */
   public ComposableContentLambda3(String str, Modifier modifier, Object obj, String str2, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
      this.sceneId = i3;
      this.text = str;
      this.modifier = modifier;
      this.primary = obj;
      this.secondary = str2;
      this.tertiary = obj2;
      this.quaternary = obj3;
      this.callback = obj4;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 4 stores the PaymentsInvoiceMethod in tertiary and the Function2 in secondary. invoke
    * passes tertiary as the third call argument and secondary as the fifth, so these two slots are
    * read out of their usual order.
    */
   public ComposableContentLambda3(String str, PaymentsInvoiceMethodViewModel paymentsInvoiceMethodViewModel, PaymentsInvoiceMethodState.PaymentsInvoiceMethod paymentsInvoiceMethod, Modifier modifier, Function2 function2, Function0 function0, Function1 function1, int i, int i2) {
      this.sceneId = 4;
      this.text = str;
      this.primary = paymentsInvoiceMethodViewModel;
      this.tertiary = paymentsInvoiceMethod;
      this.modifier = modifier;
      this.secondary = function2;
      this.quaternary = function0;
      this.callback = function1;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Fully untyped layout in which the third argument goes into modifier. It fits the branches
    * that pass modifier third: case 6, where it is a String; case 9, where it is a PagerState; and
    * case 14.
    */
   public ComposableContentLambda3(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2, int i3) {
      this.sceneId = i3;
      this.text = str;
      this.primary = obj;
      this.modifier = obj2;
      this.secondary = obj3;
      this.tertiary = obj4;
      this.quaternary = obj5;
      this.callback = obj6;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 10 layout: two further Strings go in primary and secondary, followed by the size, the
    * horizontal arrangement and the tone.
    */
   public ComposableContentLambda3(String str, String str2, String str3, Modifier modifier, PointsDisplaySize pointsDisplaySize, Arrangement.Horizontal horizontal, PointsDisplayTone pointsDisplayTone, int i, int i2) {
      this.sceneId = 10;
      this.text = str;
      this.primary = str2;
      this.secondary = str3;
      this.modifier = modifier;
      this.tertiary = pointsDisplaySize;
      this.quaternary = horizontal;
      this.callback = pointsDisplayTone;
      this.changed = i;
      this.changedDefault = i2;
   }

   /**
    * Case 12 layout: the two TextStyles go in tertiary and quaternary, and the Modifier is passed
    * sixth to PricingDetails.
    */
   public ComposableContentLambda3(String str, String str2, String str3, TextStyle textStyle, TextStyle textStyle2, Modifier modifier, Alignment.Vertical vertical, int i, int i2) {
      this.sceneId = 12;
      this.text = str;
      this.primary = str2;
      this.secondary = str3;
      this.tertiary = textStyle;
      this.quaternary = textStyle2;
      this.modifier = modifier;
      this.callback = vertical;
      this.changed = i;
      this.changedDefault = i2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Each branch first unboxes obj2 and discards the value. A non-Integer second argument
      // therefore fails with ClassCastException, and a null one with NullPointerException, before
      // any call runs. obj is cast to Composer in every branch.
      switch (this.sceneId) {
         // changed | 1 sets bit 0 of the stored mask before updateChangedFlags rewrites it; for
         // example, a stored 6 becomes 7. Every branch repeats this step.
         case 0:
            ((Integer)obj2).intValue();
            ((ButtonGroupDefaults)this.primary).StickyStackedDefault((Modifier)this.modifier, this.text, (Function2)this.secondary, (Function2)this.tertiary, (ButtonGroupStyle)this.quaternary, (ButtonGroupStickyStyle)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 1:
            ((Integer)obj2).intValue();
            // Case 1 reads tertiary as a boxed Integer, so that slot may hold null, and it reads
            // the Function0 from callback.
            EmptyStateKt.EmptyState(this.text, (Modifier)this.modifier, (String)this.primary, (String)this.secondary, (Integer)this.tertiary, (String)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 2:
            ((Integer)obj2).intValue();
            // Case 2 is the only branch that passes text third, after the Modifier and the Asset.
            IconTitleWithLinkKt.IconTitleWithLink((Modifier)this.modifier, (Asset)this.primary, this.text, (String)this.secondary, (String)this.tertiary, (String)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 3:
            ((Integer)obj2).intValue();
            // Case 3 calls MymDrawable with the Icons value as its first argument and reads three
            // Strings from secondary to quaternary.
            IconsExtensionsKt.MymDrawable((Icons)this.primary, this.text, (Modifier)this.modifier, (String)this.secondary, (String)this.tertiary, (String)this.quaternary, (MymVariant)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 4:
            ((Integer)obj2).intValue();
            // Case 4 passes its three callbacks from secondary, quaternary and callback, each with
            // a different function arity.
            InvoiceMethodContentKt.InvoiceMethodContent(this.text, (PaymentsInvoiceMethodViewModel)this.primary, (PaymentsInvoiceMethodState.PaymentsInvoiceMethod)this.tertiary, (Modifier)this.modifier, (Function2)this.secondary, (Function0)this.quaternary, (Function1)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 5:
            ((Integer)obj2).intValue();
            // Case 5 keeps its Function0 in quaternary and a String in callback, unlike most
            // branches, where the function comes last.
            MarketPickerButtonKt.MarketPickerButton(this.text, (Modifier)this.modifier, (MarketPickerMarket)this.primary, (String)this.secondary, (String)this.tertiary, (Function0)this.quaternary, (String)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 6:
            ((Integer)obj2).intValue();
            // Case 6 takes no Modifier. It reads Strings from primary, modifier, secondary and
            // quaternary, and its two Function0 callbacks from tertiary and callback.
            McdAlertDialogKt.McdAlertDialog(this.text, (String)this.primary, (String)this.modifier, (String)this.secondary, (Function0)this.tertiary, (String)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 7:
            ((Integer)obj2).intValue();
            // Case 7 reads primary as a MessageBannerType and the Function0 from callback.
            MessageBannerKt.MessageBanner(this.text, (Modifier)this.modifier, (MessageBannerType)this.primary, (String)this.secondary, (String)this.tertiary, (String)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 8:
            ((Integer)obj2).intValue();
            // Case 8 takes a NavController from primary and a List from quaternary; the List's
            // element type is not checked by the cast.
            MyPointsGlossaryQASKt.MyPointsGlossaryQAS(this.text, (Modifier)this.modifier, (NavController)this.primary, (String)this.secondary, (String)this.tertiary, (List)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 9:
            ((Integer)obj2).intValue();
            // Case 9 also takes no Modifier. The modifier slot holds the PagerState, the two
            // Function1 callbacks sit in tertiary and quaternary, and the carousel state sits in
            // callback.
            OnboardingInfoComponentKt.OnboardingInfoComponent(this.text, (List)this.primary, (PagerState)this.modifier, (String)this.secondary, (Function1)this.tertiary, (Function1)this.quaternary, (OnboardingState.InfoCarousel)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 10:
            ((Integer)obj2).intValue();
            // Case 10 passes the Modifier fourth, after three Strings, matching the constructor
            // that fixes sceneId to 10.
            PointsDisplayKt.PointsDisplay(this.text, (String)this.primary, (String)this.secondary, (Modifier)this.modifier, (PointsDisplaySize)this.tertiary, (Arrangement.Horizontal)this.quaternary, (PointsDisplayTone)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 11:
            ((Integer)obj2).intValue();
            // Case 11 passes four Strings, from secondary through callback, after the PointsEvent
            // held in primary.
            PointsHistoryItemKt.PointsHistoryItem(this.text, (Modifier)this.modifier, (PointsEvent)this.primary, (String)this.secondary, (String)this.tertiary, (String)this.quaternary, (String)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 12:
            ((Integer)obj2).intValue();
            // Case 12 reads the vertical alignment from callback as the last content argument.
            PricingDetailsKt.PricingDetails(this.text, (String)this.primary, (String)this.secondary, (TextStyle)this.tertiary, (TextStyle)this.quaternary, (Modifier)this.modifier, (Alignment.Vertical)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 13:
            ((Integer)obj2).intValue();
            // Case 13 hands the keyboard controller and the MutableState straight to
            // ProfileEditStateContent, so that call receives the same instances the constructor
            // stored.
            ProfileEditStateContentKt.ProfileEditStateContent((Modifier)this.modifier, this.text, (ProfileState.EditProfile)this.primary, (ProfileViewModel)this.secondary, (SoftwareKeyboardController)this.tertiary, (MutableState)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         case 14:
            ((Integer)obj2).intValue();
            // Case 14 reads modifier as the third argument and callback as a
            // SelectedMarketAndLanguage, with a NavController and a NavigationButton in between.
            ProfilePreviewStateContentKt.ProfilePreviewStateContent(this.text, (ProfileState.Profile)this.primary, (Modifier)this.modifier, (ProfileViewModel)this.secondary, (NavController)this.tertiary, (NavigationButton)this.quaternary, (SelectedMarketAndLanguage)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
         // Reached by sceneId 15 or by any other value not listed above, including negative ones.
         default:
            ((Integer)obj2).intValue();
            // ToolTip reads quaternary as an ArrowDirection and the Function0 from callback.
            TooltipKt.ToolTip(this.text, (Modifier)this.modifier, (String)this.primary, (String)this.secondary, (String)this.tertiary, (ArrowDirection)this.quaternary, (Function0)this.callback, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
            return Unit.INSTANCE;
      }
   }
}
