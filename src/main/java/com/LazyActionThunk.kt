/*
 * Holds one of many unrelated actions behind a single no-argument function type. The constructor
 * stores an untyped receiver and an integer id. Each call to invoke picks the branch for that id,
 * casts the receiver to the type that branch expects and runs it. Branches that only cause side
 * effects return Unit, so every path yields an Any?. A receiver whose type does not match its id
 * fails at the cast inside invoke, not at construction. Calling invoke again repeats the action,
 * because no result is cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.AnnotatedString
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.driver.AndroidSQLiteConnection
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.ExifUtils
import coil.decode.ResourceMetadata
import coil.decode.isRotated
import coil.decode.isSwapped
import coil.size.isOriginal
import coil.util.toPx
import coil.util.toSoftware
import com.braze.Braze
import com.braze.IBrazeDeeplinkHandler
import com.braze.models.outgoing.AttributionData
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.firebase.messaging.RemoteMessage
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.mds.view.AddressFarAwayDialogFragment
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import java.util.EnumSet
import kotlin.math.roundToInt
import kotlin.time.AbstractLongTimeSource
import mcdonalds.dataprovider.resources.RemoteStringHelper
import okio.buffer
import org.json.JSONException

/**
 * Runs the deferred action selected by [actionId] against [receiver].
 */
