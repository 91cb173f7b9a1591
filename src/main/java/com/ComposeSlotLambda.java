/*
 * Holds the arguments of one of five composable calls so the call can be made again with a new
 * Composer: a default button, a lazy column, a lazy row, a large single-label list button or an
 * oversheet. Each constructor fixes variant and stores its arguments in shared generic slots.
 * invoke switches on variant, casts the slots back to their types and forwards them with the
 * stored modifier, flags and masks. Which slot an argument lands in differs per constructor, so a
 * constructor and its switch case must be changed together, or a cast in invoke throws
 * ClassCastException.
 */
package com;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.galsavik.ui.components.ButtonDefaultKt;
import com.galsavik.ui.components.ButtonDefaults;
import com.galsavik.ui.components.layout.OversheetKt;
import com.galsavik.ui.components.layout.TitleBarActions;
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabelKt;
import com.ralnotra.gmao.design_assets.Assets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposeSlotLambda implements Function2 {
   /**
    * Selects the case in invoke: 0 button, 1 column, 2 row, 3 list button, and anything else the
    * oversheet.
    */
   public final int variant;
   public final Modifier modifier;
   /**
    * The seven Object slots and two flags have no fixed meaning. Each constructor decides what
    * goes where, and only the matching case in invoke reads them back.
    */
   public final Object primaryValue;
   public final Object secondaryValue;
   public final boolean firstFlag;
   public final Object thirdValue;
   public final Object fourthValue;
   public final Object fifthValue;
   public final boolean secondFlag;
   public final Object sixthValue;
   public final Object seventhValue;
   /**
    * Changed mask from the original call. invoke sets its lowest bit before passing it on.
    */
   public final int changed;
   /**
    * Default-argument mask from the original call, forwarded unchanged.
    */
   public final int defaults;

   // Shared by LazyColumn (variant 1) and LazyRow (variant 2).
   public ComposeSlotLambda(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int defaults, int variant) {
      // The caller's variant must be 1 or 2. Any other value sends invoke to a case whose first
      // cast, primaryValue to String, fails on the stored LazyListState.
      this.variant = variant;
      this.modifier = modifier;
      this.primaryValue = state;
      this.secondaryValue = contentPadding;
      this.firstFlag = reverseLayout;
      this.thirdValue = arrangement;
      this.fourthValue = alignment;
      this.fifthValue = flingBehavior;
      this.secondFlag = userScrollEnabled;
      this.sixthValue = overscrollEffect;
      this.seventhValue = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ComposeSlotLambda(String title, Modifier modifier, String subtitle, TitleBarActions.Action firstAction, TitleBarActions.Action secondAction, Function0 firstCallback, Function0 secondCallback, boolean firstFlag, boolean secondFlag, Function2 content, int changed, int defaults) {
      // Oversheet arguments. The actions go to thirdValue and fifthValue and the callbacks to
      // fourthValue and sixthValue, interleaved to match the reads in the default case.
      this.variant = 4;
      this.primaryValue = title;
      this.modifier = modifier;
      this.secondaryValue = subtitle;
      this.thirdValue = firstAction;
      this.fifthValue = secondAction;
      this.fourthValue = firstCallback;
      this.sixthValue = secondCallback;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.seventhValue = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ComposeSlotLambda(String label, Modifier modifier, String secondaryLabel, Function3 leadingContent, String tertiaryLabel, String extraLabel, Function0 onClick, boolean firstFlag, boolean secondFlag, Function4 content, int changed, int defaults) {
      // List button arguments. onClick goes to fourthValue and leadingContent to fifthValue, the
      // reverse of their parameter order, and case 3 reads them back the same way.
      this.variant = 3;
      this.primaryValue = label;
      this.modifier = modifier;
      this.secondaryValue = secondaryLabel;
      this.fifthValue = leadingContent;
      this.thirdValue = tertiaryLabel;
      this.sixthValue = extraLabel;
      this.fourthValue = onClick;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.seventhValue = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ComposeSlotLambda(String text, String secondaryText, Function0 onClick, Modifier modifier, ButtonDefaults.Style style, ButtonDefaults.IconPlacement iconPlacement, Assets.MonotoneIconsComponents icon, boolean firstFlag, boolean secondFlag, String tertiaryText, int changed, int defaults) {
      // Button arguments. tertiaryText goes to thirdValue and the icon to seventhValue, so the
      // slots do not follow parameter order.
      this.variant = 0;
      this.primaryValue = text;
      this.secondaryValue = secondaryText;
      this.fourthValue = onClick;
      this.modifier = modifier;
      this.fifthValue = style;
      this.sixthValue = iconPlacement;
      this.seventhValue = icon;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdValue = tertiaryText;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument is unboxed and discarded; the flags come from the stored changed mask
      // instead. Every case returns Unit.INSTANCE after making its call.
      switch(this.variant) {
      case 0: {
         String text = (String)this.primaryValue;
         String secondaryText = (String)this.secondaryValue;
         Function0 onClick = (Function0)this.fourthValue;
         ButtonDefaults.Style style = (ButtonDefaults.Style)this.fifthValue;
         ButtonDefaults.IconPlacement iconPlacement = (ButtonDefaults.IconPlacement)this.sixthValue;
         Assets.MonotoneIconsComponents icon = (Assets.MonotoneIconsComponents)this.seventhValue;
         String tertiaryText = (String)this.thirdValue;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // ORs value 1 into the stored mask before updateChangedFlags adjusts it. A stored 6 goes
         // in as 7.
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ButtonDefaultKt.ButtonDefault(text, secondaryText, onClick, this.modifier, style, iconPlacement, icon, this.firstFlag, this.secondFlag, tertiaryText, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         LazyListState state = (LazyListState)this.primaryValue;
         PaddingValues contentPadding = (PaddingValues)this.secondaryValue;
         Arrangement.Vertical arrangement = (Arrangement.Vertical)this.thirdValue;
         Alignment.Horizontal alignment = (Alignment.Horizontal)this.fourthValue;
         FlingBehavior flingBehavior = (FlingBehavior)this.fifthValue;
         OverscrollEffect overscrollEffect = (OverscrollEffect)this.sixthValue;
         Function1 content = (Function1)this.seventhValue;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         // firstFlag and secondFlag fill the reverseLayout and userScrollEnabled positions.
         LazyDslKt.LazyColumn(this.modifier, state, contentPadding, this.firstFlag, arrangement, alignment, flingBehavior, this.secondFlag, overscrollEffect, content, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      case 2: {
         LazyListState state = (LazyListState)this.primaryValue;
         PaddingValues contentPadding = (PaddingValues)this.secondaryValue;
         Arrangement.Horizontal arrangement = (Arrangement.Horizontal)this.thirdValue;
         Alignment.Vertical alignment = (Alignment.Vertical)this.fourthValue;
         FlingBehavior flingBehavior = (FlingBehavior)this.fifthValue;
         OverscrollEffect overscrollEffect = (OverscrollEffect)this.sixthValue;
         Function1 content = (Function1)this.seventhValue;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         // Same slot layout as case 1, but the arrangement and alignment are cast to the
         // horizontal and vertical kinds a row takes.
         LazyDslKt.LazyRow(this.modifier, state, contentPadding, this.firstFlag, arrangement, alignment, flingBehavior, this.secondFlag, overscrollEffect, content, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      case 3: {
         String label = (String)this.primaryValue;
         String secondaryLabel = (String)this.secondaryValue;
         Function3 leadingContent = (Function3)this.fifthValue;
         String tertiaryLabel = (String)this.thirdValue;
         String extraLabel = (String)this.sixthValue;
         Function0 onClick = (Function0)this.fourthValue;
         Function4 content = (Function4)this.seventhValue;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         // The stored modifier goes second here, after the label, unlike the button case where it
         // follows onClick.
         ListButtonLargeSingleLabelKt.ListButtonLargeSingleLabel(label, this.modifier, secondaryLabel, leadingContent, tertiaryLabel, extraLabel, onClick, this.firstFlag, this.secondFlag, content, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      // Reached by variant 4 and by any variant value not listed above.
      default: {
         String title = (String)this.primaryValue;
         String subtitle = (String)this.secondaryValue;
         TitleBarActions.Action firstAction = (TitleBarActions.Action)this.thirdValue;
         TitleBarActions.Action secondAction = (TitleBarActions.Action)this.fifthValue;
         Function0 firstCallback = (Function0)this.fourthValue;
         Function0 secondCallback = (Function0)this.sixthValue;
         Function2 content = (Function2)this.seventhValue;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         OversheetKt.Oversheet(title, this.modifier, subtitle, firstAction, secondAction, firstCallback, secondCallback, this.firstFlag, this.secondFlag, content, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
