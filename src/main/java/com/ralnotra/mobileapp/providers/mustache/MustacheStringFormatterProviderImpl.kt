/*
 * Renders Mustache templates with JMustache against the data's map form.
 */
package com.ralnotra.mobileapp.providers.mustache

import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.mustache.models.MustacheData
import com.samskivert.mustache.Mustache

class MustacheStringFormatterProviderImpl : MustacheStringFormatterProvider {

    override fun renderStringTemplateWithData(
        template: String,
        data: MustacheData,
    ): String {
        // Missing variables render as empty text, and any compile or execute failure returns the
        // template unchanged; for example, an unclosed tag yields the raw input.
        return runCatching {
            Mustache.compiler()
                .defaultValue("")
                .compile(template)
                .execute(data.toMap())
        }.getOrDefault(
            template,
        )
    }
}
