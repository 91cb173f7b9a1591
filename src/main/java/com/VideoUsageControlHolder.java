/*
 * Holds one shared VideoUsageControl_Factory instance, created when the class loads.
 */
package com;

import androidx.camera.camera2.impl.VideoUsageControl_Factory;

public abstract class VideoUsageControlHolder {
    public static final VideoUsageControl_Factory INSTANCE = new VideoUsageControl_Factory();
}
