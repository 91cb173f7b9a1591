/*
 * Static helpers for media capability builders and view translation requests and responses. The
 * capability helpers each add one video MIME type or HDR type key to a builder the caller
 * supplies; calling several on the same builder gives it several types. The translation helpers
 * build a request and then store or read a value under the "android:text" key.
 */
package media.view;

import android.media.ApplicationMediaCapabilities;
import android.media.MediaFormat;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

// Static wrappers around media capability and view translation builders.
public abstract class MediaViewHelpers {

  public static void doNothing() {}

  public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
    return new ApplicationMediaCapabilities.Builder();
  }

  /**
   * Adds MediaFormat.MIMETYPE_VIDEO_HEVC to the builder passed in and returns nothing.
   */
  public static void addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
    builder.addSupportedVideoMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC);
  }

  public static void addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
    // The four HDR helpers differ only in the type string they add. Each one changes the builder
    // passed in rather than returning a new builder.
    builder.addSupportedHdrType("android.media.feature.hdr.hlg");
  }

  public static void addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
    builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
  }

  public static void addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
    builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
  }

  public static void addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
    builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
  }

  /**
   * The AutofillId and flags go straight to the request builder constructor, unchanged.
   */
  public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId id,
      long flags) {
    return new ViewTranslationRequest.Builder(id, flags);
  }

  public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
    // Reads under the same "android:text" key that setTextValue writes, so the two helpers pair up
    // across a request and its response.
    return response.getValue("android:text");
  }

  public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
    // Stores the value under "android:text" on the request builder.
    builder.setValue("android:text", value);
  }
}
