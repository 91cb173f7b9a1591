/*
 * Assembles a DER-encoded certificate signing request by hand and returns it Base64 encoded.
 * setSubject turns the set fields of an RdnEncoder into the subject SEQUENCE and stores it.
 * buildCertRequest combines the version, subject, encoded public key and an attestation attribute
 * into the request info and signs it with SHA256withECDSA. It then wraps the info, the algorithm
 * identifier and the signature in the outer SEQUENCE. subject and keyPair must be set before
 * building, otherwise reading them throws.
 */
package com.aldabex.mobile.auth

import android.util.Base64
import java.security.KeyPair
import java.security.Signature

class CertificateRequestBuilder {

    /**
     * Written as an INTEGER with value version - 1, so the default 3 yields the bytes 02 01 02.
     */
    var version: Int = 3
    lateinit var subject: ByteArray
    lateinit var keyPair: KeyPair
    /**
     * Each entry's value bytes are concatenated unchanged, in list order, inside the attribute
     * SET.
     */
    var attributes = emptyList<Attribute>()

    fun buildCertRequest(): CertificateRequest {

        val publicKey = keyPair.public
        val privateKey = keyPair.private

        privateKey.isDestroyed

        val subjectLength = subject.size

        // Collects the request info fields in order; it gets its SEQUENCE header only after the
        // [0] attributes are appended.
        val innerSeq = mutableListOf<Byte>()

        // version
        innerSeq.addAll(mutableListOf(2.toByte(), 1.toByte(), (version - 1).toByte()))

        // subject
        innerSeq += subject.asIterable()

        // public key
        innerSeq += publicKey.encoded.asIterable()


        val attrs = mutableListOf<Byte>()
        for (obj in attributes) {
            attrs += obj.value.asIterable()
        }

        // SEQUENCE header
        val attrsSeq = mutableListOf<Byte>()
        // Each wrapping step builds tag, length and content in a new list, then clears and refills
        // the old list, so the same variable holds the wrapped bytes for the next layer.
        attrsSeq.add(0x30.toByte())
        // The length is taken after all values are added; an empty attributes list still yields a
        // zero-length SEQUENCE inside the SET.
        DerBuilder.encodeLength(attrs.size, attrsSeq)
        attrsSeq.addAll(attrs)
        attrs.clear()
        attrs.addAll(attrsSeq)

        // SET header
        val attrsSet = mutableListOf<Byte>()
        attrsSet.add(0x31.toByte())
        DerBuilder.encodeLength(attrs.size, attrsSet)
        attrsSet.addAll(attrs)
        attrs.clear()
        attrs.addAll(attrsSet)

        val attrsBytes = attrs.toByteArray()

        val attestationOidSeq = mutableListOf<Byte>()
        // The attestation OID comes before the SET so that both form one attribute SEQUENCE.
        attestationOidSeq.addAll(Oids.attestationOid.asIterable())
        attestationOidSeq.addAll(attrsBytes.asIterable())

        // SEQUENCE header
        val attestationOidHeader = mutableListOf<Byte>()
        attestationOidHeader.add(0x30.toByte())
        DerBuilder.encodeLength(attestationOidSeq.size, attestationOidHeader)
        attestationOidHeader.addAll(attestationOidSeq)
        attestationOidSeq.clear()
        attestationOidSeq.addAll(attestationOidHeader)

        val attestationOidBytes = attestationOidSeq.toByteArray()

        // Attributes, tagged with context specific tag [0]
        val extAttributes = mutableListOf<Byte>()
        extAttributes.addAll(attestationOidBytes.asIterable())

        val extAttributesHeader = mutableListOf<Byte>()
        // Context-specific tag [0] marks the attributes field of the request info.
        extAttributesHeader.add(0xA0.toByte())
        DerBuilder.encodeLength(extAttributes.size, extAttributesHeader)
        extAttributesHeader.addAll(extAttributes)
        extAttributes.clear()
        extAttributes.addAll(extAttributesHeader)

        innerSeq += extAttributes.toByteArray().asIterable()

        val certRequestInfo = innerSeq

        // SEQUENCE header
        val certRequestInfoHeader = mutableListOf<Byte>()
        certRequestInfoHeader.add(0x30.toByte())
        DerBuilder.encodeLength(certRequestInfo.size, certRequestInfoHeader)
        certRequestInfoHeader.addAll(certRequestInfo)
        certRequestInfo.clear()
        certRequestInfo.addAll(certRequestInfoHeader)


        // These exact bytes are both signed and copied into the final output, so nothing may alter
        // them after this point.
        val certRequestInfoBytes = certRequestInfo.toByteArray()

        val signAlgName = "SHA256withECDSA"
        // Sign data
        val signature = Signature.getInstance(signAlgName)
        // A key that cannot sign makes initSign throw, and the exception leaves buildCertRequest
        // unhandled.
        signature.initSign(privateKey)
        signature.update(certRequestInfoBytes)
        // For ECDSA the result is itself DER encoded and its length varies between signatures, so
        // the BIT STRING length below is computed on every call.
        val signatureBytes: ByteArray = signature.sign()

        val signatureSeq = mutableListOf<Byte>()

        signatureSeq.addAll(signatureBytes.asIterable())

        // Signature is standardized as a BIT STRING; the leading byte counts the unused bits
        signatureSeq.add(0, 0)
        val signatureSeq2 = signatureSeq

        // BIT STRING header
        val signatureHeader = mutableListOf<Byte>()
        signatureHeader.add(0x03.toByte())
        DerBuilder.encodeLength(signatureSeq2.size, signatureHeader)
        signatureHeader.addAll(signatureSeq2)
        signatureSeq2.clear()
        signatureSeq2.addAll(signatureHeader)

        val signatureSeqPart4 = signatureSeq2.toByteArray()

        val fullsignatureSeq = mutableListOf<Byte>()
        fullsignatureSeq.addAll(certRequestInfoBytes.asIterable())
        // The algorithm identifier is inserted as ready-made bytes between the signed info and the
        // signature, matching the order of the outer SEQUENCE.
        fullsignatureSeq.addAll(Oids.signatureAlgorithm.asIterable())
        fullsignatureSeq.addAll(signatureSeqPart4.asIterable())

        // SEQUENCE header
        val fullsignatureHeader = mutableListOf<Byte>()
        fullsignatureHeader.add(0x30.toByte())
        DerBuilder.encodeLength(fullsignatureSeq.size, fullsignatureHeader)
        fullsignatureHeader.addAll(fullsignatureSeq)
        fullsignatureSeq.clear()
        fullsignatureSeq.addAll(fullsignatureHeader)

        // Flag 0 is Base64.DEFAULT, which wraps long output into lines and ends with a newline.
        val certificateBase64 = Base64.encodeToString(fullsignatureSeq.toByteArray(), 0)
        return CertificateRequest(certificateBase64)
    }

