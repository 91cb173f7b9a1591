/*
 * Carries one optional flag for searching redeemed offers, set through the nested Builder.
 */
package co.braviria.sdk.content.offer.model;

public class RedeemedOfferSearchCriteria {

    /**
     * The Builder creates its single criteria object up front, and create returns that same
     * instance on every call, so setter calls made after create still change criteria already
     * handed out.
     */
    public static class Builder {
        private final RedeemedOfferSearchCriteria mRedeemedOfferSearchCriteria;

        public Builder() {
            mRedeemedOfferSearchCriteria = new RedeemedOfferSearchCriteria();
        }

        public RedeemedOfferSearchCriteria create() {
            return mRedeemedOfferSearchCriteria;
        }

        public Builder setIgnoreStartEndDates(boolean isIgnoreStartEndDates) {
            mRedeemedOfferSearchCriteria.mIgnoreStartEndDates = isIgnoreStartEndDates;
            return this;
        }
    }

    /**
     * This boxed Boolean stays null until setIgnoreStartEndDates is called, so unboxing
     * isIgnoreStartEndDates into a boolean then throws a NullPointerException.
     */
    private Boolean mIgnoreStartEndDates;

    public Boolean isIgnoreStartEndDates() {
        return mIgnoreStartEndDates;
    }
}
