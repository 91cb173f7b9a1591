/*
 * Sends one DNS TXT query over UDP and returns the text strings found in the reply. queryTXTRecord
 * builds a query packet with a random transaction ID, sends it to the given server and waits for a
 * single datagram in a 4096-byte buffer. It then checks the header against that ID and walks the
 * answer records. Any failure inside the socket block, including a timeout or a rejected header,
 * reaches the caller as DNSResolveException wrapping the cause. Problems found while parsing
 * records are logged instead, and the records collected so far are returned.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.random.Random

/**
 * DNS resolver for querying TXT records over UDP
 */
internal class FTRDNSResolver {
    companion object {
        /**
         * The result is a 12-byte header followed by the question: the encoded name, then QTYPE 16
         * and QCLASS 1, each as two big-endian bytes.
         */
        private fun buildDnsQuery(domain: String, transactionId: Short): ByteArray {
            val header = ByteBuffer.allocate(12).apply {
                order(ByteOrder.BIG_ENDIAN)
                putShort(transactionId)      // Transaction ID
                putShort(0x0100.toShort())   // Flags (standard query)
                putShort(1)                  // Questions count
                // One putInt writes two zero shorts (answer and authority counts), so the header
                // ends at exactly 12 bytes.
                putInt(0)                    // Answer and Authority counts
                putShort(0)                  // Additional count
            }.array()

            // Each dot-separated label is prefixed with its length and the name ends with a zero
            // byte, so "a.bc" becomes 1,'a',2,'b','c',0.
            val domainEncoded = domain.split(".").flatMap { part ->
                (listOf(part.length.toByte()) + part.toByteArray(Charsets.UTF_8).toList())
            } + listOf(0.toByte())

            // QTYPE TXT (16), QCLASS IN (1)
            val query = (header + domainEncoded + byteArrayOf(0x00.toByte(), 0x10.toByte()) +
                    byteArrayOf(0x00.toByte(), 0x01.toByte()))

            return query
        }

        /**
         * The checks run in a fixed order (length, QR bit, transaction ID, rcode), and the first
         * one that fails throws.
         */
        private fun validateResponse(transactionId: Short, buffer: ByteArray, length: Int) {
            if (length < 12) {
                throw DNSResolveException("DNS header too short")
            }

            val responseTxId = readUnsignedShort(0, buffer).toShort()
            val flags = readUnsignedShort(2, buffer)
            // The low 4 bits of the flags hold rcode and bit 15 marks a response, so flags 0x8183
            // give rcode 3 and isResponse true.
            val rcode = flags and 0xF
            val isResponse = flags and 0x8000 != 0

            if (!isResponse) {
                throw DNSResolveException("packet is not a response")
            }
            if (responseTxId != transactionId) {
                throw DNSResolveException("transaction-ID mismatch")
            }
            if (rcode != 0) {
                throw DNSResolveException("DNS error code $rcode")
            }
        }

        /**
         * It skips the header and the question section, then reads answer records one after
         * another until fewer than two bytes remain. Each early return hands back the records
         * gathered so far.
         */
        private fun parseTxtRecords(responseLength: Int, buffer: ByteArray): List<String> {
            val txtRecords = mutableListOf<String>()

            try {
                // Skip DNS header (12 bytes)
                var offset = 12

                // Skip question section
                offset = offset.let { start ->
                    // Skip QNAME
                    var index = start
                    // Each label is skipped by its length byte plus one for the byte itself,
                    // stopping at the zero terminator.
                    while (index < responseLength && buffer[index].toInt() != 0) {
                        index += (buffer[index].toUByte().toInt()) + 1
                        if (index >= responseLength) {
                            SDKLogger.e("FTRDNSResolver", "Question section extends beyond response")
                            return txtRecords
                        }
                    }
                    // Skip null byte + QTYPE(2) + QCLASS(2)
                    index + 5
                }

                // This guard prevents reading records when the question section consumed the whole
                // reply.
                if (offset >= responseLength) {
                    SDKLogger.e("FTRDNSResolver", "Question section too short")
                    return txtRecords
                }

                // Parse answer section
                while (offset < responseLength - 1) {
                    // Check for compression pointer (0xC00C is common)
                    if (offset < responseLength && (buffer[offset].toInt() and 0xC0) == 0xC0) {
                        // A name starting with the two top bits set is a two-byte pointer, so
                        // there are no labels to walk.
                        offset += 2 // Skip compressed name
                    } else {
                        // Skip regular domain name
                        while (offset < responseLength && buffer[offset].toInt() != 0) {
                            val length = buffer[offset].toUByte().toInt()
                            offset += length + 1
                            if (offset >= responseLength) {
                                return txtRecords
                            }
                        }
                        offset++ // Skip null byte
                    }

                    // A record needs 10 fixed bytes after its name: type 2, class 2, TTL 4 and
                    // data length 2.
                    if (offset + 10 > responseLength) {
                        SDKLogger.e("FTRDNSResolver", "Incomplete record data in DNS response")
                        return txtRecords
                    }

                    // Parse record header
                    val recordType = readUnsignedShort(offset, buffer)
                    // After this step offset points at the two-byte data length field.
                    offset += 8 // Skip type, class, and TTL

                    // Get data length
                    val dataLength = readUnsignedShort(offset, buffer)
                    offset += 2

                    // This rejects a record whose data would run past the received length, ending
                    // parsing there.
                    if (dataLength < 0 || offset + dataLength > responseLength) {
                        SDKLogger.e("FTRDNSResolver", "Invalid record length in DNS response")
                        return txtRecords
                    }

                    // Only process TXT records (type 16)
                    if (recordType == 16) {
                        // Only the first character-string of the record is read. For example, data
                        // 05 'h' 'e' 'l' 'l' 'o' with dataLength 6 yields "hello".
                        val txtData = if (offset + dataLength <= responseLength) {
                            val txtLength = buffer[offset].toUByte().toInt()
                            // A string of zero length, or one whose length byte exceeds the record
                            // data, is logged and skipped.
                            if (txtLength + 1 <= dataLength && txtLength != 0) {
                                // +1 to skip length byte
                                String(
                                    buffer,
                                    offset + 1,
                                    txtLength,
                                    Charsets.UTF_8
                                )
                            } else {
                                SDKLogger.e("FTRDNSResolver", "Invalid TXT record length")
                                null
                            }
                        } else {
                            null
                        }

                        txtData?.let {
                            txtRecords.add(it)
                        }
                    }

                    // The offset advances past the data for every record type, so non-TXT records
                    // are stepped over.
                    offset += dataLength
                }
            } catch (e: Exception) {
                // Exceptions such as the out-of-bounds error from readUnsignedShort end parsing
                // here, and the partial list is returned.
                SDKLogger.e("FTRDNSResolver", "Failed to parse DNS response: ${e.message}", e)
            }

            return txtRecords
        }

        /**
         * This reads two bytes big-endian, so 0x12 0x34 gives 0x1234 = 4660.
         */
        private fun readUnsignedShort(offset: Int, buffer: ByteArray): Int {
            // The bound is the buffer size, not the received length.
            if (offset + 1 < buffer.size) {
                val byte1 = buffer[offset].toUByte().toInt()
                val byte2 = buffer[offset + 1].toUByte().toInt()
                return (byte1 shl 8) or byte2
            }
            throw IllegalArgumentException("readShort out of bounds")
        }
    }

