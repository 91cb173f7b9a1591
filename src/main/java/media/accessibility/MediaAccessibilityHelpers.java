/*
 * Static helpers that create the platform ImageReader and accessibility CollectionItemInfo
 * builders, and set an image format on an ImageReader builder.
 */
package media.accessibility;

import android.media.ImageReader;
import android.view.accessibility.AccessibilityNodeInfo;

// Static wrappers around the ImageReader and accessibility collection item builders.
public abstract class MediaAccessibilityHelpers {
    /**
     * Width and height go straight to the builder constructor, unchanged.
     */
    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    /**
     * Mutates the given builder and returns nothing, so the caller keeps its own builder reference
     * for further calls.
     */
    public static void setImageFormat(ImageReader.Builder builder, int format) {
        builder.setImageFormat(format);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }
}
