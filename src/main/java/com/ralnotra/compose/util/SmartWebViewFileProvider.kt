/*
 * Serves files from the paths declared in R.xml.file_paths; getImageUri makes a new empty .jpg
 * temp file in the cache's wv_uploads folder and returns a content URI for it.
 */
package com.ralnotra.compose.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import quavaza.platform_compose.R
import java.io.File
import java.io.IOException

class SmartWebViewFileProvider : FileProvider(R.xml.file_paths) {
    companion object {
        @Throws(IOException::class)
        fun getImageUri(context: Context): Uri {
            val cacheDir = File(context.cacheDir, "wv_uploads").apply { mkdirs() }
            val tempFile = File.createTempFile("wv_", ".jpg", cacheDir)
            // The authority must match the provider's manifest entry, or getUriForFile throws.
            return FileProvider.getUriForFile(
                context,
                "mcdonalds.smartwebview.fileprovider.release",
                tempFile
            )
        }
    }
}