    /**
     * Query a TXT record from a DNS name server
     *
     * @param domain the domain to read
     * @param dnsServer the DNS server name to connect to
     * @param port the port to contact
     */
    @Throws(DNSResolveException::class, MissingDNSRecordException::class, IOException::class)
    fun queryTXTRecord(
        domain: String,
        dnsServer: String,
        port: Int = 53  // Default DNS port
    ): List<String> =
        runCatching {
            // use closes the socket on both success and failure.
            DatagramSocket().use { socket ->
                socket.soTimeout = 2000  // 2-second timeout

                // Generate random transaction ID
                val transactionId = Random.nextInt(65536).toShort()
                val query = buildDnsQuery(domain, transactionId)

                // A reply longer than 4096 bytes is truncated by receive to the buffer size.
                val bufferSize = 4096
                val buffer = ByteArray(bufferSize)

                // Send query
                val serverAddress = InetAddress.getByName(dnsServer)
                val sendPacket = DatagramPacket(query, query.size, serverAddress, port)
                socket.send(sendPacket)

                // Receive response
                val receivePacket = DatagramPacket(buffer, buffer.size)
                // This blocks until a datagram arrives or the 2000 ms timeout throws, which
                // getOrElse wraps.
                socket.receive(receivePacket)

                // Both calls are bounded by the received length, so stale buffer bytes past it are
                // not read.
                validateResponse(transactionId, buffer, receivePacket.length)
                parseTxtRecords(receivePacket.length, buffer)
            }
        }.getOrElse { e -> throw DNSResolveException("failed to resolve TXT record", e) }

}
