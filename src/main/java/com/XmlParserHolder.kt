/*
 * Carries one XmlPullParser as its only field.
 */
package com

import org.xmlpull.v1.XmlPullParser

internal class XmlParserHolder(
    val parser: XmlPullParser
)
