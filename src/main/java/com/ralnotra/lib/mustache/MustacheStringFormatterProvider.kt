/*
 * Renders a Mustache template string, filling its tags from a MustacheData value.
 */
package com.ralnotra.lib.mustache

import com.ralnotra.lib.mustache.models.MustacheData

interface MustacheStringFormatterProvider {
    fun renderStringTemplateWithData(
        template: String,
        data: MustacheData
    ): String
}
