/*
 * Formats one byte as two lowercase hex digits, so 15 gives "0f".
 */
package com.aldabex.mobile.common

internal object ByteHexFormatter : Function1<Byte, String> {

    override operator fun invoke(byte: Byte) = "%02x".format(byte)

}
