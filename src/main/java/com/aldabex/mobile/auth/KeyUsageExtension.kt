/*
 * Builds the DER bytes of a keyUsage certificate extension anew on each read of value. A one-byte
 * bit string is wrapped in an octet string, then joined with the OID and the critical flag inside
 * a SEQUENCE.
 */
package com.aldabex.mobile.auth

/**
 * Encodes the keyUsage extension.
 */
internal class KeyUsageExtension : CertificateExtension {
    override val value: ByteArray
        get() {
            val tmp = mutableListOf<Byte>()
            val flags = listOf(0x80.toByte())
            val buffer1: MutableList<Byte> = mutableListOf()

            // The leading 0 is the bit string's count of unused bits.
            buffer1.add(0)
            buffer1.addAll(flags)

            tmp.addAll(buffer1)

            // Both wraps rewrite tmp in place, giving a BIT_STRING inside an OCTET_STRING.
            DerBuilder(tmp).addTag(Asn1Tag.BIT_STRING).addTag(Asn1Tag.OCTET_STRING)

            // Extension ::= SEQUENCE {  extnID OBJECT IDENTIFIER, critical BOOLEAN OPTIONAL, extnValue OCTET STRING }
            buffer1.apply { clear() }.addAll(Oids.KEY_USAGE.asList())
            buffer1.addAll(byteArrayOf(0x01, 0x01, -0x01).asList())
            buffer1.addAll(tmp.toByteArray().asList())

            DerBuilder(buffer1).addTag(Asn1Tag.SEQUENCE)

            return buffer1.toByteArray()
        }
}
