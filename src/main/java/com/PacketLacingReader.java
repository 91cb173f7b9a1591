/*
 * Reassembles packets from a paged stream whose pages carry a table of segment lengths, appending
 * segment bytes to packetBuffer until a run ends. readPacket drives the loop: it reads a page
 * header into lacingTable when no segment is current, and calls readLacingLength to size the next
 * run. The two methods share segmentOffset as an output, and currentSegment carries the read
 * position across calls, with -1 meaning a new page must be read first.
 */
package com;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class PacketLacingReader {
    public int segmentOffset;
    public boolean pendingContinuation;
    public final PageHeader lacingTable = new PageHeader();
    public final ParsableByteArray packetBuffer = new ParsableByteArray(new byte[65025], 0);
    public int currentSegment = -1;

    /**
     * Sums table entries from startOffset until an entry below 255 or the table's end, and leaves
     * the number consumed in segmentOffset; for entries 255, 255, 10, 40 and start 0 it returns
     * 520 with segmentOffset 3, and a start at or past segmentCount returns 0 with segmentOffset
     * 0.
     */
    public final int readLacingLength(int startOffset) {
        this.segmentOffset = 0;
        int length = 0;
        while (true) {
            int offset = this.segmentOffset;
            PageHeader header = this.lacingTable;
            if (startOffset + offset >= header.segmentCount) {
                return length;
            }
            int[] segmentTable = header.segmentTable;
            this.segmentOffset = offset + 1;
            int segmentLength = segmentTable[startOffset + offset];
            length += segmentLength;
            if (segmentLength != 255) {
                return length;
            }
        }
    }

    public final boolean readPacket(ExtractorInput extractorInput) throws IOException {
        Preconditions.checkState(extractorInput != null);
        // A flag still true here means the last call returned a whole packet, so its bytes are
        // dropped before the next one is gathered.
        if (this.pendingContinuation) {
            this.pendingContinuation = false;
            this.packetBuffer.reset(0);
        }
        while (!this.pendingContinuation) {
            int segment = this.currentSegment;
            PageHeader header = this.lacingTable;
            if (segment < 0) {
                if (!header.skipToNextPage(extractorInput, -1L) || !header.readHeader(extractorInput, true)) {
                    return false;
                }
                int bytesToSkip = header.headerSize;
                if ((header.type & 1) == 1 && this.packetBuffer.limit() == 0) {
                    // The page starts with the tail of a packet whose start was not read; skip it.
                    bytesToSkip += readLacingLength(0);
                    segment = this.segmentOffset;
                } else {
                    segment = 0;
                }
                if (!ExtractorUtil.skipFullyQuietly(extractorInput, bytesToSkip)) {
                    return false;
                }
                this.currentSegment = segment;
            }
            int readLacingLength = readLacingLength(this.currentSegment);
            // nextSegment is the first entry after the run, so nextSegment - 1 below indexes the
            // run's last entry; a last entry of 255 means the packet goes on and the loop
            // continues, across pages if needed.
            int nextSegment = this.currentSegment + this.segmentOffset;
            // A run summing to 0 reads no bytes and leaves the completion flag as it was.
            if (readLacingLength > 0) {
                ParsableByteArray parsableByteArray = this.packetBuffer;
                parsableByteArray.ensureCapacity(parsableByteArray.limit() + readLacingLength);
                if (!ExtractorUtil.readFullyQuietly(extractorInput, this.packetBuffer.getData(), this.packetBuffer.limit(), readLacingLength)) {
                    return false;
                }
                this.packetBuffer.setLimit(readLacingLength + this.packetBuffer.limit());
                this.pendingContinuation = header.segmentTable[nextSegment - 1] != 255;
            }
            // Reaching the table's end sets -1, so the next pass reads a new page; because
            // packetBuffer is then non-empty, that page's leading continued bytes are kept, not
            // skipped.
            if (nextSegment == header.segmentCount) {
                nextSegment = -1;
            }
            this.currentSegment = nextSegment;
        }
        return true;
    }
}
