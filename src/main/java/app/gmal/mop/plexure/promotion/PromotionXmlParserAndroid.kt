package app.gmal.mop.plexure.promotion

import android.util.Xml
import com.PromotionElementReader
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import com.ElementReader

fun PromotionXmlParser(): PromotionXmlParser {
    return PromotionXmlParserAndroid()
}

class PromotionXmlParserAndroid : PromotionXmlParser {
    override fun parse(text: String): Promotion {
        return StringReader(text).use { input ->
            val parser = Xml.newPullParser()
            // Element names are matched with any prefix kept as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(input)
            // Skips whitespace to the root start tag and throws on other content.
            parser.nextTag();
            val builder = PromotionBuilder()
            parser.readElement(XmlElements.promotion, PromotionElementReader(builder, this, parser))
            builder.build()
        }
    }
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
