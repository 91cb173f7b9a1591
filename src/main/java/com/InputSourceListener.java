/*
 * Forwards the events from one input's frame processor to graph. End of input is signalled to the
 * compositor for inputIndex, and errors are wrapped in a MultiActionRunnable and passed to
 * f.execute.
 */
package com;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.effect.MultipleInputVideoGraph;
import androidx.media3.effect.VideoCompositor;

import com.google.common.base.Preconditions;

public final class InputSourceListener implements VideoFrameProcessor.Listener {

  public final MultipleInputVideoGraph graph;
  public final int inputIndex;

  /**
   * checkNotNull throws NullPointerException if graph.p is still null when the input ends.
   */
  @Override
  public final void onEnded() {
    ((VideoCompositor) Preconditions.checkNotNull(graph.p)).signalEndOfInputSource(inputIndex);
  }

  @Override
  public final void onError(VideoFrameProcessingException exception) {
    MultipleInputVideoGraph mi = graph;
    // The error is handed to f.execute rather than handled directly on the calling thread.
    mi.f.execute(new MultiActionRunnable(mi, exception, 29));
  }

  public InputSourceListener(MultipleInputVideoGraph graph, int inputIndex) {
    this.graph = graph;
    this.inputIndex = inputIndex;
  }
}
