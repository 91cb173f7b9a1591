/*
 * Reads one promotion element into the shared PromotionBuilder, chosen by the name of the element
 * the holder's parser is on. The name is taken from content.parser, but readElement reads from the
 * parser given to the constructor. Each match gets a PromotionElementReader built on the same
 * builder with its own number. Variant 0 handles setItemPrice, setSaleDiscount and replaceItem,
 * and every other variant handles productSet and saleAmount.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import app.gmal.mop.plexure.promotion.PromotionBuilder
import app.gmal.mop.plexure.promotion.PromotionXmlParserAndroid
import app.gmal.mop.plexure.promotion.XmlElements
import app.gmal.mop.plexure.promotion.readElement
import org.xmlpull.v1.XmlPullParser

public final class PromotionContentHandler(
    android: PromotionXmlParserAndroid,
    val parser: XmlPullParser,
    val builder: PromotionBuilder,
    val variant: Int,
) : (XmlParserHolder) -> Unit {
    override fun invoke(content: XmlParserHolder) {
        val name: String = content.parser.name
        // Any element whose name matches none of the chosen variant's constants is skipped without
        // reading or error.
        when (variant) {
            0 -> {
                if (name == XmlElements.setItemPrice) {
                    readElement(parser, XmlElements.setItemPrice, PromotionElementReader(builder, 10))
                } else {
                    if (name == XmlElements.setSaleDiscount) {
                        readElement(
                            parser,
                            XmlElements.setSaleDiscount,
                            PromotionElementReader(builder, 0)
                        )
                    } else {
                        if (name == XmlElements.replaceItem) {
                            readElement(
                                parser,
                                XmlElements.replaceItem,
                                PromotionElementReader(builder, 1)
                            )
                        }
                    }
                }
            }

            else -> {
                if (name == XmlElements.productSet) {
                    readElement(parser, XmlElements.productSet, PromotionElementReader(builder, 8))
                } else {
                    if (name == XmlElements.saleAmount) {
                        readElement(parser, XmlElements.saleAmount, PromotionElementReader(builder, 9))
                    }
                }
            }

        }
    }
}
