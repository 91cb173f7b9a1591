package com

import kotlin.sequences.SequenceScope

/**
 * Yields the index of every full slot described by the given metadata words,
 * eight control bytes per word.
 */
suspend fun SequenceScope<Int>.occupiedSlots(
    metadata: LongArray,
) {
    // The final word is never read, so an array of fewer than two words yields nothing.
    val lastMetadataIndex = metadata.size - 2
    if (lastMetadataIndex < 0) return
    var metadataIndex = 0
    while (true) {
        var occupied = metadata[metadataIndex]
        // Skip words in which no control byte marks a full slot
        if (((occupied.inv() shl 7) and occupied and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // The last word is read for one slot fewer
            val indexLimit = 8 - ((metadataIndex - lastMetadataIndex).inv() ushr 31)
            var indexInMask = 0
            while (indexInMask < indexLimit) {
                if ((occupied and 255L) < 128L) {
                    // A control byte below 128 marks a full slot. The index is the word index
                    // times eight plus the byte position, so word 2, byte 3 gives 19.
                    yield((metadataIndex shl 3) + indexInMask)
                }
                occupied = occupied shr 8
                ++indexInMask
            }
            if (indexLimit != 8) break
        }
        if (metadataIndex == lastMetadataIndex) break
        ++metadataIndex
    }
}
