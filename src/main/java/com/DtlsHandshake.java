/*
 * Drives a DTLS handshake over a DtlsEndpoint. Outgoing messages are split into fragments and
 * sent, incoming fragments are reassembled per message sequence number, and complete messages are
 * returned in order; both directions feed the shared HandshakeHash. Flights alternate:
 * awaitMessage starts a receive phase by keeping the last received flight as previousFlight, then
 * waits, retransmitting sentMessages on each timeout with growing delays. The first sendMessage
 * after that starts a new outgoing flight, and a complete repeat of the peer's previous flight
 * also triggers a resend. finishFlight ends the handshake and moves the endpoint to its pending
 * epoch.
 */
package com;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.ContentType;
import org.bouncycastle.tls.DTLSRequest;
import org.bouncycastle.tls.DatagramSender;
import org.bouncycastle.tls.HandshakeType;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsContext;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.TlsTimeoutException;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.util.Integers;

/**
 * DTLS 协议握手协调器
 */
public final class DtlsHandshake {
    public final HandshakeHash handshakeHash;
    /**
     * Maps message_seq to the assembler collecting that message's fragments in the flight now
     * being received.
     */
    public Hashtable currentFlight = new Hashtable();
    public final DtlsEndpoint connection;
    /**
     * The peer's prior flight, kept so that a full repeat of it can be spotted; null once it no
     * longer needs watching.
     */
    public Hashtable previousFlight = null;
    /**
     * Our last flight in send order, replayed by retransmitFlight.
     */
    public Vector sentMessages = new Vector();
    /**
     * Current retransmission delay in ms; -1 while we are sending rather than waiting.
     */
    public int timeoutMillis = -1;
    /**
     * Deadline for the whole handshake; null when constructed with a zero timeout.
     */
    public final RetransmitTimer overallTimer;
    /**
     * Non-null only from the start of a receive phase until the next sendMessage, which is how
     * sendMessage and finishFlight tell which side sent last.
     */
    public RetransmitTimer retransmitTimer = null;
    public int nextSendSeq = 0;
    public int nextReceiveSeq = 0;
    public final int initialTimeoutMillis;

