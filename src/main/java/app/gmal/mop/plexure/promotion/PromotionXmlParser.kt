/*
 * Turns promotion text into a Promotion through one parse method.
 */
package app.gmal.mop.plexure.promotion

interface PromotionXmlParser {
    fun parse(text: String): Promotion
}
