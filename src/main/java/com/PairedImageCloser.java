/*
 * Reacts to an image being closed by closing the second of two stored ImageProxy objects, but only
 * when both stored proxies are non-null. Both switch branches do the same work, so mode does not
 * change the outcome, and the proxy passed to onImageClose is not consulted.
 */
package com;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class PairedImageCloser implements ForwardingImageProxy.OnImageCloseListener {
    public final int mode;
    public final ImageProxy first;
    public final ImageProxy second;

    public PairedImageCloser(ImageProxy proxy1, ImageProxy proxy2, int mode) {
        this.mode = mode;
        this.first = proxy1;
        this.second = proxy2;
    }

    @Override
    public final void onImageClose(ImageProxy proxy) {
        int mode = this.mode;
        ImageProxy image2 = this.second;
        ImageProxy image1 = this.first;

        switch (mode) {
            case 0: {
                String jniLibName = ImageProcessingUtil.JNI_LIB_NAME;
                // If either stored proxy is null, nothing is closed.
                if (image1 != null && image2 != null) {
                    image2.close();
                }
                break;
            }
            default: {
                String jniLibName = ImageProcessingUtil.JNI_LIB_NAME;
                if (image1 != null && image2 != null) {
                    image2.close();
                }
                break;
            }
        }
    }
}
