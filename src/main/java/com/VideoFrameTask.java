package com;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

/** A video frame processing task that may fail with a processing or GL error. */
public interface VideoFrameTask {

  /** Runs this task. */
  void run() throws VideoFrameProcessingException, GlUtil.GlException;
}
