/*
 * Lazily yields into a sequence either the entries of a scatter map's entry set or the elements of
 * a scatter set; which one depends on the constructor used. Both walks read the metadata words,
 * skip words without a full slot, and store each full slot's index in the captured iterator just
 * before yielding it.
 */
package com

import androidx.collection.`MutableEntries$iterator$1`
import androidx.collection.`MutableSetWrapper$iterator$1`

import kotlin.sequences.SequenceScope

public class ScatterSequenceLambda private constructor(
    private val kind: Int,
    private val captured: Any,
    private val iteratorRef: Any
) {
    public constructor(entries: ScatterEntrySet, iterator: `MutableEntries$iterator$1`) : this(0, entries, iterator)

    public constructor(setAdapter: MutableScatterSetAdapter, iterator: `MutableSetWrapper$iterator$1`) : this(1, setAdapter, iterator)

    public final suspend fun SequenceScope<Any?>.emit() {
        if (kind == 0) {
            val scatterMap = captured as ScatterEntrySet
            val iterator = iteratorRef as `MutableEntries$iterator$1`
            // Each metadata word holds eight slot bytes; a byte below 0x80 marks a full slot.
            val metadata = scatterMap.map.metadata
            // The final metadata word is never scanned. A metadata array shorter than two words
            // yields nothing.
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) return
            for (i in 0..lastIndex) {
                val slot = metadata[i]

                // special equals the mask only when all eight bytes have the high bit set and the
                // lowest bit clear. Such a word has no full slot, so it is skipped whole.
                val special = slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L
                if (special != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every word before lastIndex and 7 for the word at lastIndex. For
                    // example, with lastIndex 3, words 0 to 2 scan 8 bytes and word 3 scans 7.
                    val bits = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until bits) {
                        if ((slot shr (j shl 3) and 0xFF) < 128) {
                            // Slot index is word times eight plus byte position, so word 2, byte 3
                            // gives slot 19.
                            val index = (i shl 3) + j
                            iterator.current = index
                            val map = scatterMap.map
                            yield(ArrayMapEntry(iterator.current, map.keys, map.values))
                        }
                    }
                    // Only the word at lastIndex has fewer than 8 bytes, so the walk ends after
                    // it.
                    if (bits != 8) return
                }
            }
        } else {
            // Same walk over the set's metadata, but each full slot yields the element stored at
            // that index.
            val setAdapter = captured as MutableScatterSetAdapter
            val iterator = iteratorRef as `MutableSetWrapper$iterator$1`
            // Each metadata word holds eight slot bytes; a byte below 0x80 marks a full slot.
            val metadata = setAdapter.set.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) return
            for (i in 0..lastIndex) {
                val slot = metadata[i]

                val special = slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L
                if (special != -0x7f7f7f7f7f7f7f80L) {
                    val bits = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until bits) {
                        if ((slot shr (j shl 3) and 0xFF) < 128) {
                            val index = (i shl 3) + j
                            iterator.current = index
                            yield(setAdapter.set.elements[index])
                        }
                    }
                    if (bits != 8) return
                }
            }
        }
    }
}
