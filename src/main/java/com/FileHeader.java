/*
 * Holds two ints and two longs and stores them as a fixed 24-byte big-endian record. write
 * replaces the file and emits the fields in declaration order; read parses them back in that same
 * order. Equality and hash cover all four fields, so a header read back from a file it wrote
 * compares equal to the original.
 */
package com;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int firstInt;
    public final int secondInt;
    public final long firstLong;
    public final long secondLong;

    public FileHeader(int firstInt, int secondInt, long firstLong, long secondLong) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    /**
     * Reads exactly 24 bytes from the start of the file; a shorter file makes DataInputStream
     * throw EOFException, and any bytes after the header are ignored.
     */
    public static FileHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            FileHeader fileHeader = new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
            dataInputStream.close();
            return fileHeader;
        } catch (Throwable error) {
            try {
                dataInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final void write(File file) throws IOException {
        // The old file is removed before writing, and the result of delete is not checked.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            // This order must match read exactly: int, int, long, long.
            dataOutputStream.writeInt(this.firstInt);
            dataOutputStream.writeInt(this.secondInt);
            dataOutputStream.writeLong(this.firstLong);
            dataOutputStream.writeLong(this.secondLong);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other == null || !(other instanceof FileHeader)) {
                return false;
            }
            FileHeader fileHeader = (FileHeader) other;
            // The fields are compared in a different order than they are declared, but all four
            // must match.
            if (this.secondInt != fileHeader.secondInt || this.firstLong != fileHeader.firstLong || this.firstInt != fileHeader.firstInt || this.secondLong != fileHeader.secondLong) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.secondInt), Long.valueOf(this.firstLong), Integer.valueOf(this.firstInt), Long.valueOf(this.secondLong));
    }
}
