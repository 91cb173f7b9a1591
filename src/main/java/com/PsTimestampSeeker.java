/*
 * Searches a window of at most 20000 bytes from the current input position for markers with the
 * 4-byte value 442 and their timestamps, and tells BinarySearchSeeker whether the target time lies
 * before, inside or after that window. searchForTimestamp peeks rather than reads, so the input
 * position does not move. It fills the shared packetBuffer, walks it marker by marker and converts
 * each timestamp through the TimestampAdjuster. onSeekFinished resets the buffer to an empty array
 * once the seek ends.
 */
package com;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class PsTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    /**
     * Reused across calls: it is resized to the window at each search and emptied in
     * onSeekFinished.
     */
    public final ParsableByteArray packetBuffer;
    /**
     * Converts raw stream timestamps into microsecond times that can be compared with
     * targetTimestamp.
     */
    public final TimestampAdjuster timestampAdjuster;

    public PsTimestampSeeker(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        this.packetBuffer = new ParsableByteArray();
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final void onSeekFinished() {
        this.packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        // The window is the smaller of 20000 and the bytes left, e.g. at position 990000 of a
        // 1000000-byte input only 10000 bytes are peeked.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        this.packetBuffer.reset(bytesToSearch);
        input.peekFully(this.packetBuffer.getData(), 0, bytesToSearch);
        // -9223372036854775807 is the "no timestamp yet" sentinel, the same value checked against
        // readPts; output holds the latest timestamp that fell below the tolerance band.
        long output = -9223372036854775807L;
        // Offset in the window recorded together with output; it is returned when a later
        // timestamp overshoots the target.
        int firstResetBytesInternalSyncBytePosition = -1;
        // Offset just past the last marker's trailing data; it is the end position of an
        // underestimated result.
        int limit = -1;
        while (true) {
            ParsableByteArray buffer = this.packetBuffer;
            // Fewer than 4 bytes cannot hold another marker, so the scan ends. With an earlier
            // timestamp the target lies beyond this window; otherwise the window held no
            // timestamp.
            if (buffer.bytesLeft() < 4) {
                if (output != -9223372036854775807L) {
                    return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(output, inputPosition + limit);
                }
                return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
            byte[] data = buffer.getData();
            ParsableByteArray buffer2 = this.packetBuffer;
            // Not at a marker, so advance one byte, which finds markers at any alignment.
            if (BytePeeker.peekInt(buffer2.getPosition(), data) != 442) {
                buffer2.skipBytes(1);
            } else {
                buffer2.skipBytes(4);
                // A sentinel result skips the timestamp checks, and the search state stays
                // unchanged.
                long scrValueUs = TimestampReader.readPts(buffer2);
                if (scrValueUs != -9223372036854775807L) {
                    long timeUs = this.timestampAdjuster.adjustTsTimestamp(scrValueUs);
                    // Overshoot: with no earlier timestamp the whole window is past the target, so
                    // the search must move back; otherwise the target sits at the recorded offset.
                    if (timeUs > targetTimestamp) {
                        if (output == -9223372036854775807L) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timeUs, inputPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + firstResetBytesInternalSyncBytePosition);
                    } else if (timeUs + 100000 > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + buffer2.getPosition());
                    } else {
                        firstResetBytesInternalSyncBytePosition = buffer2.getPosition();
                        output = timeUs;
                    }
                }
                // Each length check below jumps to the window end rather than reading past the
                // buffer, and that then ends the outer loop.
                int limit2 = buffer2.limit();
                if (buffer2.bytesLeft() < 10) {
                    buffer2.setPosition(limit2);
                } else {
                    buffer2.skipBytes(9);
                    // Only the low 3 bits give the skip count, so 0 to 7 bytes are skipped after
                    // the 9 fixed ones.
                    int lengthOfStuffing = buffer2.readUnsignedByte() & 7;
                    if (buffer2.bytesLeft() < lengthOfStuffing) {
                        buffer2.setPosition(limit2);
                    } else {
                        buffer2.skipBytes(lengthOfStuffing);
                        if (buffer2.bytesLeft() < 4) {
                            buffer2.setPosition(limit2);
                        } else {
                            int b = BytePeeker.peekInt(buffer2.getPosition(), buffer2.getData());
                            // A 443 value is followed by a 2-byte length and that many bytes, and
                            // the whole block is skipped.
                            if (b == 443) {
                                buffer2.skipBytes(4);
                                int programStreamMapLength = buffer2.readUnsignedShort();
                                if (buffer2.bytesLeft() < programStreamMapLength) {
                                    buffer2.setPosition(limit2);
                                } else {
                                    buffer2.skipBytes(programStreamMapLength);
                                }
                            }
                            // Skips consecutive length-prefixed packets whose 4-byte value has 1
                            // in its top 24 bits, each jump clamped to the limit. It stops at the
                            // next 442 or 441 value, at any other value, or near the window end.
                            while (true) {
                                if (buffer2.bytesLeft() >= 4) {
                                    int i = BytePeeker.peekInt(buffer2.getPosition(), buffer2.getData());
                                    if (i != 442 && i != 441) {
                                        if (i >>> 8 == 1) {
                                            buffer2.skipBytes(4);
                                            if (buffer2.bytesLeft() < 2) {
                                                buffer2.setPosition(limit2);
                                                break;
                                            }
                                            int pesPacketLength = buffer2.readUnsignedShort();
                                            buffer2.setPosition(Math.min(buffer2.limit(), buffer2.getPosition() + pesPacketLength));
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // Records where this marker's trailing data ends, so an underestimated result
                // points past everything already scanned.
                limit = buffer2.getPosition();
            }
        }
    }
}
