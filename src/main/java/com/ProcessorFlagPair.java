/*
 * Immutable pair of a UnicastProcessor and a boolean flag, with no behaviour beyond holding them.
 */
package com;

import io.reactivex.processors.UnicastProcessor;

public final class ProcessorFlagPair {

  public final UnicastProcessor processor;
  public final boolean enabled;

  public ProcessorFlagPair(UnicastProcessor processor, boolean enabled) {
    this.processor = processor;
    this.enabled = enabled;
  }
}