class LazyActionThunk(private val receiver: Any?, private val actionId: Int) : () -> Any? {
    /**
     * Each branch's result is the value of its last expression. Every id above 28 or below 0 falls
     * through to the final else branch, and a null receiver fails any of the casts.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> (receiver as AbstractLongTimeSource).a()
            1 -> {
                receiver as ActivityResultCallerLauncher<*, *>
                // Builds a new contract object around the launcher on every call.
                `ActivityResultCallerLauncher$resultContract$2$1`(receiver)
            }
            2 -> {
                receiver as AddFieldBottomSheetDialogFragment
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // helper gets whatever remoteString holds at the moment of this call.
                RemoteStringHelper(receiver.requireContext(), receiver.remoteString.value)
            }
            3 -> {
                receiver as AdditionalRegistrationViewModel
                // Sends the skip-fields event to the view model, and the branch then returns Unit
                // explicitly.
                receiver.emit(AdditionalRegistrationEvent.SkipFields)
                Unit
            }
            4 -> {
                receiver as AddressFarAwayDialogFragment
                // Same construction as id 2, using this dialog fragment's context and remote
                // string.
                RemoteStringHelper(receiver.requireContext(), receiver.remoteString.value)
            }
            5 -> {
                receiver as AdyenCreditCardFragment
                // FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is
                // set before the card content is shown, so that content never appears in an
                // unsecured window.
                receiver.requireActivity().window.setFlags(FLAG_SECURE, FLAG_SECURE)
                (receiver as AdyenCreditCardFragment).showLceContent()
                Unit
            }
            6 -> {
                receiver as AndroidRippleIndicationInstance
                // Negates the stored Boolean in place, so each call toggles it and two calls
                // restore the original value.
                receiver.j.value = !receiver.j.value
                Unit
            }
            7 -> {
                receiver as AndroidRippleNode
                receiver.invalidateDraw()
            }
            8 -> {
                receiver as AndroidSQLiteDriverConnectionPool
                // The opened connection must be an AndroidSQLiteConnection, and a connection of
                // any other type fails this cast.
                val connection = receiver.a.open(receiver.b) as AndroidSQLiteConnection
                androidx.room.coroutines.b(connection)
            }
            9 -> {
                receiver as TextContextMenuDataProvider
                receiver.data()
            }
            // Ids 10 to 14 each return a fresh iterator over the receiver array. Each id accepts
            // only its own array type, so for example a CharArray passed with id 11 fails the
            // cast.
            10 -> (receiver as CharArray).iterator()
            11 -> (receiver as FloatArray).iterator()
            12 -> (receiver as BooleanArray).iterator()
            13 -> (receiver as Array<*>).iterator()
            14 -> (receiver as DoubleArray).iterator()
            15 -> (receiver as AsyncImagePainter).request
            16 -> AttributionData.a(receiver as JSONException)
            17 -> {
                receiver as AutocompleteSupportFragment
                receiver.setOnPlaceSelectedListener(null)
                Unit
            }
            18 -> {
                receiver as BackdropScaffoldState
                with(receiver.a()) { BackdropScaffoldKt.b.toPx() }
            }
            19 -> {
                receiver as BagFragment
                // Builds a Router bound to this bag fragment and its bagFragment destination id.
                Router(receiver, com.ralnotra.ordering.R.id.bagFragment)
            }
            20 -> BannerJavascriptInterface.f(receiver as BannerJavascriptInterface)
            // Returns the receiver itself after the cast, so the result is the same
            // AnnotatedString instance.
            21 -> (receiver as AnnotatedString)
            22 -> {
                receiver as BitmapFactoryDecoder
                // Decodes the source into a BitmapDrawable in two passes over one buffered source.
                // The first pass reads only the bounds. The second is the full decode, with
                // sampling and scaling chosen from those bounds and the decoder options.
                val options = BitmapFactory.Options()
                val decoderOptions = receiver.b
                val imageSource = receiver.a
                // The source is wrapped so that read errors are recorded. After each pass the
                // recorded exception is rethrown, so a stream failure surfaces as that exception
                // instead of only as a null or partial decode.
                val errorSource = ErrorRecordingSource(imageSource.source())
                val bufferedSource = errorSource.buffer()
                // Read only the image bounds first.
                options.inJustDecodeBounds = true
                // peek reads ahead without consuming the buffered bytes, so the full decode below
                // starts again at the first byte. With inJustDecodeBounds set, only outWidth,
                // outHeight, outMimeType and outConfig are filled and no pixels are allocated.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                (errorSource.exception as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false
                // EXIF orientation is read using the mime type found by the bounds pass.
                val exifData = ExifUtils.getExifData(options.outMimeType, bufferedSource, receiver.d)
                (errorSource.exception as Exception?)?.let { throw it }
                options.inMutable = false
                if (decoderOptions.colorSpace != null) {
                    options.inPreferredColorSpace = decoderOptions.colorSpace
                }
                options.inPremultiplied = decoderOptions.premultipliedAlpha
                var config = decoderOptions.config
                // A flip or rotation is undone after decoding by ExifUtils.reverseTransformations,
                // so a software config is used whenever either one is present.
                if (exifData.isFlipped || exifData.isRotated) {
                    config = config.toSoftware()
                }
                // RGB_565 uses two bytes per pixel instead of four and has no alpha. It is chosen
                // only for JPEG, which has no alpha, and only when the options allow it.
                if (decoderOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                        options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose decoded config is RGBA_F16 keeps that config, unless a hardware
                // bitmap was requested.
                options.inPreferredConfig =
                        if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                            Bitmap.Config.RGBA_F16
                        } else {
                            config
                        }
                val metadata = imageSource.metadata
                // A resource decoded at its original size is scaled by BitmapFactory from the
                // resource density to the display density. For example, density 160 on a 480 dpi
                // display gives three times the pixel size.
                if (metadata is ResourceMetadata && decoderOptions.size.isOriginal) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = decoderOptions.context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // With a swapping EXIF orientation, width and height are exchanged so the
                    // targets are compared in displayed orientation. A stored 4000x3000 image
                    // becomes srcWidth 3000 and srcHeight 4000.
                    val srcWidth = if (exifData.isSwapped) options.outHeight else options.outWidth
                    val srcHeight = if (exifData.isSwapped) options.outWidth else options.outHeight
                    val widthSize = decoderOptions.size
                    val widthScale = decoderOptions.scale
                    // An original-size request keeps the source dimension. Otherwise the requested
                    // dimension is converted to pixels using the scale.
                    val dstWidth = if (widthSize.isOriginal) srcWidth else widthSize.width.toPx(widthScale)
                    val heightSize = decoderOptions.size
                    val heightScale = decoderOptions.scale
                    val dstHeight = if (heightSize.isOriginal) srcHeight else heightSize.height.toPx(heightScale)
                    // inSampleSize is a whole subsampling factor: a value of 2 makes BitmapFactory
                    // return half the width and half the height.
                    options.inSampleSize = DecodeUtils.calculateInSampleSize(
                            srcWidth, srcHeight, dstWidth, dstHeight, decoderOptions.scale)
                    val sampleSize = options.inSampleSize.toDouble()
                    // The multiplier is the scale still needed after sampling, so it is computed
                    // from the sampled dimensions.
                    var multiplier = DecodeUtils.computeSizeMultiplier(
                            srcWidth / sampleSize, srcHeight / sampleSize,
                            dstWidth.toDouble(), dstHeight.toDouble(), decoderOptions.scale)
                    if (decoderOptions.allowInexactSize) {
                        // When an inexact size is allowed, the image is never scaled up, only down
                        // or left as it is.
                        multiplier = multiplier.coerceAtMost(1.0)
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        // Express the scale through the density ratio.
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and the ratio
                            // is built against Int.MAX_VALUE for precision. For example,
                            // multiplier 2.0 gives inDensity round(2147483647 / 2) = 1073741824
                            // and a target of 2147483647, a ratio of about 2.
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            // For example, multiplier 0.5 gives a target of 1073741824 against an
                            // inDensity of 2147483647, a ratio of about 0.5.
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // When the bounds are unknown, the image is decoded at full size with no
                    // scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source once decoding finishes or throws.
                val bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                (errorSource.exception as Exception?)?.let { throw it }
                checkNotNull(bitmap) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Giving the bitmap the display density keeps the resources-backed drawable from
                // rescaling the pixel size chosen above.
                bitmap.density = decoderOptions.context.resources.displayMetrics.densityDpi
                val transformed = ExifUtils.reverseTransformations(bitmap, exifData)
                // The flag marks the result as sampled whenever it was subsampled or
                // density-scaled, which means it may differ in size from the source.
                DecodeResult(
                        BitmapDrawable(decoderOptions.context.resources, transformed),
                        options.inSampleSize > 1 || options.inScaled)
            }
            // requireOffset throws if the sheet offset has not been initialized yet.
            23 -> (receiver as BottomSheetScaffoldState).bottomSheetState.requireOffset()
            // Same as id 23, but for the material3 scaffold state, which is a separate type.
            24 -> (receiver as androidx.compose.material3.BottomSheetScaffoldState).bottomSheetState.requireOffset()
            25 -> Braze.Companion.u(receiver as EnumSet<*>)
            26 -> BrazeDeeplinkHandler.Companion.a(receiver as IBrazeDeeplinkHandler)
            27 -> BrazeFirebaseMessagingService.Companion.j(receiver as RemoteMessage)
            28 -> BrazeNotificationActionUtils.a(receiver as BrazeNotificationPayload.ActionButton)
            else -> BrazeNotificationStyleFactory.Companion.d(receiver as BrazeNotificationPayload.ConversationMessage)
        }
    }
}
