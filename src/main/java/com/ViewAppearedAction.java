/*
 * A no-argument callback that builds a new ViewAppeared event from the stored key on every call,
 * hands it to the points-history view model's emit method and returns Unit.
 */
package com;

import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryEvent;
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAppearedAction implements Function0 {
    public final DealsMyPointsHistoryViewModel viewModel;
    public final String historyKey;

    public ViewAppearedAction(DealsMyPointsHistoryViewModel viewModel, String historyKey) {
        this.viewModel = viewModel;
        this.historyKey = historyKey;
    }

    @Override
    public final Object invoke() {
        // A new event object is made per call, so repeated invocations emit distinct events
        // carrying the same key.
        DealsMyPointsHistoryEvent.ViewAppeared viewAppeared = new DealsMyPointsHistoryEvent.ViewAppeared(this.historyKey);
        this.viewModel.emit(viewAppeared);
        return Unit.INSTANCE;
    }
}
