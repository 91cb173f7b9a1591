/*
 * Callback used while pulling a promotion out of XML, with kind picking the step. Kind 0 reads the
 * element's attributes into the builder and hands each child to a kind 1 reader. Kind 1 routes
 * conditions and actions children to their own readers and skips any other element whole. Kinds 2
 * and above pass each child to a PromotionContentHandler: mode 0 for actions, mode 1 otherwise.
 */
package com

import app.gmal.mop.plexure.promotion.PromotionBuilder
import app.gmal.mop.plexure.promotion.PromotionXmlParserAndroid
import app.gmal.mop.plexure.promotion.XmlElements
import app.gmal.mop.plexure.promotion.readElement
import org.xmlpull.v1.XmlPullParser

class PromotionElementReader(
   @JvmField val promotionParser: PromotionXmlParserAndroid,
   @JvmField val parser: XmlPullParser,
   @JvmField val builder: PromotionBuilder,
   @JvmField val kind: Int
) : Function1<Any?, Unit> {
   /**
    * Takes its arguments in another order and always starts at kind 0.
    */
   constructor(builder: PromotionBuilder, promotionParser: PromotionXmlParserAndroid, parser: XmlPullParser) :
      this(promotionParser, parser, builder, 0)

   override operator fun invoke(receiver: Any?) {
      when (this.kind) {
         0 -> {
            val reader: XmlBlockReader = receiver as XmlBlockReader;
            reader.readAttributes(PromotionElementLambda(this.builder, 7));
            reader.readChildren(PromotionElementReader(this.promotionParser, this.parser, this.builder, 1));
         }
         1 -> {
            val holder: XmlParserHolder = receiver as XmlParserHolder;
            val name: String = holder.parser.name;
            val elements: XmlElements = XmlElements;
            // Tag names are compared with the names held by XmlElements; anything else is skipped.
            if (name == elements.conditions) {
               this.parser.readElement(
                  elements.conditions,
                  PromotionElementReader(this.promotionParser, this.parser, this.builder, 3)
               );
            } else if (name == elements.actions) {
               this.parser.readElement(
                  elements.actions,
                  PromotionElementReader(this.promotionParser, this.parser, this.builder, 2)
               );
            } else {
               // skip the unknown element together with all of its children
               val skipped: XmlPullParser = holder.parser;
               // Skipping must start on a start tag (event type 2); any other position raises
               // IllegalStateException.
               if (skipped.eventType != 2) {
                  throw IllegalStateException();
               }

               // Depth counts open tags: start tags raise it and end tags (3) lower it, so the
               // loop stops on the end tag matching the first element; for <a><b/></a> the depth
               // goes 1, 2, 1, 0.
               var depth: Int = 1;

               while (depth != 0) {
                  when (skipped.next()) {
                     2 -> depth++
                     3 -> depth--
                     else -> {
                     }
                  }
               }
            }
         }
         // Actions children get handler mode 0; the else branch, reached from conditions as kind
         // 3, uses mode 1.
         2 -> (receiver as XmlBlockReader).readChildren(PromotionContentHandler(this.promotionParser, this.parser, this.builder, 0))
         else -> (receiver as XmlBlockReader).readChildren(PromotionContentHandler(this.promotionParser, this.parser, this.builder, 1))
      }
   }
}
