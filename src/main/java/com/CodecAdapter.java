/*
 * Declares the operations a caller uses to drive a codec through a single abstraction: starting
 * it, queueing and dequeueing input and output buffers by index, reading formats and buffers,
 * setting the output surface and scaling mode, and flushing.
 */
package com;

import java.nio.ByteBuffer;

public interface CodecAdapter {

  void queueInputBuffer(int index, ByteBuffer buffer);

  void queueSecureInputBuffer(int index, ByteBuffer buffer);

  void setOutputSurface(int index, int value);

  void releaseOutputBuffer(int index);

  boolean hasPendingOutput();

  void setVideoScalingMode(int mode);

  void flush();

  int dequeueOutputBufferIndex(int index, int value);

  Object getInputBuffer();

  Object getOutputBuffer();

  int dequeueInputBufferIndex();

  void setOutputBufferTimestamp(int index, int value);

  int readOutput(int index, int offset, int length);

  void queueEncryptedBuffer(int index, int offset, int size, int flags, int mode);

  void queueInputBufferTimed(int index, long startTime, long endTime);

  void start();

  Object getOutputFormat();

  void releaseInputBuffer(int index);
}
