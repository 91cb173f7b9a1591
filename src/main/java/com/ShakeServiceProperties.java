/*
 * Reports a security strength, name and purpose for a crypto service, and its fields also serve
 * other constructors as untyped storage. The constructors fill state and purpose with different
 * objects: two SHAKE digests, a name and purpose, two GL buffers from a mesh, a map with its key
 * list, or an empty TrackEncryptionBox array. Each accessor casts these fields to one type, so it
 * works only on an instance built by the constructor that stored that type. Any other instance
 * fails with ClassCastException.
 */
package com;

import androidx.media3.common.util.GlUtil;
import androidx.media3.exoplayer.video.spherical.Projection;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.digests.SHAKEDigest;

public final class ShakeServiceProperties implements CryptoServiceProperties
{
    public int defaultSecurityBits;
    public int prfSecurityBits;
    public final Object state;
    public Object purpose;



    public ShakeServiceProperties()
    {
        defaultSecurityBits = 168;
        prfSecurityBits = 136;
        // state holds SHAKE128 and purpose holds SHAKE256. readOutput squeezes from the first,
        // while absorbWithCounter and extractOutput use the second.
        state = new SHAKEDigest(128);
        purpose = new SHAKEDigest(256);
    }

    public ShakeServiceProperties(int defaultSecurityBits, int prfSecurityBits, String serviceName,
                                  CryptoServicePurpose purpose)
    {
        this.defaultSecurityBits = defaultSecurityBits;
        this.prfSecurityBits = prfSecurityBits;
        this.state = serviceName;
        this.purpose = purpose;
    }

    public ShakeServiceProperties(Projection.SubMesh mesh)
    {
        defaultSecurityBits = mesh.getVertexCount();
        // The vertex and texture coordinate arrays become GL buffers in state and purpose, and the
        // vertex count goes into defaultSecurityBits.
        state = GlUtil.createBuffer(mesh.vertices);
        purpose = GlUtil.createBuffer(mesh.textureCoords);

        // Mesh mode to GL draw mode: strip -> 5, fan -> 6, otherwise triangles -> 4
        switch(mesh.mode)
        {
        case 1:
            {
                prfSecurityBits = 5;
            }
            break;
        case 2:
            {
                prfSecurityBits = 6;
            }
            break;
        default:
            {
                prfSecurityBits = 4;
            }
            break;
        }
    }

    /**
     * defaultSecurityBits starts at 0 and sums every value; for example, {a=3, b=4} gives 7. A
     * null value throws on unboxing, and a non-Integer value throws on the cast. purpose keeps the
     * keys in the map's iteration order.
     */
    public ShakeServiceProperties(HashMap states)
    {
        this.state = states;
        this.purpose = new ArrayList(states.keySet());

        Iterator it = states.values().iterator();
        while(it.hasNext())
        {
            int bits = (Integer)it.next();
            defaultSecurityBits += bits;
        }


    }

    public ShakeServiceProperties(int size)
    {
        // The array holds size null slots. purpose stays null, and both bit counts are 0.
        this.state = new TrackEncryptionBox[size];
        this.prfSecurityBits = 0;
    }

    public int bitsOfSecurity()
    {
        // Comparing references suffices because enum constants are singletons. Any other purpose,
        // or null, returns defaultSecurityBits.
        if ((CryptoServicePurpose) purpose == CryptoServicePurpose.PRF)
        {
            return prfSecurityBits;
        }
        return defaultSecurityBits;
    }

    public void readOutput(int off, int resLen, byte[] buf)
    {
        ((SHAKEDigest)state).doOutput(buf, off, resLen);
    }

    public void extractOutput(int len, byte[] output)
    {
        ((SHAKEDigest)purpose).doOutput(output, 0, len);
    }

    public void absorbWithCounter(short index, byte[] seed)
    {
        ((SHAKEDigest)purpose).reset();
        // The counter is little-endian: index 0x0102 gives the bytes 0x02 then 0x01.
        byte[] counter = new byte[]{(byte)(index & 0xFF), (byte)(index >> 8)};
        ((SHAKEDigest)purpose).update(seed, 0, seed.length);
        ((SHAKEDigest)purpose).update(counter, 0, counter.length);
    }

    public String getServiceName()
    {
        return (String)state;
    }

    public CryptoServicePurpose getPurpose()
    {
        return (CryptoServicePurpose)purpose;
    }

    /**
     * No parameters are exposed, so null is returned for every instance.
     */
    public Object getParams()
    {
        return null;
    }
}
