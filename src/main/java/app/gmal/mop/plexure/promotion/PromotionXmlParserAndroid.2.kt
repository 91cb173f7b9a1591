package app.gmal.mop.plexure.promotion

import com.ElementReader
import org.xmlpull.v1.XmlPullParser

actual fun PromotionXmlParser(): PromotionXmlParser {
    return PromotionXmlParserAndroid()
}

private fun XmlPullParser.readElement(name: String, block: (ElementReader) -> Unit) {
    // Throws unless the parser currently sits on the start tag named name.
    require(XmlPullParser.START_TAG, "", name)
    val reader = ElementReader(this)
    block(reader)
    // Read past any children the block did not consume
    if (!reader.consumed) {
        reader.forEachChild { }
    }
}
