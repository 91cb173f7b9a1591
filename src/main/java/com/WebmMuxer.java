/*
 * Writes WebM output through a seekable sink. The first writeSample writes the file header, an
 * unknown-size segment, reserved space, a placeholder duration and the track list. Later calls
 * queue each sample on its track and flush a cluster when a video sample carries flag bit 1 or
 * queued non-video data spans more than 2,000,000 µs. flushCluster drains every track's queue into
 * a single cluster and records a cue point for it. finishWriting flushes the last cluster and
 * appends the cues, then seeks back to patch the segment size, the duration and a seek head. The
 * earliest and latest presentation times across tracks supply both the duration and the cluster
 * base times.
 */
package com;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.Util;
import androidx.media3.muxer.BufferInfo;
import androidx.media3.muxer.SeekableMuxerOutput;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

public final class WebmMuxer {
    public final boolean cuesEnabled;
    /**
     * Earliest presentation time over all tracks, in microseconds; it stays C.TIME_UNSET until the
     * first sample and is the zero point for cluster timestamps and the duration.
     */
    public long firstPresentationTimeUs;
    /**
     * Running maximum of each sample's time plus the gap since that track's previous sample;
     * finishWriting subtracts firstPresentationTimeUs from it to get the duration.
     */
    public long lastPresentationTimeUs;
    public final SeekableMuxerOutput output;
    /**
     * All tracks must be present before the first writeSample, because the track list is built
     * from this list only once.
     */
    public final ArrayList tracks;
    /**
     * Maps a track id to the presentation time of that track's latest sample, boxed as Long.
     */
    public final SparseArray lastTimestampByTrack;
    /**
     * Despite its name, this collects one cue-point element per flushed cluster, and finishWriting
     * writes them all together.
     */
    public final ArrayList clusters;
    public boolean headerWritten;
    /**
     * Header offsets: segmentStart lies just after the two unknown-size elements and
     * durationPosition after the reserved void. clustersEnd, despite its name, lies after the
     * placeholder duration, where the track list begins.
     */
    public long durationPosition;
    public long clustersEnd;
    public long segmentStart;

    public WebmMuxer(SeekableMuxerOutput seekableMuxerOutput, boolean cuesEnabled) {
        this.output = seekableMuxerOutput;
        this.cuesEnabled = cuesEnabled;
        this.tracks = new ArrayList();
        this.clusters = new ArrayList();
        this.lastTimestampByTrack = new SparseArray();
        // C.TIME_UNSET
        this.firstPresentationTimeUs = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
    }

