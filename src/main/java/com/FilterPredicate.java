/*
 * A single Guava Predicate whose test is chosen by kind when it is built. apply casts its argument
 * to the type that case expects, so an object of the wrong type throws ClassCastException instead
 * of returning false. The tests cover class-path and reflection checks, HLS, ID3 and MP4 metadata
 * matching, MIME-type screening, Optional and collection checks, and transformer sequences. Cases
 * 21 and 22 create new instances with kinds 23 and 24 and apply them through Iterables.any, so a
 * sequence passes when at least one of its items passes.
 */
package com;

import android.text.TextUtils;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import com.google.common.base.Ascii;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.reflect.ClassPath;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class FilterPredicate implements Predicate
{
    /**
     * Selects the test in apply. Values 0 to 24 each have their own case, and every other value,
     * negative ones included, falls to the Class interface check.
     */
    public final int kind;

    public FilterPredicate(final int i)
    {
        this.kind = i;
    }

    @Override
    public final boolean apply(final Object obj)
    {
        boolean z;
        switch (this.kind)
        {
            case 0:
                // Passes only top-level classes and rejects nested ones.
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            case 1:
                final HlsTrackMetadataEntry hlsTrackMetadataEntry = (HlsTrackMetadataEntry) obj;
                final int[] ordering = DefaultHlsExtractorFactory.f;
                // Passes HLS track metadata only when it lists at least one variant.
                return !hlsTrackMetadataEntry.variantInfos.isEmpty();
            case 2:
                return ((Map.Entry) obj).getKey() != null;
            case 3:
                // The cast runs first, so a non-String argument throws instead of returning false.
                return (String) obj != null;
            case 4:
                // Passes only a preload status whose stage equals Integer.MIN_VALUE exactly.
                return ((DefaultPreloadManager.PreloadStatus) obj).stage == Integer.MIN_VALUE;
            case 5:
                return ((ExportResult.ProcessedInput) obj).audioFormat != null;
            case 6:
                return ((ExportResult.ProcessedInput) obj).videoFormat != null;
            case 7:
            {
                final CommentFrame commentFrame = (CommentFrame) obj;
                final Pattern gaplessPattern = GaplessInfoHolder.a;
                // Matches comment frames on their description alone, while case 8 also requires
                // the domain to match.
                return commentFrame.description.equals("iTunSMPB");
            }
            case 8:
            {
                final InternalFrame internalFrame = (InternalFrame) obj;
                final Pattern gaplessPattern = GaplessInfoHolder.a;
                z = true;
                if (!internalFrame.domain.equals("com.apple.iTunes") || !internalFrame.description.equals("iTunSMPB"))
                {
                    z = false;
                    return z;
                }
                return z;
            }
            case 9:
                return ((PrivFrame) obj).owner.equals("com.apple.streaming.transportStreamTimestamp");
            case 10:
                z = true;
                final String s = (String) obj;
                if (s != null)
                {
                    final String lowerCase = Ascii.toLowerCase(s);
                    // Rejects null, empty, and any type that mentions text, html or xml, except
                    // that text/vtt gets past the text rule. So text/plain fails, TEXT/VTT passes
                    // after lowercasing, video/mp4 passes, and text/vtt+xml still fails on xml.
                    if (TextUtils.isEmpty(lowerCase) || (lowerCase.contains("text") && !lowerCase.contains("text/vtt")) || lowerCase.contains("html") || lowerCase.contains("xml"))
                    {
                        z = false;
                    }
                }
                else
                {
                    z = false;
                }
                return z;
            case 11:
                // Passes only ID3 text frames with the TLEN id.
                return ((TextInformationFrame) obj).id.equals("TLEN");
            case 12:
            {
                final MdtaMetadataEntry entry = (MdtaMetadataEntry) obj;
                final int flags = Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS;
                // Cases 12 to 14 differ only in the metadata key they require, compared with
                // exact, case-sensitive equals.
                return entry.key.equals("auxiliary.tracks.interleaved");
            }
            case 13:
            {
                final MdtaMetadataEntry entry = (MdtaMetadataEntry) obj;
                final int flags = Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS;
                return entry.key.equals("auxiliary.tracks.offset");
            }
            case 14:
            {
                final MdtaMetadataEntry entry = (MdtaMetadataEntry) obj;
                final int flags = Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS;
                return entry.key.equals("auxiliary.tracks.map");
            }
            case 15:
                return ((Optional) obj).isPresent();
            case 16:
                final List list = (List) obj;
                // Passes only when filtering the list with a predicate built over that same list
                // keeps no element; an empty list therefore passes.
                return FluentIterable.from(list).filter(new com.google.testing.junit.testparameterinjector.o(list, 0)).isEmpty();
            case 17:
                return !((ImmutableList) obj).isEmpty();
            case 18:
                // Unlike case 3, this accepts a non-null object of any type.
                return Objects.nonNull(obj);
            case 19:
                return ((Parameter) obj).isNamePresent();
            case 20:
                final Method method = (Method) obj;
                // Passes methods that are neither final nor static; private and abstract methods
                // are not excluded here.
                return !Modifier.isFinal(method.getModifiers()) && !Modifier.isStatic(method.getModifiers());
            case 21:
            {
                final EditedMediaItemSequence sequence = (EditedMediaItemSequence) obj;
                final int state = Transformer.PROGRESS_STATE_NOT_STARTED;
                // Returns true as soon as one item has audio processors, and case 22 does the same
                // for video effects; a sequence with no items fails.
                return Iterables.any(sequence.editedMediaItems, new FilterPredicate(23));
            }
            case 22:
            {
                final EditedMediaItemSequence sequence = (EditedMediaItemSequence) obj;
                final int state = Transformer.PROGRESS_STATE_NOT_STARTED;
                return Iterables.any(sequence.editedMediaItems, new FilterPredicate(24));
            }
            case 23:
            {
                final EditedMediaItem item = (EditedMediaItem) obj;
                final int state = Transformer.PROGRESS_STATE_NOT_STARTED;
                return !item.effects.audioProcessors.isEmpty();
            }
            case 24:
            {
                final EditedMediaItem item = (EditedMediaItem) obj;
                final int state = Transformer.PROGRESS_STATE_NOT_STARTED;
                return !item.effects.videoEffects.isEmpty();
            }
            default:
                return ((Class) obj).isInterface();
        }
    }
}
