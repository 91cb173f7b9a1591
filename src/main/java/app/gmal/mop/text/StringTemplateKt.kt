/*
 * Parses templates into constant and placeholder pieces and fills the placeholders from a
 * positional list or a name map. Parsing walks regex matches from left to right and turns the text
 * between matches into constants. Each format overload throws IllegalArgumentException when a
 * placeholder cannot be resolved.
 */
package app.gmal.mop.text

/**
 * Matches one or more ASCII letters or digits inside braces, so "{}" or "{a-b}" stays literal
 * text.
 */
private val placeholderRegex = "\\{([\\da-zA-Z]+)\\}".toRegex()

internal fun StringTemplate.format(vararg values: Any): String =
    format(values.toList())

/**
 * Names are read as zero-based indices, so "{1}" with values [a, b] yields b. The regex allows no
 * minus sign, so an index is never negative.
 */
internal fun StringTemplate.format(values: List<Any>): String = format { placeholder ->
    val index = placeholder.name.toIntOrNull() ?: throw IllegalArgumentException(
        "Unable to parse name to integer so index can't be retrieved. " +
            "Make sure the placeholders inside the string template are just consecutive digits. " +
            "Examples are like {0} or {5} include curly brackets, or try using a map instead."
    )
    values.getOrElse(index) {
        throw IllegalArgumentException("Missing key '${placeholder.name}'")
    }
}

internal fun StringTemplate.format(values: Map<String, Any>): String = format { placeholder ->
    values[placeholder.name] ?: throw IllegalArgumentException("Missing key '${placeholder.name}'")
}

@Suppress("LOCAL_VARIABLE_EARLY_DECLARATION")
internal fun parseStringTemplateComponents(template: String): List<StringTemplateComponent> {
    val result: MutableList<StringTemplateComponent> = mutableListOf()
    var offset = 0

    var match = placeholderRegex.find(template, offset)

    // A template with no placeholder becomes a single constant, even when the template is empty.
    if (match == null) {
        result.add(StringTemplateComponent.Constant(template))
        return result
    }

    while (match != null) {
        val firstNotMatched = match.range.first

        // Skips empty constants between adjacent placeholders, so "{a}{b}" yields just two
        // placeholders.
        if (offset != firstNotMatched) {
            val value = template.substring(offset, firstNotMatched)
            result.add(StringTemplateComponent.Constant(value))
        }

        val name = match.groups[1]?.value!!
        result.add(StringTemplateComponent.Placeholder(name))
        offset = match.range.last + 1
        match = placeholderRegex.find(template, offset)
    }

    if (offset != template.length) {
        val value = template.substring(offset)
        result.add(StringTemplateComponent.Constant(value))
    }

    return result
}
