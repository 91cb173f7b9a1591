/*
 * Builds the DER bytes of a subjectAltName extension holding one fixed DNS name, anew on each read
 * of value. Two scratch lists take turns. Each step writes a tag and the length of list_1 into
 * list_2, copies list_1 after it, and moves the result back. This wraps the name from the inside
 * out before it is appended after the OID and closed by an outer SEQUENCE.
 */
package com.aldabex.mobile.auth

/**
 * Encodes the subjectAlternativeName extension.
 */
internal class SubjectAltNameExtension : CertificateExtension {
    override val value: ByteArray
        get() {
            val buffer: MutableList<Byte> = mutableListOf()

            buffer.addAll(Oids.SUBJECT_ALT_NAME.asList())

            // General name of dns type,  dNSName          [2]     IA5String,
            val list_1 = mutableListOf<Byte>()
            list_1.addAll("cdn14.example".toByteArray(Charsets.US_ASCII).asList())

            val list_2 = mutableListOf<Byte>()
            // Class: ContextSpecific | length | primitive
            list_2.add(0x82.toByte())
            // The length counts the name's ASCII bytes, read before they are copied in.
            DerBuilder.writeLength(list_1.size, list_2)
            list_2.addAll(list_1)

            // General name of type sequence
            list_1.apply { clear() }.let {
                list_1.addAll(list_2.toByteArray().asList())
            }

            list_2.apply { clear() }
            // UniversalTag 0x10 | length  | Constructed
            list_2.add(0x30)

            // GeneralNames ::= SEQUENCE SIZE (1..MAX) OF GeneralName
            DerBuilder.writeLength(list_1.size, list_2)
            list_2.addAll(list_1)

            // OctetString tag
            list_1.apply { clear() }.let {
                list_1.addAll(list_2.toByteArray().asList())

                list_2.apply { clear() }
                list_2.add(0x04.toByte())
            }

            DerBuilder.writeLength(list_1.size, list_2)
            list_2.addAll(list_1)

            list_1.apply { clear() }.addAll(list_2.toByteArray().asList())

            buffer.addAll(list_1.toByteArray().asList())

            list_2.apply { clear() }

            list_2.add(0x30)

            // The outer length covers the OID and the octet string together.
            DerBuilder.writeLength(buffer.size, list_2)
            list_2.addAll(buffer)

            buffer.apply { clear() }.addAll(list_2.toByteArray().asList())

            return buffer.toByteArray()
        }

}