    /**
     * With a clientRequest, the ClientHello already received counts as read. The epoch sequence
     * number and replay window are seeded from its record number, and the message is hashed with
     * its 12-byte header. Our first message then gets seq 1, and the next expected one follows its
     * message_seq.
     */
    public DtlsHandshake(TlsContext context, DtlsEndpoint endpoint, int timeoutMillis, int initialRetransmitMillis, DTLSRequest clientRequest) {
        long current = System.currentTimeMillis();
        this.connection = endpoint;
        this.handshakeHash = new HandshakeHash(context);
        if (timeoutMillis < 0) {
            throw new IllegalArgumentException("'waitMillis' cannot be negative");
        }
        // A zero timeout means no overall deadline.
        this.overallTimer = (timeoutMillis > 0 ? new RetransmitTimer(timeoutMillis, current) : null);
        this.initialTimeoutMillis = initialRetransmitMillis;
        if (clientRequest != null) {
            this.timeoutMillis = initialTimeoutMillis;
            this.retransmitTimer = new RetransmitTimer(initialTimeoutMillis, current);
            long seq = clientRequest.recordSeq;
            // Bytes 4 and 5 of the handshake header hold message_seq.
            int messageSeq = TlsUtils.readUint16(clientRequest.message, 4);
            byte[] body = clientRequest.message;
            endpoint.inConnection = true;
            EpochState currentEpoch = endpoint.currentEpoch;
            synchronized (currentEpoch) {
                currentEpoch.sequenceNumber = seq;
            }
            // Reset the replay window to the client's record sequence number
            RetransmitTimer replayWindow = endpoint.currentEpoch.replayWindow;
            // Record sequence numbers must fit in 48 bits.
            if ((seq & 0xFFFFFFFFFFFFL) != seq) {
                throw new IllegalArgumentException("'seq' out of range");
            }
            replayWindow.latestSeq = seq;
            // Marks the latest seq and up to 63 earlier ones as seen. For example, seq 2 gives a
            // shift of 61, which sets the low three bits, and any seq of 63 or more sets all 64
            // bits.
            replayWindow.bitmap = -1L >>> (int)Math.max(0, 63 - seq);
            MessageAssembler assembler = new MessageAssembler(HandshakeType.client_hello, body.length - 12);
            currentFlight.put(Integers.valueOf(messageSeq), assembler);
            nextSendSeq = 1;
            nextReceiveSeq = messageSeq + 1;
            handshakeHash.update(body, 0, body.length);
        }
    }
    /**
     * 重置消息缓冲区
     *
     * @param messages 消息缓冲
     */
    public static void resetFragments(Hashtable messages) {
        // Marks every message as wholly missing again, as one range from 0 to its length, so it
        // counts as complete only after all its fragments arrive anew.
        Enumeration elements = messages.elements();
        while (elements.hasMoreElements())
        {
            MessageAssembler msg = (MessageAssembler)elements.nextElement();
            Vector fragments = msg.missing;
            fragments.removeAllElements();
            fragments.addElement(new IntSize2(0, msg.body.length));
        }
    }
    /**
     * Sends a HelloVerifyRequest carrying the given cookie in a single record.
     */
    public static void sendRecord(DatagramSender sender, long seq, byte[] msgBody) throws IOException
    {
        // The cookie length must fit the one-byte opaque8 prefix. The body is 2 version bytes, 1
        // length byte and the cookie, so a 20-byte cookie gives a fragment length of 23, a 35-byte
        // message and a 48-byte record.
        TlsUtils.checkUint8(msgBody.length);
        int fragmentLength = msgBody.length + 3;
        byte[] fragment = new byte[12 + fragmentLength];
        TlsUtils.writeUint8(HandshakeType.hello_verify_request, fragment, 0);
        // Total length and fragment length are equal while message_seq and fragment offset stay
        // zero, so the message goes out unfragmented.
        TlsUtils.writeUint24(fragmentLength, fragment, 1);
        TlsUtils.writeUint24(fragmentLength, fragment, 9);
        ProtocolVersion clientVersion = ProtocolVersion.DTLSv10;
        TlsUtils.writeVersion(clientVersion, fragment, 12);
        TlsUtils.writeOpaque8(msgBody, fragment, 14);
        TlsUtils.checkUint16(fragment.length);
        // The 13-byte record header holds content type, version, epoch 0, the 48-bit sequence
        // number and the length.
        byte[] record = new byte[13 + fragment.length];
        TlsUtils.writeUint8((short)ContentType.handshake, record, 0);
        TlsUtils.writeVersion(clientVersion, record, 1);
        TlsUtils.writeUint16(0, record, 3);
        TlsUtils.writeUint48(seq, record, 5);
        TlsUtils.writeUint16(fragment.length, record, 11);
        System.arraycopy(fragment, 0, record, 13, fragment.length);
        try
        {
            sender.send(record, 0, record.length);
        }
        catch (InterruptedIOException e)
        {
            // An interrupted send reports that no bytes of the datagram were sent.
            e.bytesTransferred = 0;
            throw e;
        }
    }
    /**
     * If no retransmit timer is running, we sent the last flight. In that case the peer's previous
     * flight is kept, and a task built on this handshake is installed as the endpoint's retransmit
     * handler with a 240000 ms timeout. The pending epoch then becomes current. The current epoch
     * must no longer be the read or write epoch, or IllegalStateException is thrown.
     */
    public final void finishFlight()
    {
        ConfigParametersImpl handshakeResendTask = null;
        if (this.retransmitTimer != null)
        {
            Enumeration epochKeys = this.currentFlight.keys();
            while (epochKeys.hasMoreElements())
            {
                ((Integer)epochKeys.nextElement()).getClass();
            }
        }
        else
        {
            resetFragments(this.currentFlight);
            this.previousFlight = this.currentFlight;
            this.currentFlight = null;
            if (previousFlight != null)
            {
                handshakeResendTask =
                    new ConfigParametersImpl(this, 29);
            }
        }
        DtlsEndpoint conn = this.connection;
        EpochState readEpoch = conn.readEpoch;
        EpochState currentEpoch = conn.currentEpoch;
        if (readEpoch == currentEpoch || conn.writeEpoch == currentEpoch)
        {
            throw new IllegalStateException();
        }
        if (handshakeResendTask != null)
        {
            conn.retransmit = handshakeResendTask;
            conn.retransmitEpoch = currentEpoch;
            conn.retransmitTimeout = new RetransmitTimer(240000L);
        }
        conn.inHandshake = false;
        conn.currentEpoch = conn.pendingEpoch;
        conn.pendingEpoch = null;
    }

