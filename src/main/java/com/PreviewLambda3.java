/*
 * Packs many small two-argument callbacks into one Function2 class, with the kind field choosing
 * the behaviour on each call. Kind 0 compares two Integers by their distance from value. Kinds 1
 * to 28, and any other kind, treat the arguments as a Compose Composer and a boxed int, and
 * forward the composer to one fixed composable. Most of these use value as the changed flags. Kind
 * 12 instead builds a padded Text label from value. Every composable branch returns Unit.INSTANCE,
 * and kind 0 returns a boxed sign.
 */
package com;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.consent.component.ConsentToggleRowKt;
import com.galsavik.figma.tokens.android.tokens.Dimensions;
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles;
import com.galsavik.home.C3HomeWallScreenKt;
import com.galsavik.loyalty.C3OffersScreenKt;
import com.galsavik.loyalty.C3RewardsListScreenKt;
import com.galsavik.order.C3MenuSelectorScreenKt;
import com.galsavik.order.pod.fulfillment.location.components.CircleTextKt;
import com.galsavik.ui.components.ButtonDefaultKt;
import com.galsavik.ui.components.ButtonGroupKt;
import com.galsavik.ui.components.ButtonIconKt;
import com.galsavik.ui.components.ButtonTextKt;
import com.galsavik.ui.components.LinkKt;
import com.galsavik.ui.customcomponents.FeeDisclaimerKt;
import com.galsavik.ui.customcomponents.FilterButtonKt;
import com.galsavik.ui.customcomponents.ListLocationKt;
import com.galsavik.ui.customcomponents.LocationButtonKt;
import com.google.maps.android.compose.MapClickListenersKt;
import com.ralnotra.compose.feature.restaurant.AutoSelectRestaurantScreenKt;
import com.ralnotra.compose.feature.video.utils.DialogUtilKt;
import com.ralnotra.compose.ui.figmacomponents.BagBarKt;
import com.ralnotra.compose.ui.figmacomponents.CardImageKt;
import com.ralnotra.compose.ui.figmacomponents.IllustrationWithTextKt;
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda3 implements Function2 {
   /**
    * Fixed at construction; 0 to 28 pick a specific branch, and any other value, negatives
    * included, falls to the default map-listener branch.
    */
   public final int kind;
   /**
    * Has three meanings depending on kind: the centre point for the kind 0 comparison, the changed
    * flags for most composable kinds, and the item index for kind 12.
    */
   public final int value;

   /**
    * The first argument is value and the second is kind, the reverse of the field order, so
    * callers must pass them in that order.
    */
   public PreviewLambda3(int value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         // orders by distance to value, ties broken by natural order
         int left = ((Integer)first).intValue();
         int center = this.value;
         int right = ((Integer)second).intValue();
         // Worked example with value 10: left 7 and right 14 give diff = 3 - 4 = -1, so 7 ranks
         // first. Left 8 and right 12 tie at distance 2, so the sign of 8 - 12 decides instead.
         int diff = Math.abs(left - center) - Math.abs(right - center);
         int sign;
         if(diff == 0) {
            sign = RoundingUtils.getSign(left - right);
         } else {
            sign = RoundingUtils.getSign(diff);
         }

         return Integer.valueOf(sign);
      }
      case 1: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         // ORs in bit 0 before updateChangedFlags. This is the same bit that kind 12 passes to
         // shouldExecute as its force flag, so the called composable cannot skip its own body on
         // this call.
         AutoSelectRestaurantScreenKt.AutoSelectRestaurantScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         BagBarKt.BagBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         // Kinds 3 to 6 each show a different ButtonDefault preview variant: tab bar, destructive,
         // plain and secondary. They all use the same flag handling.
         ButtonDefaultKt.ButtonDefaultPreviewTabBar(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonDefaultKt.ButtonDefaultPreviewDestructive(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonDefaultKt.ButtonDefaultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonDefaultKt.ButtonDefaultPreviewSecondary(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonGroupKt.ButtonGroupStickyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonGroupKt.ButtonGroupPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonIconKt.ButtonIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ButtonTextKt.ButtonTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         // Kinds 11 and 13 call home-wall sections directly rather than preview wrappers. They
         // still receive only the composer and the forced flags.
         C3HomeWallScreenKt.productShowcaseSection(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer)first;
         int changed = ((Integer)second).intValue();
         // Runs the body unless the low two bits of changed equal 2, which marks the inputs as
         // unchanged. In that case the composer may skip, with bit 0 as the force flag. For
         // example, changed = 2 allows a skip, while 3 or 1 runs the body.
         if(composer.shouldExecute((3 & changed) != 2, changed & 1)) {
            // Start and end markers are both guarded by isTraceInProgress, so no tracing work
            // happens unless a trace is active.
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(541763687, changed, -1, "com.galsavik.home.ListTappableItemsSection.<anonymous>.<anonymous>.<anonymous> (C3HomeWallScreen.kt:180)");
            }

            // The label comes from ComparisonIdUtil.concatIntString with value + 1 and the text
            // "Item ". Value 0 therefore pairs the number 1 with that prefix. The text is padded
            // by the M dimension token and uses the bold 14 body style read from the current
            // composer.
            TextKt.Text_Nvy7gAk(ComparisonIdUtil.INSTANCE.concatIntString(1 + this.value, "Item "), PaddingKt.padding_3ABfNKs(Modifier.Companion, Dimensions.INSTANCE.getM_D9Ej5fM()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, GalsaVikTypographyStyles.INSTANCE.getBody14Bold(composer, GalsaVikTypographyStyles.$stable), composer, 0, 0, 131068);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // Leaves the previously emitted Text in place when the composer decides this group can
            // be skipped.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 13: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         C3HomeWallScreenKt.braizeContent(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 14: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         C3MenuSelectorScreenKt.DragHandle(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 15: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         C3OffersScreenKt.C3RewardsScreenContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 16: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         C3OffersScreenKt.C3DealsScreenContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 17: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         C3RewardsListScreenKt.C3RewardsListScreenContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 18: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         CardImageKt.previewCardImage(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 19: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         CircleTextKt.CircleTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 20: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ConsentToggleRowKt.ConsentToggleRowPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 21: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         // Kind 21 applies a dialog edge-to-edge setting rather than drawing a preview. It takes
         // the same composer and flag arguments as the other branches.
         DialogUtilKt.SetDialogDestinationToEdgeToEdge(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 22: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         FeeDisclaimerKt.FeeDisclaimerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 23: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         FilterButtonKt.FilterButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 24: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         IllustrationWithTextKt.previewIllustrationWithText(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 25: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         LinkKt.LinkStory(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 26: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         ListLocationKt.ListLocationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 27: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         LocationButtonKt.LocationButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      case 28: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         LoyaltyCardKt.previewLoyaltyCard(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      // Catches every kind outside 0 to 28, so a mistyped kind silently runs the map click
      // listener updater instead of failing.
      default: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         MapClickListenersKt.MapClickListenerUpdater(composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.value));
         return Unit.INSTANCE;
      }
      }
   }
}
