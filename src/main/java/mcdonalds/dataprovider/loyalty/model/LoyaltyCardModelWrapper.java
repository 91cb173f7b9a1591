/*
 * Read-only view of a loyalty card: its start, end and daily time window, current and last point
 * balances against the points required, reward details, and a picker image chosen by an integer
 * index.
 */
package mcdonalds.dataprovider.loyalty.model;

import java.util.Date;

import mcdonalds.dataprovider.general.model.ContentModelWrapper;

public interface LoyaltyCardModelWrapper extends ContentModelWrapper {
    Date getDailyEndTime();

    Date getDailyStartTime();

    Date getEndDate();

    int getLastPointBalance();

    String getLoyaltyCardInstanceId();

    String getPickerImage(int i);

    int getPointsBalance();

    int getPointsRequired();

    int getRewardSize();

    Date getStartDate();

    String getTermsAndConditionsUrl();

    boolean isRewardSelected();

    int weight();

    int getCardType();
}
