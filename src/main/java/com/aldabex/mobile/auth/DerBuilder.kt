/*
 * Wraps a mutable byte list in place with a DER tag and length. Nested structures are built by
 * calling addTag from the innermost tag outward, and writeLength also serves callers that assemble
 * bytes by hand.
 */
package com.aldabex.mobile.auth

internal class DerBuilder(private val value: MutableList<Byte>) {

    fun addTag(by: Asn1Tag): DerBuilder {
        val list_1 = mutableListOf<Byte>()
        list_1.add(by.tag)
        // The length is the content size read before the content is copied in after it; e.g. 200
        // bytes give the tag, 0x81, 0xC8, then the content.
        writeLength(value.size, list_1)
        list_1.addAll(value)
        value.clear()
        value.addAll(list_1)
        return this
    }

    companion object {
        // Writes a DER length; lengths of 0x8000 and more are not written.
        @JvmStatic
        fun writeLength(len: Int, list: MutableList<Byte>) {
            if (len < 128) {
                list.add(len.and(0xFF).toByte())
            } else if (len < 256) {
                list.add(0x81.toByte())
                list.add((len.and(0xFF)).toByte())
            } else if (len < 0x8000) {
                list.add(0x82.toByte())
                list.add(len.and(0xFF00).shr(8).and(0xFF).toByte())
                list.add((len.and(0xFF)).toByte())
            }
        }
    }

}
