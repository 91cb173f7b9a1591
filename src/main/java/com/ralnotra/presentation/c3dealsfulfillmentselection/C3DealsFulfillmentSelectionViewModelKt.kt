/*
 * Gives a shorter name to the emitter over this screen's states and effects.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.telnevel.revolver.Emitter

typealias C3DealsFulfillmentSelectionEmitter =
      Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
