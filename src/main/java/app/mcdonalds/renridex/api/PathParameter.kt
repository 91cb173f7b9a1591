/*
 * Base for named path placeholders, where toString wraps the name in braces, so the name "id"
 * prints as {id}.
 */
package app.mcdonalds.renridex.api

abstract class PathParameter(open val name: String) {
    override fun toString(): String = "{" + name + "}"
}
