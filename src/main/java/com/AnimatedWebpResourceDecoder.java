/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder, and kind chooses the
 * input type: kind 0 takes a ByteBuffer and every other kind takes an InputStream. handles()
 * accepts data only when its header parses as ANIMATED_WEBP. decode() then passes an ImageDecoder
 * source, with the requested width, height and options, to AnimatedWebpDecoder.a.
 */
package com;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.AnimatedWebpDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimatedWebpResourceDecoder implements ResourceDecoder {
    /**
     * Fixed at construction: 0 means the data arrives as a ByteBuffer and any other value means an
     * InputStream. decode() and handles() must agree with the caller on this, because each casts
     * the data according to it.
     */
    public final int kind;
    public final AnimatedWebpDecoder decoder;

    public AnimatedWebpResourceDecoder(AnimatedWebpDecoder animatedWebpDecoder, int kind) {
        this.kind = kind;
        this.decoder = animatedWebpDecoder;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                return AnimatedWebpDecoder.a(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
            }
            default: {
                // The stream is read fully into a ByteBuffer first, so the whole encoded image is
                // held in memory before decoding starts.
                return AnimatedWebpDecoder.a(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj)), width,
                        height, options);
            }
        }
    }

    @Override
    public final boolean handles(Object data, Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) data;
                return ImageHeaderParserUtils.getType(this.decoder.a, buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
            }
            default: {
                InputStream inputStream = (InputStream) data;
                AnimatedWebpDecoder decoder = this.decoder;
                // The stream variant also passes the decoder's b to the header check, which the
                // buffer variant leaves out.
                return ImageHeaderParserUtils.getType(decoder.a, inputStream, decoder.b) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
            }
        }
    }
}
