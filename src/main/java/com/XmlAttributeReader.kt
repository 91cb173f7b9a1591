/*
 * Reads an attribute without a namespace from the XmlPullParser's current tag and converts it with
 * XmlAttribute.valueOf. findAttribute returns null when the attribute is absent, and
 * requireAttribute turns any null from it into an IllegalArgumentException.
 */
package com

import app.gmal.mop.plexure.promotion.XmlAttribute
import org.xmlpull.v1.XmlPullParser

class XmlAttributeReader(val parser: XmlPullParser) {

    fun requireAttribute(attribute: XmlAttribute): Any {
        // The message names the attribute but not its raw value.
        return findAttribute(attribute) ?: throw IllegalArgumentException(
            "Illegal argument type for attribute " + attribute.name
        )
    }

    fun findAttribute(attribute: XmlAttribute): Any? {
        val attributeName = attribute.name
        // A missing attribute returns null before valueOf is called.
        val attributeValue = parser.getAttributeValue(null, attributeName) ?: return null
        return attribute.valueOf(attributeValue)
    }
}
