/*
 * Reads child elements from a shared XmlPullParser, either as text-only elements or by skipping
 * them whole.
 */
package app.gmal.mop.plexure.promotion

import org.xmlpull.v1.XmlPullParser

class ContentReader(private val parser: XmlPullParser) {

    private fun readText(): String {
        // With no text, returns an empty string and leaves the parser on the event found instead,
        // such as the element's end tag.
        return if (parser.next() == XmlPullParser.TEXT) {
            val result = parser.text
            parser.nextTag()
            result
        } else {
            ""
        }
    }

    fun getElement(): String = parser.name

    fun readTextElement(element: String): String {
        parser.require(XmlPullParser.START_TAG, /*namespace=*/"", element)
        val content = readText()
        parser.require(XmlPullParser.END_TAG, "", element)
        return content
    }

    fun skip() {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts nesting, so for a nested a and b it goes 1, 2, 1, 0 and stops on a's END_TAG.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
