/*
 * Receives extractor callbacks and records them on the owning extractor. endTracks sets its s
 * flag, seekMap stores into r, and track hands out one output per track id from the extractor's f
 * array.
 */
package com;

import android.util.SparseArray;

import androidx.media3.exoplayer.MediaExtractorCompatInternal;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public final class MediaExtractorOutput implements ExtractorOutput {
   public final MediaExtractorCompatInternal extractor;

   public MediaExtractorOutput(MediaExtractorCompatInternal extractor) {
      this.extractor = extractor;
   }

   public final void endTracks() {
      this.extractor.s = true;
   }

   public final void seekMap(SeekMap seekMap) {
      this.extractor.r = seekMap;
   }

   public final TrackOutput track(int id, int type) {
      MediaExtractorCompatInternal owner = this.extractor;
      SparseArray tracks = owner.f;
      SampleTrackOutput trackOutput = (SampleTrackOutput)tracks.get(id);
      // An id that is already known gets its existing output back. After endTracks, new ids get a
      // discarding output so their samples are dropped. Otherwise a new output is created and
      // registered under the id.
      if (trackOutput != null) {
         return trackOutput;
      } else if (owner.s) {
         return new DiscardingTrackOutput();
      } else {
         SampleTrackOutput created = new SampleTrackOutput(owner, owner.d, id);
         tracks.put(id, created);
         return created;
      }
   }
}
