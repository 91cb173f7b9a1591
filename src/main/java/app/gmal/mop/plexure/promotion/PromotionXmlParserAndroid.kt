package app.gmal.mop.plexure.promotion

import android.util.Xml
import com.PromotionElementReader
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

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
