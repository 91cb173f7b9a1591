/*
 * Turns promotion XML into calls on one PromotionBuilder. An instance with a block index hands a
 * new instance with a leaf index to XmlBlockReader.readElement. That leaf instance later receives
 * an XmlAttributeReader, casts each attribute to its expected type and passes it to the builder.
 * Every instance in such a chain carries the same builder, so the order in which elements are read
 * decides the order of builder calls. Index 7 fills the promotion's own fields and works directly
 * on an attribute reader.
 */
package com

import app.gmal.mop.plexure.promotion.ProductSetConditionSort
import app.gmal.mop.plexure.promotion.PromotionBuilder
import app.gmal.mop.plexure.promotion.RedemptionMode
import app.gmal.mop.plexure.promotion.XmlAttributes

/**
 * Блоки разбора XML-описания промо-акции. Номер ветки выбирает действие:
 * ветки 0, 1, 8, 9 и else передают читателю блока другую ветку этого же класса,
 * остальные читают атрибуты и заполняют [PromotionBuilder].
 */
class PromotionElementLambda(
    val promotionBuilder: PromotionBuilder,
    val captureIndex: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // Block-to-leaf pairs are: 0 to 3 (sale discount), 1 to 6 (replace item), 8 to 4 (product
        // set), 9 to 5 (sale amount), and any other index to 2 (set item price). For example,
        // index 1 passes an instance with index 6 to readElement, and that instance later calls
        // addReplaceItemAction.
        when (this.captureIndex) {
            0-> {
                // The argument is cast to the reader type this branch expects; a reader of the
                // other kind fails the cast with ClassCastException.
                var xmlBlockReader1 = value as XmlBlockReader
                xmlBlockReader1.readElement(PromotionElementLambda(this.promotionBuilder, 3))
            }
            1-> {
                var xmlBlockReader2 = value as XmlBlockReader
                xmlBlockReader2.readElement(PromotionElementLambda(this.promotionBuilder, 6))
            }
            2-> {
                var xmlAttributeReader1 = value as XmlAttributeReader
                // Required attributes are cast to non-null types, so a null result fails the cast
                // instead of reaching the builder.
                var requireAttributeResult1 = xmlAttributeReader1.requireAttribute(XmlAttributes.setItemPriceItem) as String
                var requireAttributeResult2 = xmlAttributeReader1.requireAttribute(XmlAttributes.setItemPricePrice) as String
                // The discount limit may arrive as any Number and is widened to Double, so an
                // integer 5 becomes 5.0.
                var durationOfItemProcessing1 = (xmlAttributeReader1.requireAttribute(XmlAttributes.actionDiscountLimit) as Number).toDouble()
                promotionBuilder.addSetItemPriceAction(
                        requireAttributeResult1,
                        requireAttributeResult2,
                        durationOfItemProcessing1,
                    )
            }
            3-> {
                var xmlAttributeReader2 = value as XmlAttributeReader
                var requireAttributeResult3 = xmlAttributeReader2.requireAttribute(XmlAttributes.setSaleDiscountDiscount) as String
                // This is the same limit attribute that the set-item-price branch reads, so both
                // discount actions take their limit from one key.
                var durationOfItemProcessing2 = (xmlAttributeReader2.requireAttribute(XmlAttributes.actionDiscountLimit) as Number).toDouble()
                promotionBuilder.addSetSaleDiscountAction(
                        requireAttributeResult3,
                        durationOfItemProcessing2,
                    )
            }
            4-> {
                var xmlAttributeReader3 = value as XmlAttributeReader
                var requireAttributeResult4 = xmlAttributeReader3.requireAttribute(XmlAttributes.productSetCodes) as List<String>
                // Only the codes are required. Alias, quantity, eligible flag and sort come from
                // findAttribute and are cast to nullable types, so each may be passed on as null.
                promotionBuilder.addProductSetCondition(
                        requireAttributeResult4,
                        xmlAttributeReader3.findAttribute(XmlAttributes.productSetAlias) as String?,
                        xmlAttributeReader3.findAttribute(XmlAttributes.productSetQuantity) as Int?,
                        xmlAttributeReader3.findAttribute(XmlAttributes.productSetEligible) as Boolean?,
                        xmlAttributeReader3.findAttribute(XmlAttributes.productSetSort) as ProductSetConditionSort?,
                    )
            }
            5-> {
                var xmlAttributeReader4 = value as XmlAttributeReader
                var requireAttributeResult5 = xmlAttributeReader4.requireAttribute(XmlAttributes.saleAmountIncludeEligible) as Boolean
                var requireAttributeResult6 = xmlAttributeReader4.requireAttribute(XmlAttributes.saleAmountIncludeNonProduct) as Boolean
                var requireAttributeResult7 = xmlAttributeReader4.requireAttribute(XmlAttributes.saleAmountIncludePromotional) as Boolean
                // The minimum is widened to Double, for example 10 to 10.0. It is passed fourth,
                // between the promotional flag and the pre-tax flag, matching the builder's
                // argument order.
                var durationOfItemProcessing3 = (xmlAttributeReader4.requireAttribute(XmlAttributes.saleAmountMinimum) as Number).toDouble()
                var requireAttributeResult8 = xmlAttributeReader4.requireAttribute(XmlAttributes.saleAmountPreTaxValidation) as Boolean
                promotionBuilder.addSaleAmountCondition(
                        requireAttributeResult5,
                        requireAttributeResult6,
                        requireAttributeResult7,
                        durationOfItemProcessing3,
                        requireAttributeResult8,
                    )
            }
            6-> {
                var xmlAttributeReader5 = value as XmlAttributeReader
                var requireAttributeResult9 = xmlAttributeReader5.requireAttribute(XmlAttributes.replaceItemItem) as String
                // The code map is cast as a whole to Map<String, String> and passed along with the
                // item.
                var asMap = xmlAttributeReader5.requireAttribute(XmlAttributes.replaceItemCodeMap) as Map<String, String>
                promotionBuilder.addReplaceItemAction(
                        requireAttributeResult9,
                        asMap,
                    )
            }
            7-> {
                var xmlAttributeReader6 = value as XmlAttributeReader
                // The type, exclusive flag, id and redemption mode are required and are set in
                // this order before the optional flag.
                promotionBuilder.setType(
                        xmlAttributeReader6.requireAttribute(XmlAttributes.promotionType) as String,
                    )
                promotionBuilder.setExclusive(
                        xmlAttributeReader6.requireAttribute(XmlAttributes.promotionExclusive) as Boolean,
                    )
                promotionBuilder.setId(
                        xmlAttributeReader6.requireAttribute(XmlAttributes.promotionId) as String,
                    )
                promotionBuilder.setRedemptionMode(
                        xmlAttributeReader6.requireAttribute(XmlAttributes.promotionRedemptionMode) as RedemptionMode,
                    )
                // This is the only optional attribute in this branch, so the builder may receive
                // null here.
                promotionBuilder.setCountTowardsPromotionLimit(
                        xmlAttributeReader6.findAttribute(XmlAttributes.promotionCountTowardsPromotionLimit) as Boolean?,
                    )
            }
            8-> {
                var xmlBlockReader3 = value as XmlBlockReader
                xmlBlockReader3.readElement(PromotionElementLambda(this.promotionBuilder, 4))
            }
            9-> {
                var xmlBlockReader4 = value as XmlBlockReader
                xmlBlockReader4.readElement(PromotionElementLambda(this.promotionBuilder, 5))
            }
            else-> {
                // The else branch catches every index not listed above, so any unknown index acts
                // as a block reader that leads to the set-item-price branch.
                var xmlBlockReader5 = value as XmlBlockReader
                xmlBlockReader5.readElement(PromotionElementLambda(this.promotionBuilder, 2))
            }
        }
    }
}