    /**
     * Fields are encoded in a fixed order whichever are set, and null fields are skipped. If every
     * field is null, the subject is just 30 00, an empty SEQUENCE. Returns the builder so calls
     * can be chained.
     */
    fun setSubject(builder: RdnEncoder) : CertificateRequestBuilder {
        val attributes = mutableListOf<Byte>()

        builder.organization?.let { RdnEncoder.encodeAttribute(Oids.organization, it, attributes, 1) }
        builder.organizationalUnit?.let { RdnEncoder.encodeAttribute(Oids.organizationalUnit, it, attributes, 3) }
        builder.localityName?.let { RdnEncoder.encodeAttribute(Oids.localityName, it, attributes, 1) }
        builder.stateName?.let { RdnEncoder.encodeAttribute(Oids.stateName, it, attributes, 1) }
        builder.commonName?.let { RdnEncoder.encodeAttribute(Oids.commonName, it, attributes, 1) }
        builder.emailAddress?.let { RdnEncoder.encodeAttribute(Oids.emailAddress, it, attributes, 1) }
        builder.serialNumber?.let { RdnEncoder.encodeAttribute(Oids.serialNumber, it, attributes, 2) }
        builder.countryCode?.let { RdnEncoder.encodeAttribute(Oids.countryCode, it, attributes, 1) }

        val subjectBytes = attributes

        // SEQUENCE header
        val subjectHeader = mutableListOf<Byte>()
        subjectHeader.add(0x30.toByte())
        DerBuilder.encodeLength(subjectBytes.size, subjectHeader)
        subjectHeader.addAll(subjectBytes)
        subjectBytes.clear()
        subjectBytes.addAll(subjectHeader)

        // Overwrites any earlier subject, so a second call replaces the subject rather than adding
        // to it.
        subject = subjectBytes.toByteArray()
        return this

    }
}
