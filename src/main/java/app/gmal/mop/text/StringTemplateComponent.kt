/*
 * A template is split into literal text runs and named placeholders, and a placeholder prints back
 * as {name}.
 */
package app.gmal.mop.text

internal sealed class StringTemplateComponent {
    data class Constant(val value: String) : StringTemplateComponent()
    data class Placeholder(val name: String) : StringTemplateComponent() {
        override fun toString(): String = "{$name}"
    }
}
