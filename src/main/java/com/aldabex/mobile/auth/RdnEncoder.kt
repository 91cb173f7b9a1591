/*
 * Encodes one distinguished-name attribute as DER. addTag appends the OID bytes and the value as a
 * tagged string, then wraps them in a SEQUENCE and a SET. The result goes onto the caller's list,
 * so repeated calls build up a name in call order. The nullable string fields hold attribute
 * values, and addTag does not read them.
 */
package com.aldabex.mobile.auth

/*
 * Own implementation of an RDN encoder.
 */
internal class RdnEncoder {

    var countryCode: String? = null
    var organization: String? = null
    var organizationalUnit: String? = null
    var localityName: String? = null
    var stateName: String? = null
    var commonName: String? = null
    var emailAddress: String? = null
    var serialNumber: String? = null

    companion object {
        @JvmStatic
        fun addTag(oid: ByteArray, value: String, outList: ArrayList<Byte>, encoding: StringTagKind) {
            val buffer: MutableList<Byte> = mutableListOf()

            buffer.addAll(oid.asList())
            when (encoding) {
                StringTagKind.UTF_8 -> {
                    val list_1 = mutableListOf<Byte>()
                    list_1.add(0x0C.toByte()).also {
                        // The length counts encoded UTF-8 bytes, not characters, so "é" gives
                        // length 2.
                        DerBuilder.writeLength(value.toByteArray().size, list_1)
                        list_1.addAll(value.toByteArray().asList())
                    }

                    buffer.addAll(list_1.toByteArray().asList())
                }
                StringTagKind.IA5_STRING -> {
                    val list_1 = mutableListOf<Byte>()
                    list_1.add(0x16.toByte()).also {
                        DerBuilder.writeLength(value.toByteArray().size, list_1)
                        list_1.addAll(value.toByteArray().asList())
                    }

                    buffer.addAll(list_1.toByteArray().asList())
                }
                StringTagKind.PRINTABLE_STRING -> {
                    val list_1 = mutableListOf<Byte>()
                    list_1.add(0x13.toByte()).also {
                        // Characters outside US-ASCII are replaced during encoding, so both calls
                        // yield the same byte count.
                        DerBuilder.writeLength(value.toByteArray(Charsets.US_ASCII).size, list_1)
                        list_1.addAll(value.toByteArray(Charsets.US_ASCII).asList())
                    }

                    buffer.addAll(list_1.toByteArray().asList())
                }
            }

            // Both wraps rewrite buffer in place, so buffer is only read once they are done,
            // inside let.
            DerBuilder(buffer).addTag(Asn1Tag.SEQUENCE).addTag(Asn1Tag.SET).let {
                outList.addAll(buffer.toByteArray().asList())
            }
        }
    }

}
