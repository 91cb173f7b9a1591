/*
 * A no-argument callback bound to one help-and-support item: invoking it emits a
 * HelpAndSupportItemPressed event carrying that item to the view model and returns Unit, as
 * Kotlin's Function0 expects from a callback with no result.
 */
package com;

import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent;
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel;
import com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpItemPressedAction implements Function0 {
   public final HelpAndSupportFieldItem $item;
   public final HelpAndSupportViewModel $viewModel;

   public HelpItemPressedAction(HelpAndSupportViewModel viewModel, HelpAndSupportFieldItem item) {
      this.$viewModel = viewModel;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      this.$viewModel.emit(new HelpAndSupportEvent.HelpAndSupportItemPressed(this.$item));
      return Unit.INSTANCE;
   }
}
