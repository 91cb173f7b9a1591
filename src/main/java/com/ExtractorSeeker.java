/*
 * Contract for a reader over ExtractorInput that exposes a SeekMap and accepts seekTo positions.
 */
package com;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public interface ExtractorSeeker {
    SeekMap getSeekMap();

    long read(ExtractorInput extractorInput) throws IOException;

    void seekTo(long position);
}
