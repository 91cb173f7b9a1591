package com.ralnotra.mobileapp.redesign.util

import androidx.core.content.FileProvider
import com.ralnotra.mobileapp.R

/**
 * File provider for the smart web view.
 */
class SmartWebViewFileProvider : FileProvider(R.xml.file_paths) {
    /**
     * The paths this provider may share come from R.xml.file_paths, which is passed to
     * FileProvider.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
