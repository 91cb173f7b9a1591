/*
 * Describes an offer's content: images, availability by weekday and daily time window, expiry,
 * claim type, redemption and respawn counters, weight and several flags. Only the active state and
 * the redemption count are writable; every other member is read-only.
 */
package mcdonalds.dataprovider.offers.model;

import java.util.Date;
import java.util.List;

import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.general.model.ContentModelWrapper;
import mcdonalds.dataprovider.general.model.WeekDays;

public interface OffersModelWrapper extends ContentModelWrapper {

    String getAltImageUrl(int size);

    String getId();

    List<WeekDays> getAvailableDays();

    MarketConfiguration.ClaimType getClaimType();

    Date getDailyEndTime();

    Date getDailyStartTime();

    Date getExpiresDate();

    int getRedemptionCount();

    int getRespawnDayLeft();

    String getTermsAndConditionsUrl();

    int getWeight();

    boolean isActive();

    boolean isLoyaltyCardReward();

    boolean isRedeeming();

    boolean isRespawnable();

    boolean isUnregisterRedemption();

    void setIsActive(boolean active);

    void setRedemptionCount(int redemptionCount);
}
