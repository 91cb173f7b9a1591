/*
 * Merges autofill content types into one set; plus casts its argument to ContentTypeSet, so the
 * cast throws for any other kind.
 */
package com

import androidx.compose.ui.autofill.ContentType

class ContentTypeSet(
    val types: Set<ContentType>,
) : ContentType {
    override fun plus(type: ContentType): ContentType {
        val otherTypes = (type as ContentTypeSet).types
        return ContentTypeSet(types + otherTypes)
    }
}
