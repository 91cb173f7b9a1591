/*
 * Keeps a single eagerly built ConcurrentSessionSequencers_Factory in a static field for shared
 * use.
 */
package com;

import androidx.camera.camera2.pipe.compat.ConcurrentSessionSequencers_Factory;

public abstract class SequencerFactories {
   public static final ConcurrentSessionSequencers_Factory sequencerFactory = new ConcurrentSessionSequencers_Factory();

}
