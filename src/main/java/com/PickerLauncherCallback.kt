/*
 * Starts a media or file picker in response to a request that carries a callback for the chosen
 * items. Each call logs the request, stores the callback in the shared callbackState, and only
 * then launches the picker. This means the callback is in place before any result can arrive.
 */
package com

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import timber.log.Timber

class PickerLauncherCallback(
    val launcher: ManagedActivityResultLauncher<*, *>,
    val callbackState: MutableState<*>,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Kind 0 needs a launcher that takes a PickVisualMediaRequest and yields one Uri. Any
        // other kind needs one that takes a MIME type string and yields a list of Uris. The
        // unchecked casts do not verify either of these.
        when (kind) {
            // visualMediaPickerRequest: (mediaType, callback)
            0 -> {
                val mediaType = first as ActivityResultContracts.PickVisualMedia.VisualMediaType
                val callback = second as Function1<List<String>?, Unit>
                Timber.tag("SmartWebViewContent")
                    .d("SmartWebView: visualMediaPickerRequest: mediaType=$mediaType")
                (callbackState as MutableState<Function1<List<String>?, Unit>?>).value =
                    callback
                val singleLauncher = launcher as ManagedActivityResultLauncher<
                    PickVisualMediaRequest,
                    Uri?
                    >
                singleLauncher.launch(
                    PickVisualMediaRequest(mediaType)
                )
            }
            // filePickerRequest: (mimeType, callback)
            else -> {
                val mimeType = first as String
                val callback = second as Function1<List<String>?, Unit>
                Timber.tag("SmartWebViewContent")
                    .d("SmartWebView: filePickerRequest: mimeType=$mimeType")
                (callbackState as MutableState<Function1<List<String>?, Unit>?>).value =
                    callback
                val multiLauncher = launcher as ManagedActivityResultLauncher<String, List<Uri>>
                multiLauncher.launch(mimeType)
            }
        }
    }
}
