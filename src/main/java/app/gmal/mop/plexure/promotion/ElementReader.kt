/*
 * Walks one element of a shared XmlPullParser, passing its attributes and each child start tag to
 * reader blocks.
 */
package app.gmal.mop.plexure.promotion

import org.xmlpull.v1.XmlPullParser

class ElementReader(private val parser: XmlPullParser) {
    var isContentRead = false

    fun attributes(block: AttributeReader.() -> Unit) {
        AttributeReader(parser).block()
    }

    fun content(block: ContentReader.() -> Unit) {
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // The block must consume the child through its end tag, or that END_TAG ends the loop
            // early.
            ContentReader(parser).block()
        }
        isContentRead = true
    }
}
