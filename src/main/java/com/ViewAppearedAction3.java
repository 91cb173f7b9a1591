/*
 * Emits a ViewAppeared event carrying screenId to viewModel each time it is invoked and returns
 * Unit. Both branches of mode do the same thing, so mode does not change the result.
 */
package com;

import com.ralnotra.presentation.scanner.ScannerEvent;
import com.ralnotra.presentation.scanner.ScannerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAppearedAction3 implements Function0 {

  public final int mode;
  public final ScannerViewModel viewModel;
  public final String screenId;

  public ViewAppearedAction3(ScannerViewModel viewModel, String screenId, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
    this.screenId = screenId;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0:
        viewModel.emit(new ScannerEvent.ViewAppeared(screenId));
        return Unit.INSTANCE;
      default:
        viewModel.emit(new ScannerEvent.ViewAppeared(screenId));
        return Unit.INSTANCE;
    }
  }
}
