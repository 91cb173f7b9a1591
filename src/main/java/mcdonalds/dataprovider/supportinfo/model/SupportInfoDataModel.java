/*
 * Read-only view of one support entry: its kind, title, text and URL, with five possible kinds.
 */
package mcdonalds.dataprovider.supportinfo.model;

public interface SupportInfoDataModel {
    SupportType getType();
    String getTitle();
    String getText();
    String getUrl();

    enum SupportType {
        MARKET_SUPPORT,
        COPY_CLIPBOARD,
        SEND_EMAIL,
        USER_INFO,
        DIVIDING_LINE;
    }
}
