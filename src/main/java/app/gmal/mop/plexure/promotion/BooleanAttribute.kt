/*
 * Reads a named attribute's text as a Boolean, true only for case-insensitive "true".
 */
package app.gmal.mop.plexure.promotion

class BooleanAttribute(override val name: String) : XmlAttribute<Boolean>() {
    override fun valueOf(text: String): Boolean = text.toBoolean()
}
