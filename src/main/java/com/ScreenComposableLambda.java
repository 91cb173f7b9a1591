/*
 * Holds the arguments of one of twenty-one composable calls so that Compose can re-run that call
 * on recomposition. Each constructor stores its arguments in four untyped slots plus flag and
 * changed. Some constructors fix id at 7, 11, 13 or 19, and the others take it from the caller.
 * invoke reads id, casts the slots back to the types that case expects, and calls the composable
 * with the supplied Composer and flags derived from changed, returning Unit. Slot order differs
 * between cases, so the constructor used and the id given must both match the layout of the case
 * that will read them.
 */
package com;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavController;

import com.galsavik.account.C3LoginScreenKt;
import com.galsavik.account.C3MfaScreenKt;
import com.galsavik.consent.C3ConsentScreenKt;
import com.galsavik.loyalty.C3RewardsListScreenKt;
import com.galsavik.order.C3MenuSelectorScreenKt;
import com.galsavik.scanner.C3ScannerScreenKt;
import com.ralnotra.compose.feature.consents.ConsentsScreenKt;
import com.ralnotra.compose.feature.consents.PartnerInformationScreenKt;
import com.ralnotra.compose.feature.deals.DealDetailScreenKt;
import com.ralnotra.compose.feature.deals.DealsScreenKt;
import com.ralnotra.compose.feature.deals.redemption.DealsRedemptionScreenKt;
import com.ralnotra.compose.feature.home.HomeScreenKt;
import com.ralnotra.compose.feature.homesplash.HomeSplashScreenKt;
import com.ralnotra.compose.feature.initialization.AppInitializationKt;
import com.ralnotra.compose.feature.invoicemethod.InvoiceMethodSelectionScreenKt;
import com.ralnotra.compose.feature.onetimepassword.OneTimePasswordScreenKt;
import com.ralnotra.compose.feature.userreview.UserReviewScreenKt;
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate;
import com.ralnotra.compose.ui.figmacomponents.NavigationButton;
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbarKt;
import com.ralnotra.core.market.models.SelectedMarketAndLanguage;
import com.ralnotra.presentation.advertisement.models.ActionCard;
import com.ralnotra.presentation.advertisement.models.NewsCard;
import com.ralnotra.presentation.c3consent.C3ConsentViewModel;
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel;
import com.ralnotra.presentation.c3login.C3LoginState;
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel;
import com.ralnotra.presentation.c3mfa.C3MfaState;
import com.ralnotra.presentation.consent.ConsentViewModel;
import com.ralnotra.presentation.deals.DealsViewModel;
import com.ralnotra.presentation.dealsdetails.DealsDetailsViewModel;
import com.ralnotra.presentation.dealsredemption.DealsRedemptionViewModel;
import com.ralnotra.presentation.home.HomeViewModel;
import com.ralnotra.presentation.homesplash.HomeSplashViewModel;
import com.ralnotra.presentation.initialization.InitializationViewModel;
import com.ralnotra.presentation.mfa.MfaViewModel;
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel;
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel;
import com.ralnotra.presentation.scanner.ScannerState;
import com.ralnotra.presentation.userReview.UserReviewViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.ui.delegates.TabBarDelegate;

// Recomposition callback that re-invokes a composable; id selects which one.
public final class ScreenComposableLambda implements Function2 {
   /**
    * Selects the case in invoke. Values 0 to 19 each have their own case, and any other value runs
    * the default case.
    */
   public final int id;
   /**
    * The slots first to fourth hold untyped values whose meaning depends on id. Their names do not
    * follow the parameter order of the called composable: in case 0, for example, third is passed
    * before flag and fourth after it.
    */
   public final Object first;
   public final Object third;
   public final Object second;
   /**
    * Forwarded unchanged to every composable, at whatever position that call expects it.
    */
   public final boolean flag;
   public final Object fourth;
   /**
    * The caller's changed bit mask. invoke always sets its lowest bit before forwarding it, so the
    * stored value is never sent as is.
    */
   public final int changed;

   /**
    * Puts the controller in first and the model in third, the layout read back by cases 9, 10, 15
    * and default.
    */
   public ScreenComposableLambda(NavController controller, RevolverViewModel model, TabBarDelegate delegate, boolean flag, String label, int changed, int id) {
      this.id = id;
      this.first = controller;
      this.third = model;
      this.second = delegate;
      this.flag = flag;
      this.fourth = label;
      this.changed = changed;
   }

   /**
    * id is fixed at 11. The market goes in third and the model in first, as case 11 expects.
    */
   public ScreenComposableLambda(SelectedMarketAndLanguage market, DealsViewModel model, TabBarDelegate delegate, boolean flag, String label, int changed) {
      this.id = 11;
      this.third = market;
      this.first = model;
      this.second = delegate;
      this.flag = flag;
      this.fourth = label;
      this.changed = changed;
   }