    /**
     * Must run once after the last writeSample. It finishes with the output position at the end of
     * the void fill inside the header, not at the end of the file.
     */
    public final void finishWriting() throws IOException {
        this.flushCluster();
        SeekableMuxerOutput seekableMuxerOutput = this.output;
        // Taken before the cue container is written, so the seek head can point at it.
        long cuesPosition = seekableMuxerOutput.getPosition();
        seekableMuxerOutput.write(EbmlElements.masterElement(475249515L, this.clusters));
        long endPosition = seekableMuxerOutput.getPosition();
        long segmentStart = this.segmentStart;
        // Patch the segment size written before the segment start
        seekableMuxerOutput.setPosition(segmentStart - 8L);
        // The segment size counts the bytes from segmentStart to the end of the cues and is
        // written as an 8-byte value.
        seekableMuxerOutput.write(ReflectionHelper2.encodeFixedSizeValue(8, endPosition - segmentStart));
        seekableMuxerOutput.setPosition(this.durationPosition);
        // Duration is the microsecond span scaled to milliseconds; for example, a span of
        // 10,033,333 µs becomes 10033.
        seekableMuxerOutput.write(EbmlElements.durationElement(Util.scaleLargeTimestamp(this.lastPresentationTimeUs - this.firstPresentationTimeUs, 1000L, 1000000L)));
        // The rewritten duration must take exactly as many bytes as the 0.0 placeholder from
        // writeSample; otherwise this throws IllegalStateException before the seek head is
        // written.
        Preconditions.checkState(seekableMuxerOutput.getPosition() == this.clustersEnd);
        seekableMuxerOutput.setPosition(this.segmentStart);
        long durationPosition = this.durationPosition;
        // Offset of the track list, which starts where the placeholder duration ended.
        long tracksOffset = this.clustersEnd - segmentStart;
        ArrayList<ByteBuffer> seekHead = new ArrayList<ByteBuffer>();
        ArrayList<ByteBuffer> seekEntry = new ArrayList<ByteBuffer>();
        // Each seek entry pairs an element ID with an offset measured from segmentStart. The
        // second entry's ID is the one used for the track list in writeSample, and the third
        // matches the cue container written above.
        seekEntry.add(EbmlElements.uintElement(21419L, 357149030L));
        seekEntry.add(EbmlElements.uintElement(21420L, durationPosition - segmentStart));
        seekHead.add(EbmlElements.masterElement(19899L, seekEntry));
        seekEntry = new ArrayList<ByteBuffer>();
        seekEntry.add(EbmlElements.uintElement(21419L, 374648427L));
        seekEntry.add(EbmlElements.uintElement(21420L, tracksOffset));
        seekHead.add(EbmlElements.masterElement(19899L, seekEntry));
        seekEntry = new ArrayList<ByteBuffer>();
        seekEntry.add(EbmlElements.uintElement(21419L, 475249515L));
        seekEntry.add(EbmlElements.uintElement(21420L, cuesPosition - segmentStart));
        seekHead.add(EbmlElements.masterElement(19899L, seekEntry));
        seekableMuxerOutput.write(EbmlElements.masterElement(290298740L, seekHead));
        long seekHeadEnd = seekableMuxerOutput.getPosition();
        // Fill the space left before the duration with a void element
        seekableMuxerOutput.write(EbmlElements.voidElement((int)(this.durationPosition - seekHeadEnd)));
    }

