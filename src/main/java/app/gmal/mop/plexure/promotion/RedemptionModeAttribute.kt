/*
 * Turns attribute text into a RedemptionMode by upper-casing only its first character, so
 * "onTotal" becomes OnTotal; text that still matches no constant makes valueOf throw.
 */
package app.gmal.mop.plexure.promotion

class RedemptionModeAttribute(override val name: String) : XmlAttribute<RedemptionMode>() {
    override fun valueOf(text: String): RedemptionMode {
        return RedemptionMode.valueOf(text.replaceFirstChar { it.titlecase() })
    }
}
