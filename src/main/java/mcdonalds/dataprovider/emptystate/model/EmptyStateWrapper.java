package mcdonalds.dataprovider.emptystate.model;

import mcdonalds.dataprovider.general.model.ContentModelWrapper;

/**
 * Content for an empty state. It adds an id and a link URL to the shared content fields.
 */
public interface EmptyStateWrapper extends ContentModelWrapper {

    /**
     * get the ID for the promotion
     *
     * @return the ID
     */
    String getId();

    /**
     * Get the URL of the wrapper Link
     *
     * @return the Link URL
     */
    String getLinkUrl();

}
