/*
 * Exposes a news item's id, link URL and whether to hide read-more.
 */
package mcdonalds.dataprovider.news.model;

import mcdonalds.dataprovider.general.model.ContentModelWrapper;

public interface NewsModelWrapper extends ContentModelWrapper {

    String getId();

    String getLinkUrl();

    boolean hideReadMore();
}
