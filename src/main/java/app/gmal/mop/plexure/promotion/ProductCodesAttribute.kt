/*
 * Turns an XML attribute's pipe-separated text into a list of trimmed product codes.
 */
package app.gmal.mop.plexure.promotion

class ProductCodesAttribute(private val attributeName: String) :
    XmlAttribute<List<String>>() {
    /**
     * Returns the name given at construction, so one class can serve any attribute.
     */
    override val name: String get() = attributeName
    override fun valueOf(text: String): List<String> {
        // Example: " A |B" gives ["A", "B"]; empty parts between pipes are kept as empty strings.
        val result = text.split("|")
            .map { it.trim() }
        return result
    }
}
