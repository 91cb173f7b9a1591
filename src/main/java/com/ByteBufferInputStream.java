/*
 * Reads a sequence of ByteBuffers as one continuous InputStream. A cursor (position) walks the
 * current buffer from the buffer's own position up to its limit. Heap buffers are read through
 * their backing array plus arrayOffset, and direct buffers through a raw address from
 * UnsafeMemory. advancePosition moves on to the next buffer when the limit is reached. The stream
 * ends once bufferIndex catches up with bufferCount.
 */
package com;

import androidx.datastore.preferences.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public byte[] array;
    public int arrayOffset;
    public int bufferIndex;
    public int bufferCount;
    public final Iterator<ByteBuffer> iterator;
    public ByteBuffer currentBuffer;
    public boolean isArray;
    public int position;
    public long address;

    @Override // java.io.InputStream
    public final int read() {
        // bufferIndex equals bufferCount only after the last buffer is used up. For an empty
        // iterable this holds at once, because the constructor leaves both at 0.
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        if (this.isArray) {
            int i = this.array[this.position + this.arrayOffset];
            advancePosition(1);
            return i & 0xff;
        }
        int value = UnsafeMemory.memoryAccessor.getByte((this.position + this.address));
        advancePosition(1);
        return value & 0xff;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int off, int len) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        // A bulk read never crosses into the next buffer, so callers may get fewer bytes than len
        // even when more buffers follow.
        int remaining = this.currentBuffer.limit() - this.position;
        if (len > remaining) {
            len = remaining;
        }
        if (this.isArray) {
            System.arraycopy(this.array, this.position + this.arrayOffset, bytes, off, len);
            advancePosition(len);
        } else {
            // The relative get needs the buffer's own position, so that position is set for the
            // call and restored afterwards; the buffer looks unchanged to its other users.
            int savedPostion = this.currentBuffer.position();
            this.currentBuffer.position(this.position);
            this.currentBuffer.get(bytes, off, len);
            this.currentBuffer.position(savedPostion);
            advancePosition(len);
        }
        return len;
    }

    public ByteBufferInputStream(Iterable<ByteBuffer> iterable) {
        this.iterator = iterable.iterator();
        this.bufferCount = 0;
        // The iterable is walked here only to count its buffers; reading uses the separate
        // iterator taken above.
        for (ByteBuffer next : iterable) {
            this.bufferCount++;
        }
        // Starting at -1 means the first nextBuffer call brings the index to 0 for the first
        // buffer.
        this.bufferIndex = -1;
        if (!nextBuffer()) {
            this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
            this.bufferIndex = 0;
            this.position = 0;
            this.address = 0;
        }
    }

    public final boolean nextBuffer() {
        this.bufferIndex++;
        if (!this.iterator.hasNext()) {
            return false;
        }
        this.currentBuffer = this.iterator.next();
        this.position = this.currentBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArray = false;
            this.address = UnsafeMemory.addressOffset(this.currentBuffer);
            this.array = null;
        }
        return true;
    }

    public final void advancePosition(int i) {
        this.position += i;
        if (this.position == this.currentBuffer.limit()) {
            nextBuffer();
        }
    }
}
