/*
 * Reads nested XML through one shared XmlPullParser. readElement runs a block against the
 * attributes at the current position, and readChildren pulls events until an end tag, handing each
 * start tag to a child reader over the same parser.
 */
package com

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class XmlBlockReader(val parser: XmlPullParser) {
    var finished = false

    fun readElement(
        attributes: XmlAttributeReader.() -> Unit
    ) {
        XmlAttributeReader(parser).attributes()
    }

    // Hands every child start tag to the block until the closing tag is reached.
    @Throws(IOException::class, XmlPullParserException::class)
    fun readChildren(
        child: XmlChildReader.() -> Unit
    ) {
        while(true) {
            when(parser.next()) {
                // The child block must consume its own element, because otherwise that element's
                // end tag stops this loop early.
                XmlPullParser.START_TAG -> XmlChildReader(parser).child()
                XmlPullParser.END_TAG -> break
            }
        }
        // Set only after a normal return; a thrown parse error leaves it false.
        finished = true
    }
}
