/*
 * Supplies Bouncy Castle EntropySource objects in a mode chosen by an int. Modes 0 and 1 return
 * the source already held inside an EntropyHolder. Any other mode wraps this factory in a new
 * InputStreamEntropySource for the requested bit count. The URL constructor fixes mode 2 and opens
 * its stream inside a privileged action.
 */
package com;

import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;

import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.EntropySourceProvider;

public final class EntropySourceFactory
    implements EntropySourceProvider
{
    public final Object source;
    public final int mode;
    public EntropySourceFactory(Object src, int mode)
    {
        this.mode = mode;
        this.source = src;
    }

    public EntropySourceFactory(URL url)
    {
        mode = 2;
        // The stream is opened once here and shared by every source that get creates in mode 2.
        source = (InputStream)AccessController.doPrivileged(new OpenStreamAction(url, 3));
    }


    @Override
    public final EntropySource get(final int bitsRequired)
    {
        switch (mode)
        {
        case 0:
            // Modes 0 and 1 ignore bitsRequired and return the object stored in the holder.
            return (SeedEntropySource)((EntropyHolder)source).entropySource;
        case 1:
            return (PlainEntropySource)((EntropyHolder)source).entropySource;
        case 2:
            return  new InputStreamEntropySource(this, bitsRequired);
        default:
            return  new InputStreamEntropySource(this, bitsRequired, (byte)0);
        }
    }
}
