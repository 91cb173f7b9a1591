package app.gmal.mop.text

/** May be used to define a [String] that might be formatted with arguments.
 *
 * It might have any number of placeholders, which shall be surrounded by curly brackets {} and
 * might contain any combination of letters and digits.
 *
 * Examples:
 *  "Template with a placeholder {placeName}, where some value might be used."
 *  "Template with a more complicated placeholder {placeName4}, where [someValue] might be used."
 *
 *  In order to format the template use one of the [format] methods.
 *
 *  Examples:
 *
 *  template.format("level1", "level2") - inject two values by their group index.
 *
 *  val groupValues = listOf(1, 2)
 *  template.format(groupValues) - inject the values you have in a list/array.
 *
 *  val groupValues = mapOf("group1" to 1, "group2" to 2)
 *  template.format(groupValues) - inject the values you have in a group map.
 *
 */
@Deprecated(message = "Not in use anymore")
internal class StringTemplate(
    private val components: List<StringTemplateComponent>,
) {
    /**
     * A string without any placeholder becomes a single constant.
     */
    constructor(string: String) : this(parseStringTemplateComponents(string))

    /**
     * Components are appended in template order, and the block runs once for each placeholder,
     * repeats included. Its result is appended through toString.
     */
    fun format(block: (StringTemplateComponent.Placeholder) -> Any): String = buildString {
        for (component in components) {
            when (component) {
                is StringTemplateComponent.Constant -> {
                    append(component.value)
                }

                is StringTemplateComponent.Placeholder -> {
                    append(block(component))
                }
            }
        }
    }

    /**
     * Keeps the template order and any duplicate placeholders. Constants are dropped.
     */
    val placeholders: List<StringTemplateComponent.Placeholder>
        get() = components.mapNotNull { component ->
            when (component) {
                is StringTemplateComponent.Constant -> null
                is StringTemplateComponent.Placeholder -> component
            }
        }
}
