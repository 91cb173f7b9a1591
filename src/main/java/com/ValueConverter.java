/*
 * Adapts one of 30 conversions to Guava's Function, chosen by the variant fixed at construction.
 * Most cases cast the input and call a Media3 bundle method, a Guava helper or a boxed-number
 * conversion. An input of the wrong type makes the cast throw ClassCastException.
 */
package com;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.base.Function;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;
import com.google.common.primitives.UnsignedLong;

import java.math.BigInteger;
import java.util.Collection;

public final class ValueConverter implements Function {
   /**
    * Any value outside 0 to 28 uses the default case.
    */
   public final int variant;

   public ValueConverter(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.variant) {
      case 0:
         return ((Range)input).a;
      case 1:
         return ((MediaItem)input).toBundle();
      case 2:
         return MediaItem.fromBundle((Bundle)input);
      case 3:
         return ((MediaItem)input).toBundleIncludeLocalConfiguration();
      case 4:
         // Returns the simple class name of the extractor's underlying implementation.
         return ((Extractor)input).getUnderlyingImplementation().getClass().getSimpleName();
      case 5:
         return ((StreamKey)input).toBundle();
      case 6:
         return ((MediaItem.SubtitleConfiguration)input).toBundle();
      case 7:
         return StreamKey.fromBundle((Bundle)input);
      case 8:
         return MediaItem.SubtitleConfiguration.fromBundle((Bundle)input);
      case 9:
         // Quotes the value unless it is a non-empty token.
         String value = (String)input;
         String result = value;
         if (MediaType.h.matchesAllOf(value)) {
            result = value;
            if (!value.isEmpty()) {
               return result;
            }
         }

         // Reserves 16 extra characters for the quotes and escapes.
         StringBuilder builder = new StringBuilder(value.length() + 16);
         builder.append('"');
         int index = 0;

         while(true) {
            result = value;
            if (index >= value.length()) {
               break;
            }

            char ch = value.charAt(index);
            // Escapes carriage return, backslash and double quote, so a"b becomes "a\"b". An empty
            // input becomes two quotes.
            if (ch == '\r' || ch == '\\' || ch == '"') {
               builder.append('\\');
            }

            builder.append(ch);
            ++index;
         }

         builder.append('"');
         result = builder.toString();
         return result;
      case 10:
         // Copies the collection into an immutable multiset.
         return ImmutableMultiset.copyOf((Collection)input);
      case 11:
         // Returns the start time in microseconds, boxed as a Long.
         return ((CuesWithTiming)input).startTimeUs;
      case 12:
         return ((CuesWithTiming)input).durationUs;
      case 13:
         return ((MediaPeriod)input).getTrackGroups().getTrackTypes();
      case 14:
         Track track = (Track)input;
         // Reads the flag and ignores it; the track is returned unchanged.
         int ignoredFlag = Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS;
         return track;
      case 15:
         return Multimaps.a((Collection)input);
      case 16:
         // An unparseable string throws NumberFormatException, as does case 20.
         return Float.valueOf((String)input);
      case 17:
         return ((Boolean)input).toString();
      case 18:
         // Widens to double, so 3 becomes 3.0.
         return ((Integer)input).doubleValue();
      case 19:
         return ((Long)input).doubleValue();
      case 20:
         return Double.valueOf((String)input);
      case 21:
         return ((Integer)input).toString();
      case 22:
         return ((Long)input).toString();
      case 23:
         return ((Double)input).toString();
      case 24:
         return ((Integer)input).longValue();
      case 25:
         // Throws IllegalArgumentException for a negative value or one of 2^64 or more.
         return UnsignedLong.valueOf((BigInteger)input);
      case 26:
         // Narrows to float, which can lose precision.
         return ((Double)input).floatValue();
      case 27:
         return ((Integer)input).floatValue();
      case 28:
         // Returns the full stack trace as one string.
         return Throwables.getStackTraceAsString((Throwable)input);
      default:
         // Returns the segment list of the slow-motion metadata.
         return ((SlowMotionData)input).segments;
      }
   }
}
