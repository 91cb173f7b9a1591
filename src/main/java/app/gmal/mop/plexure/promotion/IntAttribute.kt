/*
 * Parses attribute text as an Int; "2.7" falls back through Double and truncates to 2.
 */
package app.gmal.mop.plexure.promotion

class IntAttribute(override val name: String) : XmlAttribute<Int>() {
    override fun valueOf(text: String): Int = text.toIntOrNull() ?: text.toDouble().toInt()
}
