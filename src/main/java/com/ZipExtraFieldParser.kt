/*
 * Parses one zip extra-field record per call, given its header id and data size. It reads from the
 * shared source and writes the times into the shared refs, so the caller sees them afterwards.
 * Kind 0 acts only on header 0x5455, reading a flag byte and then up to three 4-byte little-endian
 * ints. Kind 1 acts only on tag 1, reading three 8-byte little-endian longs. Any other id is
 * ignored and no bytes are read.
 */
package com

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/** Reads the extended timestamp extra field (kind 0) or the NTFS extra field (kind 1) of a zip entry into the given refs. */
class ZipExtraFieldParser : Function2<Int, Long, Unit> {
    val kind: Int
    val modifiedTime: Ref.ObjectRef<Any?>
    val source: BufferedSource
    val accessTime: Ref.ObjectRef<Any?>
    val createTime: Ref.ObjectRef<Any?>

    /**
     * Kind 1 constructor; it differs from the kind 0 one only in taking a ref, not the source,
     * first.
     */
    constructor(
        modifiedTime: Ref.ObjectRef<Any?>,
        source: BufferedSource,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) {
        this.kind = 1
        this.modifiedTime = modifiedTime
        this.source = source
        this.accessTime = accessTime
        this.createTime = createTime
    }

    constructor(
        source: BufferedSource,
        modifiedTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) {
        this.kind = 0
        this.source = source
        this.modifiedTime = modifiedTime
        this.accessTime = accessTime
        this.createTime = createTime
    }

    override fun invoke(headerId: Int, dataSize: Long) {
        when (kind) {
            0 -> {
                when (headerId) {
                    0x5455 -> {
                        // The flag byte itself needs one byte, so a size of 0 is rejected before
                        // anything is read.
                        if (dataSize < 1) throw IOException("bad zip: extended timestamp extra too short")

                        val flags = source.readByte()
                        val hasModificationTime = flags.toInt() and 1 == 1
                        val hasAccessTime = flags.toInt() and 2 == 2
                        val hasCreationTime = flags.toInt() and 4 == 4
                        // Each flagged time adds 4 bytes: flags 0b011 need 1 + 4 + 4 = 9, so
                        // dataSize 5 throws after the flag byte has already been consumed. Bits
                        // above the third are ignored.
                        var requiredLength: Long = 1
                        if (hasModificationTime) requiredLength += 4
                        if (hasAccessTime) requiredLength += 4
                        if (hasCreationTime) requiredLength += 4
                        if (dataSize < requiredLength) throw IOException("bad zip: extended timestamp extra too short")
                        // Times are read in the order modified, access, creation, and any bytes
                        // beyond requiredLength are left unread.
                        if (hasModificationTime) modifiedTime.element = source.readIntLe()
                        if (hasAccessTime) accessTime.element = source.readIntLe()
                        if (hasCreationTime) createTime.element = source.readIntLe()
                    }
                }

                return
            }
            else -> {
                when (headerId) {
                    1 -> {
                        // A non-null modified time means tag 1 was already seen, so the refs must
                        // start out null.
                        if (modifiedTime.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                        if (dataSize != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        modifiedTime.element = source.readLongLe()
                        accessTime.element = source.readLongLe()
                        createTime.element = source.readLongLe()
                    }
                }

                return
            }
        }
    }
}