   /**
    * id is fixed at 7, and the slots are filled in the order that case 7 casts them.
    */
   public ScreenComposableLambda(ScannerState state, String label, Function1 callback, Function0 action, boolean flag, int changed) {
      this.id = 7;
      this.first = state;
      this.fourth = label;
      this.second = callback;
      this.third = action;
      this.flag = flag;
      this.changed = changed;
   }

   /**
    * Model in first, delegate in second, button in third: the layout that cases 8, 16 and 17 read.
    */
   public ScreenComposableLambda(RevolverViewModel model, TabBarDelegate delegate, boolean flag, NavigationButton button, String label, int changed, int id) {
      this.id = id;
      this.first = model;
      this.second = delegate;
      this.flag = flag;
      this.third = button;
      this.fourth = label;
      this.changed = changed;
   }

   /**
    * Model in first, delegate in second, and a case-specific value in third. This serves cases 0,
    * 2, 4, 6 and 14, whose third slot holds a market, controller, action or sheet shape delegate.
    */
   public ScreenComposableLambda(RevolverViewModel model, TabBarDelegate delegate, boolean flag, String label, Object extra, int changed, int id) {
      this.id = id;
      this.first = model;
      this.second = delegate;
      this.flag = flag;
      this.fourth = label;
      this.third = extra;
      this.changed = changed;
   }

   /**
    * Stores each argument in the slot of the same name with no reordering, so the caller must
    * already know the target case's layout.
    */
   public ScreenComposableLambda(Object first, Object second, Object third, boolean flag, Object fourth, int changed, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.fourth = fourth;
      this.changed = changed;
   }

   /**
    * id is fixed at 13. The card goes in first, the model in second and the callback in third.
    */
   public ScreenComposableLambda(String label, ActionCard card, HomeViewModel model, boolean flag, Function1 callback, int changed) {
      this.id = 13;
      this.fourth = label;
      this.first = card;
      this.second = model;
      this.flag = flag;
      this.third = callback;
      this.changed = changed;
   }

