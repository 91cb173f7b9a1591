/*
 * Describes one support entry: its broad kind in SupportType, a finer category in ItemType, and
 * its text, title and url.
 */
package mcdonalds.dataprovider.supportinfo.model

interface SupportDataModel {
    val type: SupportType
    val itemType: ItemType
    /**
     * Only text is nullable; title and url are typed as non-null strings.
     */
    val text: String?
    val title: String
    val url: String

    enum class SupportType {
        MARKET_SUPPORT,
        COPY_CLIPBOARD,
        SEND_EMAIL,
        USER_INFO,
        DIVIDING_LINE,
        HEADER
    }
    enum class ItemType {
        OS,
        APP_VERSION,
        STATUS,
        MARKET,
        LANGUAGE,
        PHONE_MODEL,
        USER_NAME,
        CONNECTION,
        SUPPORT_ID,
        COPY_CLIPBOARD,
        MARKET_SUPPORT,
        DIVIDER,
        SUPPORT_HEADER,
        TECHNICAL_DETAILS_HEADER}
}
