package app.gmal.mop.plexure.promotion

import android.util.Xml
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun PromotionXmlParser(): PromotionXmlParser {
    return PromotionXmlParserAndroid()
}

/**
 * Reads a promotion document with the platform pull parser:
 * ```xml
 * <Promotion type="BOGO" exclusive="true" id="1" redemptionMode="...">
 *   <Conditions><ProductSet codes="1|2" qty="1"/><SaleAmount .../></Conditions>
 *   <Actions><SetItemPrice item="..." price="..." discountLimit="..."/></Actions>
 * </Promotion>
 * ```
 * Unknown elements are skipped together with their children. A missing required attribute throws
 * XmlPullParserException, and so does an unknown promotion type when the builder builds.
 */
class PromotionXmlParserAndroid : PromotionXmlParser {
    override fun parse(text: String): Promotion {
        return StringReader(text).use { input ->
            val parser = Xml.newPullParser()
            // Element names are matched with any prefix kept as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(input)
            // Skips whitespace to the root start tag and throws on other content.
            parser.nextTag()
            val builder = PromotionBuilder()
            parser.readPromotion(builder)
            builder.build()
        }
    }

    private fun XmlPullParser.readPromotion(builder: PromotionBuilder) {
        // The setters run in this order; only the count-towards-limit attribute is optional.
        readElement(XmlElements.promotion, attributes = {
            builder.type = requireAttribute(XmlAttributes.promotionType)
            builder.exclusive = requireAttribute(XmlAttributes.promotionExclusive)
            builder.id = requireAttribute(XmlAttributes.promotionId)
            builder.redemptionMode = requireAttribute(XmlAttributes.promotionRedemptionMode)
            builder.countTowardsPromotionLimit = findAttribute(XmlAttributes.promotionCountTowardsPromotionLimit)
        }) { name ->
            when (name) {
                XmlElements.conditions -> readElement(XmlElements.conditions) { readCondition(it, builder) }
                XmlElements.actions -> readElement(XmlElements.actions) { readAction(it, builder) }
                else -> skipElement()
            }
        }
    }

    private fun XmlPullParser.readCondition(name: String, builder: PromotionBuilder) {
        when (name) {
            XmlElements.productSet -> readElement(XmlElements.productSet, attributes = {
                builder.addProductSetCondition(
                    requireAttribute(XmlAttributes.productSetCodes),
                    findAttribute(XmlAttributes.productSetAlias),
                    findAttribute(XmlAttributes.productSetQuantity),
                    findAttribute(XmlAttributes.productSetEligible),
                    findAttribute(XmlAttributes.productSetSort),
                )
            })

            XmlElements.saleAmount -> readElement(XmlElements.saleAmount, attributes = {
                builder.addSaleAmountCondition(
                    requireAttribute(XmlAttributes.saleAmountIncludeEligible),
                    requireAttribute(XmlAttributes.saleAmountIncludeNonProduct),
                    requireAttribute(XmlAttributes.saleAmountIncludePromotional),
                    requireAttribute(XmlAttributes.saleAmountMinimum),
                    requireAttribute(XmlAttributes.saleAmountPreTaxValidation),
                )
            })

            else -> skipElement()
        }
    }

    private fun XmlPullParser.readAction(name: String, builder: PromotionBuilder) {
        when (name) {
            XmlElements.setItemPrice -> readElement(XmlElements.setItemPrice, attributes = {
                builder.addSetItemPriceAction(
                    requireAttribute(XmlAttributes.setItemPriceItem),
                    requireAttribute(XmlAttributes.setItemPricePrice),
                    requireAttribute(XmlAttributes.actionDiscountLimit),
                )
            })

            XmlElements.setSaleDiscount -> readElement(XmlElements.setSaleDiscount, attributes = {
                builder.addSetSaleDiscountAction(
                    requireAttribute(XmlAttributes.setSaleDiscountDiscount),
                    requireAttribute(XmlAttributes.actionDiscountLimit),
                )
            })

            XmlElements.replaceItem -> readElement(XmlElements.replaceItem, attributes = {
                builder.addReplaceItemAction(
                    requireAttribute(XmlAttributes.replaceItemItem),
                    requireAttribute(XmlAttributes.replaceItemCodeMap),
                )
            })

            else -> skipElement()
        }
    }
}

/**
 * Reads the element the parser sits on: its attributes first, then each child start tag in turn,
 * which the child block must read to its end tag. Returns on the element's own end tag.
 */
private fun XmlPullParser.readElement(
    name: String,
    attributes: XmlPullParser.() -> Unit = {},
    child: XmlPullParser.(name: String) -> Unit = { skipElement() },
) {
    // Throws unless the parser currently sits on the start tag named name.
    require(XmlPullParser.START_TAG, null, name)
    attributes()
    while (true) {
        when (next()) {
            XmlPullParser.START_TAG -> child(this.name)
            XmlPullParser.END_TAG -> return
            XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("Unexpected end of document in <$name>")
        }
    }
}

/**
 * Skips the element the parser sits on together with all of its children: each start tag adds one
 * to the depth and each end tag removes one, so <a><b/></a> goes 1, 2, 1, 0.
 */
private fun XmlPullParser.skipElement() {
    check(eventType == XmlPullParser.START_TAG)
    var depth = 1
    while (depth != 0) {
        when (next()) {
            XmlPullParser.START_TAG -> depth++
            XmlPullParser.END_TAG -> depth--
            XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("Unexpected end of document")
        }
    }
}

private fun <T : Any> XmlPullParser.findAttribute(attribute: XmlAttribute<T>): T? =
    getAttributeValue(null, attribute.name)?.let { attribute.valueOf(it) }

private fun <T : Any> XmlPullParser.requireAttribute(attribute: XmlAttribute<T>): T =
    findAttribute(attribute) ?: throw XmlPullParserException("Missing attribute ${attribute.name}")
