package com

import androidx.compose.ui.platform.noLocalProvidedFor

/**
 * Default for LocalFontFamilyResolver: fails because no value was provided.
 */
internal object NoLocalFontFamilyResolver : () -> Nothing {
    /**
     * The return type is Nothing, so this always throws and a missing provider shows up at once.
     */
    override fun invoke(): Nothing = noLocalProvidedFor("LocalFontFamilyResolver")
}
