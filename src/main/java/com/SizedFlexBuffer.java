/*
 * Abstract FlexBufferBase subclass that, after base setup, stores in value the result of
 * FlexBuffers.c at offset end minus width.
 */
package com;

import androidx.emoji2.text.flatbuffer.FlexBuffers;

public abstract class SizedFlexBuffer extends FlexBufferBase
{
    public final int value;


    public SizedFlexBuffer(final BufferRef bb, final int end, final int width)
    {
        super(bb, end, width);
        this.value = (int) FlexBuffers.c(bb, end - width, width);
    }
}
