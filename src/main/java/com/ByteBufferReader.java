/*
 * Reads and skips big-endian values from one ByteBuffer, and also hands out slices of it as fresh
 * buffers. Every read, skip and allocation moves the same buffer's position, so calls consume
 * bytes in call order. Unsigned reads mask the signed value the buffer returns.
 */
package com;

import androidx.media3.muxer.ByteBufferAllocator;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.common.base.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements HeaderByteReader, ByteBufferAllocator, SkippableByteSource {
   /**
    * The shared buffer. Reads advance its position, and allocate may replace it with a larger one.
    */
   public ByteBuffer buffer;

   public ByteBufferReader() {
      Preconditions.checkArgument(true);
      // A zero-capacity buffer, so the first allocate of any positive size replaces it.
      this.buffer = ByteBuffer.allocateDirect(0);
   }

   @Override
   public final void skip(int count) {
      // Moves the position without clamping. Buffer.position throws IllegalArgumentException if
      // the new position passes the limit.
      ByteBuffer current = this.buffer;
      ((Buffer)current).position(current.position() + count);
   }

   @Override
   public final long skip(long count) {
      ByteBuffer current = this.buffer;
      // Clamps the skip to what is left. With 10 bytes remaining, a request for 25 skips 10 and
      // returns 10.
      int skipped = (int)Math.min((long)current.remaining(), count);
      ((Buffer)current).position(current.position() + skipped);
      return (long)skipped;
   }

   public ByteBufferReader(ByteBuffer buffer, int variant) {
      // Both branches store the buffer and force big-endian order, so getInt and getShort read the
      // high byte first whatever order the caller set.
      switch(variant) {
      case 2:
         this.buffer = buffer;
         buffer.order(ByteOrder.BIG_ENDIAN);
         return;
      default:
         this.buffer = buffer;
         buffer.order(ByteOrder.BIG_ENDIAN);
      }
   }

   @Override
   public final int readInto(int length, byte[] target) {
      ByteBuffer current = this.buffer;
      int count = Math.min(length, current.remaining());
      // Returns -1 both when the buffer is empty and when length is 0.
      if (count == 0) {
         return -1;
      } else {
         current.get(target, 0, count);
         return count;
      }
   }

   @Override
   public final ByteBuffer allocate(int size) {
      Preconditions.checkArgument(size >= 0);
      // Grows to the larger of size and double the capacity. Capacity 8 with size 20 gives a new
      // 20-byte buffer at position 0; earlier contents are not copied.
      if (this.buffer.remaining() < size) {
         this.buffer = ByteBuffer.allocateDirect(Math.max(size, this.buffer.capacity() * 2));
      }

      // The slice shares content from the current position. Advancing the parent by size
      // afterwards keeps the next allocation from overlapping this one.
      ByteBuffer slice = this.buffer.slice();
      ByteBuffer current = this.buffer;
      ((Buffer)current).position(current.position() + size);
      ((Buffer)slice).limit(size);
      return slice;
   }

   @Override
   public final int readInt() {
      return this.buffer.getInt();
   }

   @Override
   public final long readUnsignedInt() {
      // Masks to 32 bits, so bytes FF FF FF FF give 4294967295 rather than -1.
      return (long)this.buffer.getInt() & 4294967295L;
   }

   @Override
   public final int readBigEndianShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      // Java evaluates the left readByte first, so bytes 0x12 then 0x34 give 0x1234.
      return this.readByte() << 8 | this.readByte();
   }

   @Override
   public final short readByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      ByteBuffer current = this.buffer;
      if (current.remaining() < 1) {
         throw new DefaultImageHeaderParser$Reader$EndOfFileException();
      } else {
         // Masks to 0 to 255, so byte 0xFF reads as 255, not -1.
         return (short)(current.get() & 255);
      }
   }

   @Override
   public final long getPosition() {
      return (long)this.buffer.position();
   }

   @Override
   public final int readUnsignedShort() {
      // Masks to 16 bits, so bytes FF FE give 65534.
      return this.buffer.getShort() & '\uffff';
   }
}
