/*
 * Serves several unrelated roles through the shared fields source and consumed, whose meaning
 * depends on how the instance was built or initialized: a one-shot stream for CMS content, an RSA
 * block engine, an audio graph input controller, a text-field tap handler, a mode-based string
 * formatter and a resource recycler that posts to the main thread. Each method casts source to the
 * type its role needs, so callers must only use the methods of that role. The RSA methods need
 * init first, and the stream accessors allow one successful call per instance.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.media3.common.Format;
import androidx.media3.transformer.AudioGraphInputAudioSink$Controller;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExportException;

import com.bumptech.glide.load.engine.Resource;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Properties;
import org.bouncycastle.util.io.Streams;

public final class SampleSinkFactory implements CMSProcessable, InputStreamProvider, AudioGraphInputAudioSink$Controller, TapOnPosition {
    /**
     * Stream role: used-once flag. RSA role: true for encryption. Audio role: first input. Tap
     * role: start handle. Mode 1: fall-through marker. Recycler: set while a recycle is running.
     */
    public boolean consumed;
    /**
     * Read only by toString, where 1 and 5 have custom formats.
     */
    public final int mode;
    /**
     * Holds the role object: an InputStream, RSAKeyParameters, an androidx.media3.transformer.n, a
     * TextFieldSelectionState, a long array in mode 5, or the main-thread Handler.
     */
    public Object source;

    @Override
    public Object getContent() {
        // Each stream accessor calls markUsed first, so only one of the three may succeed per
        // instance.
        markUsed();
        return (InputStream) this.source;
    }

    @Override
    public InputStream getInputStream() {
        markUsed();
        return (InputStream) this.source;
    }

    @Override
    public void write(OutputStream outputStream) throws IOException {
        markUsed();
        InputStream in = (InputStream) this.source;
        Streams.pipeAll(in, outputStream);
        // write closes the stream after copying, while getContent and getInputStream return it
        // open.
        in.close();
    }

    public SampleSinkFactory(int mode) {
        this.mode = mode;
    }

    /**
     * Passing consumed as true here makes every stream accessor throw on its first call.
     */
    public SampleSinkFactory(Object source, boolean consumed, int mode) {
        this.mode = mode;
        this.source = source;
        this.consumed = consumed;
    }

    public SampleSinkFactory(InputStream source) {
        this.mode = 0;
        this.consumed = false;
        this.source = source;
    }

    /**
     * Audio role: consumed is true only for index 0, and each construction increments evaluator.e.
     */
    public SampleSinkFactory(androidx.media3.transformer.n evaluator, int index) {
        this.mode = 2;
        this.source = evaluator;
        this.consumed = index == 0;
        evaluator.e++;
    }

    /**
     * Synchronized so that two threads cannot both pass the check: the first call sets the flag
     * and every later call throws.
     */
    public synchronized void markUsed() {
        if (this.consumed) {
            throw new IllegalStateException("CMSProcessableInputStream can only be used once");
        }
        this.consumed = true;
    }

    /**
     * Decodes a slice into a value below the modulus. With a 2048-bit modulus the byte length is
     * 256: encryption accepts at most 255 bytes, decryption at most 256, and any value not below
     * the modulus is rejected.
     */
    public BigInteger decodeInput(byte[] in, int inOff, int inLen) {
        if (inLen > getInputBlockSize() + 1) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        if (inLen == getInputBlockSize() + 1 && !this.consumed) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        // Copies only when the slice is not the whole array, so BigInteger reads exactly inLen
        // bytes.
        if (inOff != 0 || inLen != in.length) {
            byte[] block = new byte[inLen];
            System.arraycopy(in, inOff, block, 0, inLen);
            in = block;
        }
        // Signum 1 reads the bytes as unsigned big-endian, so a leading 0x80 byte does not give a
        // negative value.
        BigInteger res = new BigInteger(1, in);
        if (res.compareTo((((RSAKeyParameters) this.source).getModulus())) >= 0) {
            throw new DataLengthException("input too large for RSA cipher.");
        }
        return res;
    }

    /**
     * Encrypting yields the full modulus length: the extra sign byte from toByteArray is dropped
     * and short values get leading zeros, e.g. 200 bytes for a 256-byte block gets 56 zeros in
     * front. Decrypting only strips a leading zero byte.
     */
    public byte[] toFixedLengthBytes(BigInteger res) {
        byte[] bytes = res.toByteArray();
        if (consumed) {
            if (bytes[0] == 0 && bytes.length > getOutputBlockSize()) {
                byte[] tmp = new byte[bytes.length - 1];
                System.arraycopy(bytes, 1, tmp, 0, tmp.length);
                return tmp;
            }
            if (bytes.length < getOutputBlockSize()) {
                byte[] tmp = new byte[getOutputBlockSize()];
                System.arraycopy(bytes, 0, tmp, tmp.length - bytes.length, bytes.length);
                return tmp;
            }
            return bytes;
        }
        byte[] tmp;
        if (bytes[0] == 0) {
            tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
        } else {
            tmp = new byte[bytes.length];
            System.arraycopy(bytes, 0, tmp, 0, tmp.length);
        }
        // Clears the intermediate array so only the returned copy keeps the value.
        Arrays.fill(bytes, (byte) 0);
        return tmp;
    }

    /**
     * Encryption input is one byte shorter than the modulus, so it stays below it. A 1024-bit
     * modulus gives 127 bytes in and 128 out when encrypting, and 128 in and 127 out when
     * decrypting.
     */
    public int getInputBlockSize() {
        int bitSize = (((RSAKeyParameters) this.source).getModulus()).bitLength();
        if (consumed) {
            return ((bitSize + 7) / 8) - 1;
        }
        return ((bitSize + 7) / 8);
    }

    public int getOutputBlockSize() {
        int bitSize = (((RSAKeyParameters) this.source).getModulus()).bitLength();
        if (consumed) {
            return (bitSize + 7) / 8;
        }
        return ((bitSize + 7) / 8) - 1;
    }

    /**
     * Must run before the RSA methods: it unwraps a random-source wrapper, stores the key in
     * source and the direction in consumed, and checks the key strength against the registrar
     * constraints.
     */
    public void init(boolean isEncryption, CipherParameters parameters) {
        if (parameters instanceof ParametersWithRandom) {
            parameters = ((ParametersWithRandom) parameters).getParameters();
        }
        this.consumed = isEncryption;
        this.source = (RSAKeyParameters) parameters;
        int strength = ConstraintUtils.bitsOfSecurityFor((((RSAKeyParameters) this.source).getModulus()));
        boolean isPrivate = ((RSAKeyParameters) this.source).isPrivate();
        // Private key plus encryption means signing, public plus encryption means encryption,
        // public without it means verifying, and private without it means decryption.
        CryptoServicePurpose purpose = (isPrivate && isEncryption) ? CryptoServicePurpose.SIGNING : (!isPrivate && isEncryption) ? CryptoServicePurpose.ENCRYPTION : (!isPrivate && !isEncryption) ? CryptoServicePurpose.VERIFYING : CryptoServicePurpose.DECRYPTION;
        CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties("RSA", strength, (RSAKeyParameters) this.source, purpose));
    }

    public BigInteger processBlock(BigInteger input) {
        if (this.source instanceof RSAPrivateCrtKeyParameters) {
            RSAPrivateCrtKeyParameters crt = (RSAPrivateCrtKeyParameters) this.source;
            BigInteger e = crt.getPublicExponent();
            // Without the public exponent, the CRT path runs only when the named override is set,
            // and then it skips the result check.
            if (e != null || Properties.isOverrideSet("org.bouncycastle.rsa.no_lenstra_check")) {
                BigInteger p = crt.getP();
                BigInteger q = crt.getQ();
                BigInteger dP = crt.getDP();
                BigInteger dQ = crt.getDQ();
                BigInteger qInv = crt.getQInv();
                BigInteger mP = ((input.remainder(p)).modPow(dP, p)), mQ = ((input.remainder(q)).modPow(dQ, q));
                // Example: with p=5, q=3, dP=3, dQ=1, qInv=2 and input 8, mP=2, mQ=2, h=0 and m=2,
                // and 2^3 mod 15 = 8 passes the check.
                BigInteger h = ((mP.subtract(mQ)).multiply(qInv)).mod(p);
                BigInteger m = (h.multiply(q)).add(mQ);
                if (e != null) {
                    BigInteger check = m.modPow(e, crt.getModulus());
                    if (!check.equals(input)) {
                        throw new IllegalStateException("RSA engine faulty decryption/signing detected");
                    }
                }
                return m;
            }
            // Reached for a CRT key that lacks the public exponent while the override is unset;
            // otherwise the plain modPow below uses the key's exponent.
            if (((RSAKeyParameters) this.source).getExponent() == null) {
                throw new IllegalStateException("null exponent, should \"org.bouncycastle.rsa.no_lenstra_check\" be enabled?");
            }
        }
        return input.modPow(((RSAKeyParameters) this.source).getExponent(), ((RSAKeyParameters) this.source).getModulus());
    }

    @Override
    public o00 getAudioGraphInput(EditedMediaItem editedMediaItem, Format firstInputFormat) throws ExportException {
        androidx.media3.transformer.n config = (androidx.media3.transformer.n) this.source;
        // Inputs other than the first return null until config.f is set; the first input sets it,
        // so later inputs then pass. Each created input increments config.d.
        if (!this.consumed && !config.f) {
            return null;
        }
        // checkNotNull throws when config.c is null.
        o00 audioGraphInput = Preconditions.checkNotNull(config.c).d(editedMediaItem, firstInputFormat);
        config.d++;
        if (this.consumed) {
            config.f = true;
        }
        return audioGraphInput;
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return ((androidx.media3.transformer.n) this.source).a.getCurrentPositionUs(sourceEnded);
    }

    @Override
    public boolean hasPendingData() {
        return ((androidx.media3.transformer.n) this.source).a.hasPendingData();
    }

    @Override
    public void onEvent_k_4lQ0M(long offset) {
        TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) this.source;
        TextFieldSelectionState._access$markStartContentVisibleOffset(textFieldSelectionState);
        // consumed picks the start or end handle, which is then dragged to the adjusted
        // coordinates of its current position.
        boolean isStartHandle = this.consumed;
        textFieldSelectionState.updateHandleDragging_Uv8p0NA(isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, SelectionHandlesKt.getAdjustedCoordinates_k_4lQ0M(TextFieldSelectionState._access$getHandlePosition_tuRUvjQ(textFieldSelectionState, isStartHandle)));
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                if (this.consumed) {
                    return "FALL_THROUGH";
                }
                return String.valueOf(this.source);
            case 5:
                // Decodes the second long: bits 56–61 as a number, bit 62 as first and bit 63 as
                // final. 0xC100000000000000L prints "1 first: true, final: true".
                return new StringBuilder().append((int) ((((long[]) this.source)[1] >>> 56) & 63)).append(" first: ").append((((long[]) this.source)[1] & 4611686018427387904L) != 0).append(", final: ").append((((long[]) this.source)[1] & Long.MIN_VALUE) != 0).toString();
            default:
                return super.toString();
        }
    }

    public synchronized void recycleOrPost(Resource<?> resource, boolean isLoaded) {
        // Recycles in place only when no recycle is running and isLoaded is false. The flag stays
        // set during the recycle, so a nested call, and any call with isLoaded true, posts message
        // 1 to the handler instead.
        if (!this.consumed && !isLoaded) {
            this.consumed = true;
            resource.recycle();
            this.consumed = false;
        } else {
            ((Handler) this.source).obtainMessage(1, resource).sendToTarget();
        }
    }

    public SampleSinkFactory() {
        this.mode = 4;
        // Recycler role: posted messages go to a main-looper Handler whose callback is
        // MessageHandlerCallback(1).
        this.source = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(1));
    }
}
