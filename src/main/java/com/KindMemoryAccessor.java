/*
 * Implements MemoryAccessor over sun.misc.Unsafe for object-relative, single-byte access only.
 * Boolean and byte reads and writes go to UnsafeMemory's big- or little-endian byte helper, chosen
 * by UnsafeMemory.IS_BIG_ENDIAN. Float and double values are turned into their int or long bit
 * patterns and passed through the inherited getInt, getLong, putInt and putLong. Raw-address
 * access and bulk array copies throw UnsupportedOperationException. Every switch has identical
 * branches, so behaviour is the same for any kind.
 */
package com;

import sun.misc.Unsafe;

public final class KindMemoryAccessor extends MemoryAccessor {
   /**
    * Picks a switch branch in each method, but the branches match, so any int is accepted with no
    * effect on results.
    */
   public final int kind;

   public KindMemoryAccessor(Unsafe unsafe, int kind) {
      // Hands the Unsafe instance to MemoryAccessor; nothing in this class reads it directly.
      super(unsafe);
      this.kind = kind;
   }

   @Override
   public final void copyFromArray(byte[] src, long srcIndex, long targetOffset, long length) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void copyToArray(long srcOffset, byte[] target, long targetIndex, long length) {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      // single bytes are read through the helper matching the platform byte order
      switch(this.kind) {
      case 0:
         // Any nonzero stored byte reads as true, so a byte of 2 written by other code still gives
         // true.
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            return UnsafeMemory.getByteBigEndian(offset, target) != 0;
         }

         return UnsafeMemory.getByteLittleEndian(offset, target) != 0;
      default:
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            return UnsafeMemory.getByteBigEndian(offset, target) != 0;
         }

         return UnsafeMemory.getByteLittleEndian(offset, target) != 0;
      }
   }

   @Override
   public final byte getByte(long offset, Object target) {
      switch(this.kind) {
      case 0:
         byte first;
         // The signed byte comes back exactly as stored, so a stored 0xFF returns -1 rather than
         // 255.
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            first = UnsafeMemory.getByteBigEndian(offset, target);
         } else {
            first = UnsafeMemory.getByteLittleEndian(offset, target);
         }

         return first;
      default:
         byte second;
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            second = UnsafeMemory.getByteBigEndian(offset, target);
         } else {
            second = UnsafeMemory.getByteLittleEndian(offset, target);
         }

         return second;
      }
   }

   @Override
   public final byte getByteRaw(long address) {
      // Absolute-address reads are not offered; only the object-plus-offset getters work.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final double getDouble(long offset, Object target) {
      switch(this.kind) {
      case 0:
         // Reads eight bytes through the inherited getLong and reinterprets the bits. For example,
         // the long 0x3FF0000000000000 comes back as 1.0.
         return Double.longBitsToDouble(getLong(offset, target));
      default:
         return Double.longBitsToDouble(getLong(offset, target));
      }
   }

   @Override
   public final float getFloat(long offset, Object target) {
      switch(this.kind) {
      case 0:
         // Uses the same scheme with four bytes through getInt: int bits 0x3F800000 come back as
         // 1.0f.
         return Float.intBitsToFloat(getInt(offset, target));
      default:
         return Float.intBitsToFloat(getInt(offset, target));
      }
   }

   @Override
   public final long getLongRaw(long address) {
      // Raw 64-bit reads at an absolute address are refused, the same as getByteRaw.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      switch(this.kind) {
      case 0:
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            // Stores true as byte 1 and false as byte 0, which getBoolean's nonzero test maps back
            // to the same boolean.
            UnsafeMemory.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
         } else {
            UnsafeMemory.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
         }

         return;
      default:
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
         } else {
            UnsafeMemory.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
         }

         return;
      }
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      switch(this.kind) {
      case 0:
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(target, offset, value);
            return;
         }

         UnsafeMemory.putByteLittleEndian(target, offset, value);
         return;
      default:
         if(UnsafeMemory.IS_BIG_ENDIAN) {
            UnsafeMemory.putByteBigEndian(target, offset, value);
            return;
         }

         UnsafeMemory.putByteLittleEndian(target, offset, value);
         return;
      }
   }

   @Override
   public final void putByteRaw(long address, byte value) {
      switch(this.kind) {
      case 0:
         // Raw byte writes are refused for every address and value.
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch(this.kind) {
      case 0:
         // doubleToLongBits folds every NaN into one canonical pattern before the store, so a NaN
         // reads back as that canonical NaN.
         putLong(target, offset, Double.doubleToLongBits(value));
         return;
      default:
         putLong(target, offset, Double.doubleToLongBits(value));
         return;
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      switch(this.kind) {
      case 0:
         // The inherited putInt takes the value first and the target last, the reverse of
         // putLong's order above. Swapping them would not compile, because of the Object and long
         // types.
         putInt(Float.floatToIntBits(value), offset, target);
         return;
      default:
         putInt(Float.floatToIntBits(value), offset, target);
         return;
      }
   }

   @Override
   public final boolean supportsUnaligned() {
      switch(this.kind) {
      case 0:
         return false;
      default:
         return false;
      }
   }
}
