/*
 * Parses a named attribute's text as a Double; malformed text throws NumberFormatException.
 */
package app.gmal.mop.plexure.promotion

class DoubleAttribute(override val name: String) : XmlAttribute<Double>() {
    override fun valueOf(text: String): Double = text.toDouble()
}
