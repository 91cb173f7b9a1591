/*
 * String-valued XmlAttribute whose valueOf returns the given text unchanged.
 */
package app.gmal.mop.plexure.promotion

class StringAttribute(
    override val name: String,
) : XmlAttribute<String>() {
    override fun valueOf(text: String) = text
}
