/*
 * A single Guava Function whose int kind picks one of thirty conversions. These cover bundling and
 * unbundling of cues, command buttons, track groups and selection overrides, reading one Format or
 * ColorInfo field, and a few small lookups. Each call casts its input to the type the chosen
 * branch expects, so an input of another type throws ClassCastException. Numeric fields are boxed
 * into Integer, Long or Float before they are returned.
 */
package com;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.session.CommandButton;
import androidx.media3.test.utils.DumpableFormat;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ClosingFuture;

public final class PropertyExtractor implements Function {
    /**
     * Chooses the branch of apply: values 0 to 28 are explicit, and every other value, negative
     * ones included, reads Format.label.
     */
    public final int kind;

    public PropertyExtractor(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Names the class returned by getUnderlyingImplementation rather than the class of
                // the extractor passed in.
                return ((Extractor) obj).getUnderlyingImplementation().getClass().getSimpleName();
            case 1:
                return ((ClosingFuture) obj).c;
            case 2:
                // Cases 2, 3, 5, 6 and 9 to 12 convert between objects and Bundle in one direction
                // or the other; cases 3 and 6 produce two different bundle forms of the same Cue.
                return ((CommandButton) obj).toBundle();
            case 3:
                return ((Cue) obj).toSerializableBundle();
            case 4: {
                Cue cue = (Cue) obj;
                Ordering ordering = CueGroup.a;
                // Boxes the cue's zIndex.
                return Integer.valueOf(cue.zIndex);
            }
            case 5:
                return Cue.fromBundle((Bundle) obj);
            case 6:
                return ((Cue) obj).toBinderBasedBundle();
            case 7:
                long j = ((CuesWithTiming) obj).startTimeUs;
                // The start time -9223372036854775807 maps to 0 and any other start time passes
                // through unchanged, so 5000 stays 5000. The ternary yields a long, which is boxed
                // as a Long.
                return j == -9223372036854775807L ? 0L : j;
            case 8: {
                Pair pair = (Pair) obj;
                // Ignores the pair and always returns -Float.MAX_VALUE, so every input maps to the
                // same value.
                return Float.valueOf(-3.4028235E38f);
            }
            case 9:
                return ((TrackGroupArray) obj).toBundle();
            case 10:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 11:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 12:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            case 13: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                // Cases 13 to 22 and case 24 each box one numeric field of Format or ColorInfo;
                // case 22 returns a Long and the others return an Integer.
                return Integer.valueOf(format.averageBitrate);
            }
            case 14: {
                ColorInfo colorInfo = (ColorInfo) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(colorInfo.lumaBitdepth);
            }
            case 15: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.peakBitrate);
            }
            case 16: {
                ColorInfo colorInfo = (ColorInfo) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(colorInfo.chromaBitdepth);
            }
            case 17: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.channelCount);
            }
            case 18: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.sampleRate);
            }
            case 19: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.pcmEncoding);
            }
            case 20: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.encoderDelay);
            }
            case 21: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.encoderPadding);
            }
            case 22: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Long.valueOf(format.subsampleOffsetUs);
            }
            case 23: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                // Flag fields are turned into readable strings by Util helpers rather than
                // returned as raw bits.
                return Util.getSelectionFlagStrings(format.selectionFlags);
            }
            case 24: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Integer.valueOf(format.decodedWidth);
            }
            case 25: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return Util.getRoleFlagStrings(format.roleFlags);
            }
            case 26: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                // The auxiliary track type is turned into its string name by Util.
                return Util.getAuxiliaryTrackTypeString(format.auxiliaryTrackType);
            }
            case 27: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                // Cases 27 and 28 and the default return String fields of Format as they are.
                return format.id;
            }
            case 28: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return format.language;
            }
            default: {
                Format format = (Format) obj;
                Format defaultFormat = DumpableFormat.c;
                return format.label;
            }
        }
    }
}