   /**
    * The label is taken first but stored in fourth. This suits cases 3, 5, 12 and 18, whose
    * composables take the label and flag ahead of the other slots.
    */
   public ScreenComposableLambda(String label, boolean flag, Object first, Object second, Object third, int changed, int id) {
      this.id = id;
      this.fourth = label;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * id is fixed at 19. The content lambda is stored in fourth, where other cases usually keep a
    * label.
    */
   public ScreenComposableLambda(boolean flag, Shape shape, Function0 onClick, TimePickerColors colors, Function3 content, int changed) {
      this.id = 19;
      this.flag = flag;
      this.first = shape;
      this.second = onClick;
      this.third = colors;
      this.fourth = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int id = this.id;
      int changed = this.changed;
      Object fourth = this.fourth;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch(id) {
      case 0: {
         InitializationViewModel model = (InitializationViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         SelectedMarketAndLanguage language = (SelectedMarketAndLanguage)third;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         // Setting the lowest bit turns changed = 6 into 7, while 7 stays 7. updateChangedFlags
         // then adjusts the result before it is passed as the composable's last argument.
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         AppInitializationKt.AppInitialization(model, delegate, language, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Here fourth holds the tooltip's content lambda rather than a label, and flag sits between
      // scope and content.
      case 1: {
         PopupPositionProvider provider = (PopupPositionProvider)first;
         BasicTooltipState state = (BasicTooltipState)second;
         CoroutineScope scope = (CoroutineScope)third;
         Function2 content = (Function2)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         BasicTooltipKt.TooltipPopup(provider, state, scope, flag, content, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 2: {
         C3ConsentViewModel model = (C3ConsentViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         NavController controller = (NavController)third;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3ConsentScreenKt.C3ConsentScreen(model, delegate, controller, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // The label and flag come first in this call. Second and third both hold Function0 values,
      // passed in slot order.
      case 3: {
         String label = (String)fourth;
         C3LoginState.C3Login login = (C3LoginState.C3Login)first;
         Function0 firstAction = (Function0)second;
         Function0 secondAction = (Function0)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3LoginScreenKt.loginButtonGroup(label, flag, login, firstAction, secondAction, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Third holds an action here, passed after the label rather than before flag.
      case 4: {
         C3MenuSelectorViewModel model = (C3MenuSelectorViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Function0 action = (Function0)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         float dragHandleWidth = C3MenuSelectorScreenKt.DragHandleWidth;
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3MenuSelectorScreenKt.C3MenuSelectorScreen(model, delegate, flag, label, action, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 5: {
         String label = (String)fourth;
         C3MfaState.C3Mfa mfa = (C3MfaState.C3Mfa)first;
         Function0 firstAction = (Function0)second;
         Function0 secondAction = (Function0)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3MfaScreenKt.MailOptionsButtons(label, flag, mfa, firstAction, secondAction, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 6: {
         C3DealsRewardsListViewModel model = (C3DealsRewardsListViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         NavController controller = (NavController)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3RewardsListScreenKt.C3RewardsListScreen(model, delegate, flag, label, controller, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Built only by the scanner constructor, which fixes id at 7. The label is passed right
      // after the state.
      case 7: {
         ScannerState state = (ScannerState)first;
         String label = (String)fourth;
         Function1 callback = (Function1)second;
         Function0 action = (Function0)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         C3ScannerScreenKt.processState(state, label, callback, action, flag, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 8: {
         // The button in third is passed between flag and label.
         ConsentViewModel model = (ConsentViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         NavigationButton button = (NavigationButton)third;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         ConsentsScreenKt.ConsentsScreen(model, delegate, flag, button, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Cases 9, 10, 15 and default read the controller from first and the model from third. The
      // delegate from second is passed after the model.
      case 9: {
         NavController controller = (NavController)first;
         DealsDetailsViewModel model = (DealsDetailsViewModel)third;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         DealDetailScreenKt.DealDetailScreen(controller, model, delegate, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 10: {
         NavController controller = (NavController)first;
         DealsRedemptionViewModel model = (DealsRedemptionViewModel)third;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         DealsRedemptionScreenKt.DealsRedemptionScreen(controller, model, delegate, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // The market is read from third but passed first, ahead of the model taken from first.
      case 11: {
         SelectedMarketAndLanguage language = (SelectedMarketAndLanguage)third;
         DealsViewModel model = (DealsViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         DealsScreenKt.DealsScreen(language, model, delegate, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 12: {
         String label = (String)fourth;
         // First holds a boxed Integer here, passed as is after the label and flag.
         Integer index = (Integer)first;
         NewsCard card = (NewsCard)second;
         HomeViewModel model = (HomeViewModel)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         HomeScreenKt.renderNewsContent(label, flag, index, card, model, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // The flag is passed after the model and before the callback taken from third.
      case 13: {
         String label = (String)fourth;
         ActionCard card = (ActionCard)first;
         HomeViewModel model = (HomeViewModel)second;
         Function1 callback = (Function1)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         HomeScreenKt.renderActionCard(label, card, model, flag, callback, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 14: {
         HomeSplashViewModel model = (HomeSplashViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         // Third holds a SheetShapeDelegate, passed last before the composer.
         SheetShapeDelegate shapeDelegate = (SheetShapeDelegate)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         HomeSplashScreenKt.HomeSplashScreen(model, delegate, flag, label, shapeDelegate, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      case 15: {
         NavController controller = (NavController)first;
         PaymentsInvoiceMethodViewModel model = (PaymentsInvoiceMethodViewModel)third;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         InvoiceMethodSelectionScreenKt.InvoiceMethodSelectionScreen(controller, model, delegate, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Same slot layout and argument order as case 8.
      case 16: {
         MfaViewModel model = (MfaViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         NavigationButton button = (NavigationButton)third;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         OneTimePasswordScreenKt.OneTimePasswordScreen(model, delegate, flag, button, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Same layout as cases 8 and 16, with a partner information model in first.
      case 17: {
         PartnerInformationViewModel model = (PartnerInformationViewModel)first;
         TabBarDelegate delegate = (TabBarDelegate)second;
         NavigationButton button = (NavigationButton)third;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         PartnerInformationScreenKt.PartnerInformationScreen(model, delegate, flag, button, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // All four slots must be Strings. No constructor checks this, so a wrong type surfaces only
      // at these casts.
      case 18: {
         String label = (String)fourth;
         String firstText = (String)first;
         String secondText = (String)second;
         String thirdText = (String)third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         RedeemSnackbarKt.SnackbarLabel(label, flag, firstText, secondText, thirdText, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Flag leads the call here, followed by the shape, click action, colors and content.
      case 19: {
         Shape shape = (Shape)first;
         Function0 onClick = (Function0)second;
         TimePickerColors colors = (TimePickerColors)third;
         Function3 content = (Function3)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         float size = TimePickerKt.a;
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         TimePickerKt.ToggleItem(flag, shape, onClick, colors, content, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      // Any id other than 0 to 19 ends here. A mismatched slot layout therefore fails with
      // ClassCastException instead of being skipped.
      default: {
         NavController controller = (NavController)first;
         UserReviewViewModel model = (UserReviewViewModel)third;
         TabBarDelegate delegate = (TabBarDelegate)second;
         String label = (String)fourth;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
         UserReviewScreenKt.UserReviewScreen(controller, model, delegate, flag, label, composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
