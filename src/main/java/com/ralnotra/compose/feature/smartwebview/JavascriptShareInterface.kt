/*
 * Receives share requests from page JavaScript and turns them into Android share-sheet intents.
 * handleShare sends text, while handleShareImage decodes a base64 image into a content URI and
 * attaches it. Both fall back to sharing the raw data string as plain text when parsing or
 * launching throws.
 */
package com.ralnotra.compose.feature.smartwebview

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import com.ralnotra.compose.util.SmartWebViewFileProvider
import org.json.JSONObject

class JavascriptShareInterface(val context: Context) {

    /**
     * Callable from page JavaScript once this object is registered on a WebView.
     */
    @JavascriptInterface
    fun handleShare(data: String) {
        val shareActivity = Intent(Intent.ACTION_SEND)
        shareActivity.type = "text/plain"
        try {
            val json = JSONObject(data)
            // The shared text is "text url": {"text":"Hi","url":"u","title":"T"} gives "Hi u". A
            // missing key throws a JSONException and lands in the catch.
            shareActivity.putExtra(Intent.EXTRA_TEXT, "${json.getString("text")} ${json.getString("url")}")
            context.startActivity(Intent.createChooser(shareActivity, json.getString("title")))
        } catch (ex: Exception) {
            // The fallback shares the raw payload through an untitled chooser.
            shareActivity.putExtra(Intent.EXTRA_TEXT, data)
            context.startActivity(Intent.createChooser(shareActivity, null))
        }
    }

    @JavascriptInterface
    fun handleShareImage(data: String, dataUri: String) {
        val shareActivity = Intent(Intent.ACTION_SEND)
        shareActivity.type = "image/*"
        var text: String?
        var title: String?
        var imageUri: Uri? = null
        try {
            val json = JSONObject(data)
            title = json.getString("title")
            text = json.getString("text")
            // Keeps only the part after the first comma, the base64 payload of a data URL. Invalid
            // base64 throws and lands in the fallback.
            val bytes = Base64.decode(dataUri.substringAfter(","), Base64.DEFAULT)
            imageUri = SmartWebViewFileProvider.getImageUri(context)
            // If the resolver returns no stream, nothing is written, but sharing still goes ahead.
            context.contentResolver.openOutputStream(imageUri)?.use { fout ->
                fout.write(bytes)
            }
        } catch (ex: Exception) {
            shareActivity.putExtra(Intent.EXTRA_TEXT, data)
            context.startActivity(Intent.createChooser(shareActivity, null))
            // Returning here means text, title and imageUri are definitely assigned in the block
            // below.
            return
        }

        try {
            shareActivity.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareActivity.putExtra(Intent.EXTRA_TEXT, text)
            // The read-grant flag covers URIs carried in ClipData, so the app picked in the
            // chooser can open the image.
            shareActivity.clipData = ClipData.newRawUri("", imageUri)
            shareActivity.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(Intent.createChooser(shareActivity, title))
            return
        } catch (ex: Exception) {
            shareActivity.putExtra(Intent.EXTRA_TEXT, data)
            context.startActivity(Intent.createChooser(shareActivity, null))
            return
        }
    }
}
