package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * A listener that is notified when an advanced instruction is executed.
 */
@AnyThread
public interface ExecutedAdvancedInstructionListener
{
    /**
     * Called when an Advanced Instruction has been executed.
     *
     * @param advancedInstruction Advanced Instruction that was executed
     */
    void onExecutedAdvancedInstruction(@Nullable String advancedInstruction);
}
