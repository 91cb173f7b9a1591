/*
 * Runs one deferred action on a GL shader program, chosen by mode at construction. Mode 0 flushes
 * the program, and every other mode signals the end of the current input stream.
 */
package com;

import androidx.media3.effect.GlShaderProgram;

public final class GlProgramTask implements VideoFrameTask {
  public final int mode;
  public final GlShaderProgram program;

  public GlProgramTask(GlShaderProgram program, int mode) {
      this.mode = mode;
      this.program = program;
  }

  @Override
  public final void run() {
      int currentMode = mode;
      GlShaderProgram glShaderProgram = this.program;
      switch (currentMode) {
          case 0:
              glShaderProgram.flush();
              break;
          default:
              glShaderProgram.signalEndOfCurrentInputStream();
              break;
      }
  }
}