    /**
     * The first call after sending starts a receive phase with the initial delay and a fresh map.
     * Each pass then returns the message at nextReceiveSeq once none of its ranges are missing.
     * Otherwise it waits for a datagram until the nearer of the overall deadline and the
     * retransmit timer, for at least 1 ms. A negative result means nothing arrived, which leads to
     * retransmitFlight. Closing the connection ends the loop with a user_canceled alert.
     */
    public final HandshakeMessage awaitMessage() throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.retransmitTimer == null) {
            this.timeoutMillis = initialTimeoutMillis;
            this.retransmitTimer = new RetransmitTimer(timeoutMillis, currentTimeMillis);
            Hashtable nextFlight = new Hashtable();
            resetFragments(currentFlight);
            previousFlight = currentFlight;
            this.currentFlight = nextFlight;
        }
        byte[] buffer = null;
        HandshakeMessage msg;
        while (!connection.closed) {
            MessageAssembler assembler = (MessageAssembler) this.currentFlight.get(Integers.valueOf(nextReceiveSeq));
            msg = null;
            if (assembler != null) {
                byte[] body = assembler.missing.isEmpty() ? assembler.body : null;
                if (body != null) {
                    // A completed message of the new flight shows the peer has moved on, so its
                    // previous flight stops being watched.
                    previousFlight = null;
                    msg = new HandshakeMessage(assembler.msgType, body, nextReceiveSeq++);
                }
            }
            if (msg != null) {
                return msg;
            }
            if (overallTimer != null && overallTimer.remainingMillis(currentTimeMillis) < 1) {
                throw new TlsTimeoutException("Handshake timed out");
            }
            int waitMillis = RetransmitTimer.constrainWaitMillis(RetransmitTimer.waitMillis(overallTimer,
                currentTimeMillis), retransmitTimer, currentTimeMillis);
            if (waitMillis < 1) {
                waitMillis = 1;
            }
            int receiveLimit = connection.getReceiveLimit();
            // The buffer is reallocated only when the receive limit outgrows it.
            if (buffer == null || buffer.length < receiveLimit) {
                buffer = new byte[receiveLimit];
            }
            int received = connection.receive(buffer, 0, receiveLimit, waitMillis,
                null);
            if (received < 0) {
                retransmitFlight();
            } else {
                // Uses a window of 16 message numbers; the read epoch is passed as flags to choose
                // which message types are accepted.
                processRecords(buffer, 16, connection.readEpoch.epoch, 0, received);
            }
            currentTimeMillis = System.currentTimeMillis();
        }
        throw new TlsFatalAlert(AlertDescription.user_canceled);
    }
    /**
     * Walks consecutive fragments, each with a 12-byte header of type, message length,
     * message_seq, fragment offset and fragment length. Parsing stops at a truncated fragment, at
     * one that runs past its message length, or at a type that does not suit flags: flags 1
     * accepts only Finished (type 20), and 0 accepts only other types.
     */
    public final void processRecords(byte[] buffer, int windowSize, int flags, int offset, int length) throws IOException {
        int limit = length;
        boolean isRetransmit = false;
        while (limit >= 12) {
            int size = TlsUtils.readUint24(buffer, offset + 9);
            int total = 12 + size;
            if (limit < total) {
                break;
            }
            int length2 = TlsUtils.readUint24(buffer, offset + 1);
            int fragmentOffset = TlsUtils.readUint24(buffer, offset + 6);
            int fragmentLength = fragmentOffset + size;
            if (fragmentLength > length2) {
                break;
            }
            short msgType = TlsUtils.readUint8(buffer, offset);
            if (flags != (msgType == 20 ? 1 : 0)) {
                break;
            }
            int msgSeq = TlsUtils.readUint16(buffer, offset + 4);
            int receiveSeq = nextReceiveSeq;
            // Accepts seq from nextReceiveSeq up to nextReceiveSeq + windowSize - 1. For example,
            // next 3 with window 16 takes 3 through 18; higher ones are dropped.
            if (msgSeq < windowSize + receiveSeq) {
                if (msgSeq >= receiveSeq) {
                    MessageAssembler assembler = (MessageAssembler) currentFlight
                        .get(Integers.valueOf(msgSeq));
                    if (assembler == null) {
                        assembler = new MessageAssembler(msgType, length2);
                        currentFlight.put(Integers.valueOf(msgSeq), assembler);
                    }
                    assembler.contributeFragment(msgType, length2, buffer, offset + 12, fragmentOffset,
                        size);
                } else if (previousFlight != null) {
                    MessageAssembler assembler = (MessageAssembler) previousFlight
                        .get(Integers.valueOf(msgSeq));
                    if (assembler != null) {
                        assembler.contributeFragment(msgType, length2, buffer, offset + 12, fragmentOffset,
                            size);
                        isRetransmit = true;
                    }
                }
            }
            offset += total;
            limit -= total;
        }
        // Resends only once the whole previous flight has been reassembled again, then resets it
        // so that a later full repeat triggers another resend.
        if (isRetransmit) {
            Enumeration nextElements = previousFlight.elements();
            while (nextElements.hasMoreElements()) {
                MessageAssembler assembler = (MessageAssembler) nextElements.nextElement();
                byte[] body = assembler.missing.isEmpty() ? assembler.body : null;
                if (body == null) {
                    return;
                }
            }
            retransmitFlight();
            resetFragments(previousFlight);
        }
    }
    /**
     * Returns the next in-order message after adding it to the transcript hash.
     */
    public final HandshakeMessage readMessage() throws IOException {
        HandshakeMessage message = awaitMessage();
        updateHash(message);
        return message;
    }
    public final byte[] readFinishedBody() throws IOException {
        HandshakeMessage msg = awaitMessage();
        // Any message other than Finished ends with an unexpected_message alert before anything is
        // hashed.
        if (msg.type != HandshakeType.finished) {
            throw new TlsFatalAlert(AlertDescription.unexpected_message);
        }
        updateHash(msg);
        return msg.body;
    }
    public final void retransmitFlight() throws IOException {
        DtlsEndpoint conn = connection;
        // Resends in retransmitEpoch when set, otherwise in the current epoch.
        EpochState resendEpoch = conn.retransmitEpoch == null ? conn.currentEpoch : conn.retransmitEpoch;
        conn.writeEpoch = resendEpoch;
        for (int i = 0; i < sentMessages.size(); ++i) {
            HandshakeMessage msg = (HandshakeMessage) sentMessages.elementAt(i);
            sendFragments(msg);
        }
        // The delay doubles per retransmission, capped at 60000 ms; for example 1000 becomes 2000,
        // then 4000.
        timeoutMillis = Math.min(timeoutMillis * 2, 60000);
        retransmitTimer = new RetransmitTimer(timeoutMillis);
    }
    public final void sendMessage(short type, byte[] body) throws IOException {
        TlsUtils.checkUint24(body.length);
        // If a receive phase was running, this send begins a new flight: the timer is cleared and
        // the old sentMessages are dropped.
        if (retransmitTimer != null) {
            Enumeration keys = currentFlight.keys();
            while (keys.hasMoreElements()) {
                Integer key = (Integer) keys.nextElement();
                key.intValue();
            }
            timeoutMillis = -1;
            retransmitTimer = null;
            sentMessages.removeAllElements();
        }
        // The message takes the next send seq and is kept for retransmission, sent, then hashed.
        HandshakeMessage msg = new HandshakeMessage(type, body, nextSendSeq++);
        sentMessages.addElement(msg);
        sendFragments(msg);
        updateHash(msg);
    }
    public final void updateHash(HandshakeMessage msg) {
        short msgType = msg.type;
        // HelloRequest, KeyUpdate and HelloVerifyRequest are left out of the transcript.
        if (msgType != HandshakeType.hello_request &&
            msgType != HandshakeType.key_update &&
            msgType != HandshakeType.hello_verify_request) {
            byte[] body = msg.body;
            int length = body.length;
            byte[] header = new byte[12];
            TlsUtils.writeUint8(msgType, header, 0);
            TlsUtils.writeUint24(length, header, 1);
            int messageSeq = msg.seq;
            TlsUtils.writeUint16(messageSeq, header, 4);
            // The header is rebuilt as one unfragmented piece, with offset 0 and fragment length
            // equal to the full length, so the hash does not depend on how the message was split
            // on the wire.
            TlsUtils.writeUint24(0, header, 6);
            TlsUtils.writeUint24(length, header, 9);
            HandshakeHash hash = handshakeHash;
            hash.update(header, 0, header.length);
            hash.update(body, 0, body.length);
        }
    }
    public final void sendFragments(HandshakeMessage msg) throws IOException {
        DtlsEndpoint conn = connection;
        // Each fragment carries at most the send limit minus the 12 header bytes. For example, a
        // limit of 1000 and a 2500-byte body give fragments of 988, 988 and 524; a limit below 13
        // raises internal_error.
        int fragmentLimit = conn.getSendLimit() - 12;
        if (fragmentLimit < 1) {
            throw new TlsFatalAlert(AlertDescription.internal_error);
        }
        byte[] body = msg.body;
        int bodyLength = body.length;
        int nextOffset = 0;
        while (true) {
            int fragmentLength = Math.min(bodyLength - nextOffset, fragmentLimit);
            RecordBuffer buffer = new RecordBuffer(12 + fragmentLength, 2);
            TlsUtils.writeUint8(msg.type, buffer);
            TlsUtils.writeUint24(msg.body.length, buffer);
            TlsUtils.writeUint16(msg.seq, buffer);
            TlsUtils.writeUint24(nextOffset, buffer);
            TlsUtils.writeUint24(fragmentLength, buffer);
            buffer.write(body, nextOffset, fragmentLength);
            buffer.sendTo(conn);
            nextOffset += fragmentLength;
            // An empty body still sends one empty fragment, since the loop checks only after
            // sending.
            if (nextOffset >= bodyLength) {
                return;
            }
        }
    }
}
