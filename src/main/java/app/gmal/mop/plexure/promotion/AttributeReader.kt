/*
 * Reads attributes of the parser's current element, with no namespace, converted through each
 * XmlAttribute.
 */
package app.gmal.mop.plexure.promotion

import org.xmlpull.v1.XmlPullParser

class AttributeReader(private val parser: XmlPullParser) {

    fun <T> getAttributeValue(attribute: XmlAttribute<T>): T {
        // Throws whenever the lookup yields null, such as when the attribute is absent.
        return getAttributeValueOrNull(attribute) ?: throw IllegalArgumentException("Illegal argument type for attribute ${attribute.name}")
    }

    fun <T> getAttributeValueOrNull(attribute: XmlAttribute<T>) =
        parser.getAttributeValue(null, attribute.name)?.let { attribute.valueOf(it) }
}