    /**
     * Drains every queued sample of every track into one cluster element and appends a cue point
     * for it; when all queues are empty it writes nothing.
     */
    public final void flushCluster() throws IOException {
        // Block order inside the cluster follows EncodedSample's natural ordering, and the queue
        // head sets the cluster's base time.
        PriorityQueue<EncodedSample> queue = new PriorityQueue<EncodedSample>();
        boolean hasVideoKeyFrame = false;
        for (int n = 0; n < this.tracks.size(); ++n) {
            MuxerTrack muxerTrack = (MuxerTrack)this.tracks.get(n);
            while (!muxerTrack.sampleBuffers.isEmpty()) {
                boolean audio = MimeTypes.isAudio(muxerTrack.format.sampleMimeType);
                // Buffers and infos are removed in step, so a track's two deques must hold the
                // same number of entries.
                ByteBuffer sampleBuffer = (ByteBuffer)muxerTrack.sampleBuffers.removeFirst();
                BufferInfo sampleInfo = (BufferInfo)muxerTrack.sampleInfos.removeFirst();
                // Audio samples are built with number 2 and all others with 1; that number goes
                // into each block's track header and can become the cue track.
                EncodedSample sample = new EncodedSample(audio ? 2 : 1, sampleBuffer, sampleInfo, audio);
                queue.add(sample);
                // Only a sample whose keyFrame field is false and whose flags carry bit 1 makes
                // the cue name track 1.
                if (!sample.keyFrame && (sampleInfo.flags & 1) > 0) {
                    hasVideoKeyFrame = true;
                }
            }
        }
        if (queue.isEmpty()) {
            return;
        }
        EncodedSample first = Preconditions.checkNotNull(queue.peek());
        long clusterTimeUs = first.info.presentationTimeUs;
        ArrayList clusterElements = new ArrayList();
        // Cluster timestamp in milliseconds from the earliest presentation time; a head at
        // 3,500,000 µs with a first time of 500,000 µs gives 3000.
        long clusterTimestamp = Util.scaleLargeTimestamp(clusterTimeUs - this.firstPresentationTimeUs, 1000L, 1000000L);
        clusterElements.add(EbmlElements.uintElement(231L, clusterTimestamp));
        while (!queue.isEmpty()) {
            EncodedSample sample = Preconditions.checkNotNull(queue.poll());
            BufferInfo info = sample.info;
            // Block timestamps are milliseconds relative to the cluster base, and only their low
            // 16 bits are stored, high byte first: 1,234,000 µs after the base gives 1234, written
            // as bytes 0x04 and 0xD2.
            long relativeTimestamp = Util.scaleLargeTimestamp(info.presentationTimeUs - clusterTimeUs, 1000L, 1000000L);
            boolean keyFrame = (info.flags & 1) > 0;
            ByteBuffer byteBuffer = sample.buffer;
            ByteBuffer byteBuffer2 = ReflectionHelper2.trackNumberHeader(sample.trackIndex);
            byte by = (byte)(relativeTimestamp >> 8 & 0xFFL);
            byte by2 = (byte)(relativeTimestamp & 0xFFL);
            // The flags byte is 0x80 when the sample carries flag bit 1, and 0 otherwise.
            byte by3 = (byte)(keyFrame ? 128 : 0);
            // The block layout is the track header, two timestamp bytes, one flags byte, then the
            // sample data, and the allocation is sized to exactly that.
            int headerSize = byteBuffer2.remaining() + 3;
            ByteBuffer byteBuffer3 = ByteBuffer.allocate(byteBuffer.remaining() + headerSize);
            byteBuffer3.put(byteBuffer2);
            byteBuffer3.put(by);
            byteBuffer3.put(by2);
            byteBuffer3.put(by3);
            byteBuffer3.put(byteBuffer);
            ((Buffer)byteBuffer3).flip();
            clusterElements.add(EbmlElements.binaryElement(byteBuffer3, 0xA3L));
        }
        SeekableMuxerOutput seekableMuxerOutput = this.output;
        // The cluster offset is taken before the cluster is written and is measured from
        // segmentStart.
        long clusterPosition = seekableMuxerOutput.getPosition() - this.segmentStart;
        seekableMuxerOutput.write(EbmlElements.masterElement(524531317L, clusterElements));
        // The cue names track 1 when a flagged sample was found, otherwise the queue head's
        // number.
        int cueTrack = hasVideoKeyFrame ? 1 : first.trackIndex;
        ArrayList cuePoint = new ArrayList();
        cuePoint.add(EbmlElements.uintElement(179L, clusterTimestamp));
        ArrayList trackPositions = new ArrayList();
        trackPositions.add(EbmlElements.uintElement(247L, cueTrack));
        trackPositions.add(EbmlElements.uintElement(241L, clusterPosition));
        cuePoint.add(EbmlElements.masterElement(183L, trackPositions));
        this.clusters.add(EbmlElements.masterElement(187L, cuePoint));
    }

