/*
 * Holds four untyped fields that each method casts to the type it needs, so which methods work
 * depends on what was stored in them first. The tile callbacks treat them as a message queue, a
 * handler and a runnable: each enqueues a coded tile message and then posts the runnable. get()
 * builds and initializes a decrypting Cipher from an algorithm identifier and the key bytes held
 * in callback. Other methods check group positions, write authenticated attributes and read a MAC,
 * or register sample exporters. The no-argument constructor fills all four fields from
 * X25519Field.create().
 */
package com;

import android.os.Handler;
import android.util.Base64;
import android.util.SparseArray;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.ThreadUtil$MainThreadCallback;
import androidx.recyclerview.widget.TileList$Tile;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.AuthEnvelopedDataParser;
import org.bouncycastle.asn1.cryptopro.GOST28147Parameters;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSAuthEnvelopedDataParser;
import org.bouncycastle.jcajce.spec.GOST28147ParameterSpec;
import org.bouncycastle.math.ec.rfc7748.X25519Field;
import org.bouncycastle.operator.InputDecryptor;
import org.bouncycastle.operator.InputDecryptorProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JceInputDecryptorProviderBuilder;

public final class JweEncryptor implements InputDecryptorProvider, ThreadUtil$MainThreadCallback {
    /**
     * Reused across methods as a message queue, a group list, a cipher or MAC bytes, depending on
     * which method runs.
     */
    public Object queue;
    public Object handler;
    public Object callback;
    public Object builder;

    public JweEncryptor() {
        this.queue = X25519Field.create();
        this.handler = X25519Field.create();
        this.callback = X25519Field.create();
        this.builder = X25519Field.create();
    }

    @Override
    public void addTile(int generation, TileList$Tile tile) {
        // Code 2 marks an add-tile message, beside 1 for item count and 3 for removal; the
        // runnable is posted after enqueueing so the message is already waiting when it runs.
        TileMessage message = TileMessage.obtain(2, generation, 0, 0, 0, 0, tile);
        ((TileMessageQueue) queue).sendMessage(message);
        ((Handler) handler).post((MainThreadRunnable) callback);
    }

    /**
     * True only when every group has a position other than -1 and that position equals its item
     * count; an empty list returns true. Example: positions [3, -1] with sizes [3, 5] fail in the
     * first loop.
     */
    public boolean isComplete() {
        ArrayList groups = (ArrayList) this.queue;
        for (int i = 0; i < groups.size(); i++) {
            if (((PositionedList) groups.get(i)).position == -1) {
                return false;
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            PositionedList group = (PositionedList) groups.get(i);
            if (group.position != group.items.size()) {
                return false;
            }
        }
        return true;
    }

    public void readAuthAttributesAndMac() throws IOException {
        // Keeps the parsed attributes on the parser, writes their DER encoding to the sink's
        // output, then replaces queue with the MAC octets; with no attributes nothing is written
        // but the MAC is still read.
        CMSAuthEnvelopedDataParser parser = (CMSAuthEnvelopedDataParser) this.callback;
        if ((parser.g = parser.getAuthAttrs()) != null) {
            ((AuthAttributeSink) builder).output.write(parser.g.toASN1Structure().getEncoded("DER"));
        }
        queue = ((AuthEnvelopedDataParser) handler).getMac().getOctets();
    }

    public void addSampleExporter(int trackType, TrackExporter exporter) {
        SparseArray exporters = (SparseArray) this.handler;
        // A second exporter for the same track type makes checkState throw IllegalStateException,
        // so the first registration is kept.
        Preconditions.checkState(!Util.contains(exporters, trackType), "Exactly one SampleExporter can be added for each track type.");
        exporters.put(trackType, exporter);
    }

    @Override
    public InputDecryptor get(AlgorithmIdentifier algorithmIdentifier) throws OperatorCreationException {
        // Leaves the identifier in handler and the cipher in queue; the returned adapter is given
        // this object.
        this.handler = algorithmIdentifier;
        ASN1ObjectIdentifier algorithm = algorithmIdentifier.getAlgorithm();
        try {
            this.queue = ((JceInputDecryptorProviderBuilder) builder).a.createCipher(algorithm.getId());
            SecretKeySpec spec = new SecretKeySpec((byte[]) callback, algorithm.getId());
            ASN1Encodable parameters = algorithmIdentifier.getParameters();
            Cipher cipher;
            AlgorithmParameterSpec parameterSpec;
            // An octet-string parameter is used as a plain IV; any other parameter is parsed as
            // GOST 28147 parameters carrying a parameter set and IV, and a mismatch throws and is
            // caught below.
            if (parameters instanceof ASN1OctetString) {
                cipher = (Cipher) this.queue;
                parameterSpec = new IvParameterSpec(ASN1OctetString.getInstance(parameters).getOctets());
            } else {
                GOST28147Parameters gostParameters = GOST28147Parameters.getInstance(parameters);
                cipher = (Cipher) this.queue;
                parameterSpec = new GOST28147ParameterSpec(gostParameters.getEncryptionParamSet(), gostParameters.getIV());
            }
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, spec, parameterSpec);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or a bad key or parameter, is wrapped in
            // OperatorCreationException with the cause kept.
            throw new OperatorCreationException(StringHelper.appendMessage(e, new StringBuilder("unable to create InputDecryptor: ")), e);
        }
        return new InputDecryptorAdapter(this, 0);
    }

    @Override
    public void removeTile(int generation, int position) {
        // Code 3 carries the generation and the position to remove, with no tile object.
        TileMessage message = TileMessage.obtain(3, generation, position, 0, 0, 0, null);
        ((TileMessageQueue) queue).sendMessage(message);
        ((Handler) handler).post((MainThreadRunnable) callback);
    }

    @Override
    public void updateItemCount(int generation, int itemCount) {
        // Code 1 carries the new item count in the first int argument.
        TileMessage message = TileMessage.obtain(1, generation, itemCount, 0, 0, 0, null);
        ((TileMessageQueue) queue).sendMessage(message);
        ((Handler) handler).post((MainThreadRunnable) callback);
    }

    /**
     * Leaves all four fields null, so they must be assigned before any method is called.
     */
    public JweEncryptor(int unused) {}
}
