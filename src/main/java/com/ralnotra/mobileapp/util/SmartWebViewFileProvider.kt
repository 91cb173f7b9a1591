package com.ralnotra.mobileapp.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.ralnotra.mobileapp.R
import java.io.File
import java.io.IOException

/**
 * R.xml.file_paths must cover the wv_uploads cache directory, or getUriForFile throws
 * IllegalArgumentException.
 */
class SmartWebViewFileProvider : FileProvider(R.xml.file_paths) {
    companion object {
        @Throws(IOException::class)
        fun getImageUri(context: Context): Uri {
            // Uploads are kept in a dedicated cache subdirectory
            val cachePath: File = File(context.cacheDir, "wv_uploads")
            // The result is ignored; if the directory is missing, createTempFile throws
            // IOException.
            cachePath.mkdirs() // Ensure the directory exists

            // Create an empty temp image file
            val tempImageFile: File = File.createTempFile("wv_", ".jpg", cachePath)

            // Wrap the File in a FileProvider URI
            val CURRENT: String = "mcdonalds.smartwebview.fileprovider.release"
            // The authority must match this provider's manifest entry.
            val uri: Uri =
                getUriForFile(context, CURRENT, tempImageFile)
            return uri
        }
    }
}