    /**
     * Writes the header on the first call, may flush a cluster, then queues the sample and updates
     * the first and last presentation times.
     */
    public final void writeSample(MuxerTrack track, ByteBuffer buffer, BufferInfo info) throws IOException {
        // Header order is an EBML header of seven fields including the doc type string "webm", two
        // unknown-size elements, 72 reserved bytes, a placeholder duration, then the track list.
        // The positions recorded between steps are the ones finishWriting seeks back to.
        if (!this.headerWritten) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EbmlElements.uintElement(17030L, 1L));
            arrayList.add(EbmlElements.uintElement(17143L, 1L));
            arrayList.add(EbmlElements.uintElement(17138L, 4L));
            arrayList.add(EbmlElements.uintElement(17139L, 8L));
            arrayList.add(EbmlElements.binaryElement(ByteBuffer.wrap(Util.getUtf8Bytes("webm")), 17026L));
            arrayList.add(EbmlElements.uintElement(17031L, 2L));
            arrayList.add(EbmlElements.uintElement(17029L, 2L));
            SeekableMuxerOutput seekableMuxerOutput = this.output;
            seekableMuxerOutput.write(EbmlElements.masterElement(440786851L, arrayList));
            seekableMuxerOutput.write(EbmlElements.unknownSizeElement(408125543L));
            seekableMuxerOutput.write(EbmlElements.unknownSizeElement(144115188075855871L));
            // finishWriting writes the segment size into the 8 bytes that end here.
            this.segmentStart = seekableMuxerOutput.getPosition();
            seekableMuxerOutput.write(EbmlElements.voidElement(72));
            this.durationPosition = seekableMuxerOutput.getPosition();
            seekableMuxerOutput.write(EbmlElements.durationElement(0.0f));
            this.clustersEnd = seekableMuxerOutput.getPosition();
            ArrayList trackEntries = new ArrayList();
            for (int n = 0; n < this.tracks.size(); ++n) {
                MuxerTrack muxerTrack = (MuxerTrack)this.tracks.get(n);
                Format format = muxerTrack.format;
                int trackId = muxerTrack.trackId;
                int trackType = MimeTypes.getTrackType(format.sampleMimeType);
                // getTrackType gives C.TRACK_TYPE_AUDIO (1) or C.TRACK_TYPE_VIDEO (2) for the
                // supported formats; any other type throws IllegalArgumentException.
                switch (trackType) {
                    default: {
                        throw new IllegalArgumentException(ComparisonIdUtil.INSTANCE.concatThreeStrings("Track MimeType ", format.sampleMimeType, " is not supported in WebM."));
                    }
                    case 1: {
                        ArrayList entry = EbmlElements.trackEntryElements(2, format, trackId, 2);
                        ArrayList audioElements = new ArrayList();
                        audioElements.add(EbmlElements.uintElement(159L, format.channelCount));
                        audioElements.add(EbmlElements.floatElement(181L, format.sampleRate));
                        audioElements.add(EbmlElements.floatElement(25188L, format.pcmEncoding));
                        // Vorbis gets its codec data from CodecSpecificDataUtil; any other audio
                        // type needs at least one initializationData entry, or get(0) throws.
                        ByteBuffer codecPrivate = Preconditions.checkNotNull(format.sampleMimeType).equals("audio/vorbis")
                                ? CodecSpecificDataUtil.getVorbisInitializationData(format)
                                : ByteBuffer.wrap(format.initializationData.get(0));
                        ByteBuffer audioElement = EbmlElements.masterElement(225L, audioElements);
                        ByteBuffer codecPrivateElement = EbmlElements.binaryElement(codecPrivate, 25506L);
                        entry.add(audioElement);
                        entry.add(codecPrivateElement);
                        trackEntries.add(EbmlElements.masterElement(174L, entry));
                        break;
                    }
                    case 2: {
                        ArrayList entry = EbmlElements.trackEntryElements(1, format, trackId, 1);
                        Preconditions.checkNotNull(format.sampleMimeType);
                        // Video codec data is optional, and only the first initializationData
                        // entry is used.
                        if (!format.initializationData.isEmpty()) {
                            entry.add(EbmlElements.binaryElement(ByteBuffer.wrap(format.initializationData.get(0)), 25506L));
                        }
                        ArrayList videoElements = new ArrayList();
                        videoElements.add(EbmlElements.uintElement(176L, format.width));
                        videoElements.add(EbmlElements.uintElement(186L, format.height));
                        ColorInfo colorInfo = format.colorInfo;
                        if (colorInfo != null) {
                            ArrayList colourElements = new ArrayList();
                            colourElements.add(EbmlElements.uintElement(21947L, ColorInfo.colorSpaceToIsoColorPrimaries(colorInfo.colorSpace)));
                            colourElements.add(EbmlElements.uintElement(21946L, ColorInfo.colorTransferToIsoTransferCharacteristics(colorInfo.colorTransfer)));
                            colourElements.add(EbmlElements.uintElement(21937L, ColorInfo.colorSpaceToIsoMatrixCoefficients(colorInfo.colorSpace)));
                            // C.COLOR_RANGE_LIMITED is written as 1 and C.COLOR_RANGE_FULL as 2;
                            // any other value passes through unchanged.
                            colourElements.add(EbmlElements.uintElement(21945L, colorInfo.colorRange == C.COLOR_RANGE_LIMITED ? 1 : colorInfo.colorRange == C.COLOR_RANGE_FULL ? 2 : colorInfo.colorRange));
                            byte[] hdrStaticInfo = colorInfo.hdrStaticInfo;
                            // Only a 25-byte blob is parsed: one type byte followed by twelve
                            // little-endian shorts, which the reads below consume exactly.
                            if (hdrStaticInfo != null && hdrStaticInfo.length == 25) {
                                ByteBuffer hdrBuffer = ByteBuffer.wrap(hdrStaticInfo).order(ByteOrder.LITTLE_ENDIAN);
                                // Only static metadata of type 0 is written
                                if (hdrBuffer.get() == 0) {
                                    ArrayList masteringElements = new ArrayList();
                                    // The first eight values are read as unsigned and scaled by
                                    // 1/50000, so a raw 34000 becomes 0.68.
                                    masteringElements.add(EbmlElements.floatElement(21969L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21970L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21971L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21972L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21973L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21974L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21975L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    masteringElements.add(EbmlElements.floatElement(21976L, (hdrBuffer.getShort() & 0xFFFF) / 50000.0f));
                                    // The ninth value is written as read and the tenth is scaled
                                    // by 0.0001, so 500 becomes 0.05; the last two are read as
                                    // shorts and written as integers.
                                    masteringElements.add(EbmlElements.floatElement(21977L, hdrBuffer.getShort()));
                                    masteringElements.add(EbmlElements.floatElement(21978L, hdrBuffer.getShort() * 0.0001f));
                                    short maxContentLight = hdrBuffer.getShort();
                                    short maxFrameAverageLight = hdrBuffer.getShort();
                                    masteringElements.add(EbmlElements.uintElement(21948L, maxContentLight));
                                    masteringElements.add(EbmlElements.uintElement(21949L, maxFrameAverageLight));
                                    colourElements.add(EbmlElements.masterElement(21968L, masteringElements));
                                }
                            }
                            // The colour element is attached whenever colorInfo is present, even
                            // when the HDR block was skipped.
                            videoElements.add(EbmlElements.masterElement(21936L, colourElements));
                        }
                        entry.add(EbmlElements.masterElement(224L, videoElements));
                        trackEntries.add(EbmlElements.masterElement(174L, entry));
                        break;
                    }
                }
            }
            seekableMuxerOutput.write(EbmlElements.masterElement(374648427L, trackEntries));
            this.headerWritten = true;
        }
        ArrayDeque sampleInfos = track.sampleInfos;
        int trackId = track.trackId;
        // A track's first queued sample never causes a flush. After that, a video sample with flag
        // bit 1 flushes, and for other types so does a sample more than 2,000,000 µs after the
        // track's oldest queued one, for example 1,000,000 then 3,000,001. The flush drains every
        // track and runs before this sample is queued, so this sample starts the next cluster.
        if (!sampleInfos.isEmpty()) {
            if (MimeTypes.isVideo(track.format.sampleMimeType)) {
                if ((info.flags & 1) > 0) {
                    this.flushCluster();
                }
            } else {
                long firstQueuedUs = ((BufferInfo)track.sampleInfos.getFirst()).presentationTimeUs;
                if (info.presentationTimeUs - firstQueuedUs > 2000000L) {
                    this.flushCluster();
                }
            }
        }
        track.addSample(buffer, info);
        long firstTimeUs = this.firstPresentationTimeUs;
        // The first sample replaces C.TIME_UNSET, and later samples keep the minimum.
        this.firstPresentationTimeUs = firstTimeUs == -9223372036854775807L ? info.presentationTimeUs : Math.min(firstTimeUs, info.presentationTimeUs);
        Long currentTimeUs = info.presentationTimeUs;
        SparseArray sparseArray = this.lastTimestampByTrack;
        // For a track's first sample the previous time defaults to its own time, so no gap is
        // added.
        long previousTimeUs = (Long)sparseArray.get(trackId, currentTimeUs);
        long presentationTimeUs = info.presentationTimeUs;
        // Estimated end time is the sample's time plus the gap since the track's previous sample;
        // previous 0 and current 33,333 µs give 66,666.
        this.lastPresentationTimeUs = Math.max(this.lastPresentationTimeUs, presentationTimeUs - previousTimeUs + presentationTimeUs);
        sparseArray.put(trackId, info.presentationTimeUs);
    }
}
