/*
 * Adapts an Offer to the OffersModelWrapper interface so offer screens can read it as a generic
 * offer model. Most getters pass straight through to the wrapped Offer, while several derive
 * values from its string tags: animation, claim type, hidden expiry and unregistered redemption.
 * The title and body are rendered through MustacheRenderer once, when the object is built, and are
 * cached. The two setters write through to the wrapped Offer, so every holder of that Offer sees
 * the change.
 */
package mcdonalds.dataprovider.vmob.offer.model;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.offer.model.Offer;

import com.AnimationTagUtils;
import com.RemoteConfig;
import com.MigrationTypes;
import com.NewsAnimationType;
import com.LottieAnimationModel;
import com.Strings;
import com.MustacheRenderer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import mcdonalds.dataprovider.general.model.WeekDays;
import mcdonalds.dataprovider.offers.model.OffersModelWrapper;

public class VMobOfferWrapper implements OffersModelWrapper {
    /**
     * Wrapped offer shared with callers of getVMobOffer; the setters mutate it directly rather
     * than keeping a local copy.
     */
    private Offer offerWrapper;

    private boolean redeeming;

    /**
     * Rendered once in the constructor, so later edits to the Offer's title are not reflected
     * here.
     */
    private String mustacheOfferTitle;

    private String mustacheOfferBody;

    /**
     * Defaults to a wrapper that is not marked as redeeming.
     */
    public VMobOfferWrapper(final Offer offerWrapper) {
        this(offerWrapper, false);
    }

    @Override
    public String getAltImageUrl(final int size) {
        return offerWrapper.getAlternativeImageUrl(size, size, ImageFormat.JPEG);
    }

    @Override
    public NewsAnimationType getAnimation() {
        // Returns the first of the leading animation types whose tag is present, in enum
        // declaration order, or null when none matches.
        final NewsAnimationType[] types = NewsAnimationType.values();
        // Only the first two animation types are checked
        for (int i = 0; i < 2; i++) {
            final NewsAnimationType type = types[i];
            if (offerWrapper.getTags().contains(type.tag)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public List<WeekDays> getAvailableDays() {
        // Seven or more entries are read as every day being available and yield null instead of a
        // list.
        if (offerWrapper.getDaysOfWeekAvailable().size() >= 7) {
            return null;
        }
        // The set drops duplicate day numbers, and values outside 0 to 6 match no case and are
        // silently ignored.
        final HashSet<WeekDays> weekDays = new HashSet<>();
        // Days are numbered from 0 (Sunday) to 6 (Saturday)
        for (Integer ofWeek : offerWrapper.getDaysOfWeekAvailable()) {
            switch (ofWeek.intValue()) {
                case 1:
                    weekDays.add(WeekDays.Monday);
                    break;
                case 2:
                    weekDays.add(WeekDays.Tuesday);
                    break;
                case 3:
                    weekDays.add(WeekDays.Wednesday);
                    break;
                case 4:
                    weekDays.add(WeekDays.Thursday);
                    break;
                case 5:
                    weekDays.add(WeekDays.Friday);
                    break;
                case 6:
                    weekDays.add(WeekDays.Saturday);
                    break;
                case 0:
                    weekDays.add(WeekDays.Sunday);
                    break;
            }
        }
        final List<WeekDays> list = new ArrayList<>();
        list.addAll(weekDays);
        // Sorts by WeekDays declaration order, so the result does not depend on the order the
        // offer supplied its days.
        Collections.sort(list, new Comparator<WeekDays>() {
            @Override
            public int compare(WeekDays day1, WeekDays day2) {
                if (day1.ordinal() < day2.ordinal()) {
                    return -1;
                }
                if (day1.ordinal() > day2.ordinal()) {
                    return 1;
                }
                return 0;
            }
        });
        return list;
    }

    @Override
    public String getBody() {
        return mustacheOfferBody;
    }

    @Override
    public MigrationTypes.ClaimType getClaimType() {
        // Tags are scanned in order and the first recognised claim tag wins; null tags are
        // skipped, and no match falls back to the default claim type.
        for (final String tag : offerWrapper.getTags()) {
            if (tag != null) {
                switch (tag) {
                    case "show_and_go":
                        return MigrationTypes.ClaimType.SHOW_AND_GO;

                    case "scan_and_go_qr":
                        return MigrationTypes.ClaimType.SCAN_AND_GO_QR;

                    case "scan_and_go_bar_code":
                        return MigrationTypes.ClaimType.SCAN_AND_GO_BAR_CODE;

                    case "scan_and_go_numeric":
                        return MigrationTypes.ClaimType.SCAN_AND_GO_NUMERIC_CODE;
                }
            }
        }
        return MigrationTypes.getDefaultClaimType();
    }

    @Override
    public Date getDailyEndTime() {
        if (offerWrapper.getDailyEndTime() != null) {
            // The stored value is minutes since midnight, for example 810 becomes hour 13 and
            // minute 30. The date part and the seconds are taken from the current moment.
            final Calendar calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, offerWrapper.getDailyEndTime() / 60);
            calendar.set(Calendar.MINUTE, offerWrapper.getDailyEndTime() % 60);
            return calendar.getTime();
        }
        return null;
    }

    @Override
    public Date getDailyStartTime() {
        if (offerWrapper.getDailyStartTime() != null) {
            // Same minutes-since-midnight conversion as getDailyEndTime, for example 45 gives
            // 00:45 today.
            final Calendar calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, offerWrapper.getDailyStartTime() / 60);
            calendar.set(Calendar.MINUTE, offerWrapper.getDailyStartTime() % 60);
            return calendar.getTime();
        }
        return null;
    }

    @Override
    public Date getExpiresDate() {
        // The hide_expire_date tag suppresses the expiry date, and the end date is not converted
        // at all.
        if (hideExpireDate()) {
            return null;
        }
        return AnimationTagUtils.toDate(offerWrapper.getEndDate());
    }

    @Override
    public String getId() {
        // Turns the offer's id into its text form for the interface's String id.
        return Strings.newStringBuilder("").append(offerWrapper.getId()).toString();
    }

    @Override
    public String getImageDescription() {
        return offerWrapper.getImageDescription();
    }

    @Override
    public String getImageUrl(final int size) {
        return offerWrapper.getImageUrl(size, size, ImageFormat.JPEG);
    }

    @Override
    public LottieAnimationModel getLottieAnimation() {
        return AnimationTagUtils.getLottieAnimation(offerWrapper.getTags());
    }

    @Override
    public int getRedemptionCount() {
        return offerWrapper.getRedemptionCount();
    }

    @Override
    public int getRespawnDayLeft() {
        return offerWrapper.getRespawnDaysNumber();
    }

    @Override
    public String getTermsAndConditionsUrl() {
        return getVMobOffer().getTermsAndConditions();
    }

    @Override
    public String getTitle() {
        return mustacheOfferTitle;
    }

    public Offer getVMobOffer() {
        return offerWrapper;
    }

    @Override
    public int getWeight() {
        return offerWrapper.getWeight();
    }

    @Override
    public boolean hasAnimation() {
        // Same scan as getAnimation, returning whether any of the leading animation types matched.
        final NewsAnimationType[] types = NewsAnimationType.values();
        // Only the first two animation types are checked
        for (int i = 0; i < 2; i++) {
            final NewsAnimationType type = types[i];
            if (offerWrapper.getTags().contains(type.tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasLottieAnimation() {
        return AnimationTagUtils.hasLottieAnimation(offerWrapper.getTags());
    }

    public boolean hideExpireDate() {
        // Null tags are skipped so the equals call cannot fail on them.
        for (String tag : offerWrapper.getTags()) {
            if (tag != null) {
                if (tag.equals("hide_expire_date")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isActive() {
        return offerWrapper.isActive();
    }

    @Override
    public boolean isLoyaltyCardReward() {
        return offerWrapper.isReward();
    }

    @Override
    public boolean isRedeeming() {
        return redeeming;
    }

    @Override
    public boolean isRespawnable() {
        return offerWrapper.isRespawning();
    }

    @Override
    public boolean isUnregisterRedemption() {
        // The unregister_redeemable tag only counts while the offers.enableUnregisterRedemption
        // remote flag is on; with the flag off the result is always false.
        if (RemoteConfig.getInstance().getBoolean("offers.enableUnregisterRedemption")) {
            for (String tag : offerWrapper.getTags()) {
                if (tag != null) {
                    if (tag.equals("unregister_redeemable")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void setIsActive(final boolean isActive) {
        offerWrapper.setActive(isActive);
    }

    @Override
    public void setRedemptionCount(final int count) {
        offerWrapper.setRedemptionCount(count);
    }

    public VMobOfferWrapper(final Offer offerWrapper, final boolean isRedeeming) {
        this.offerWrapper = offerWrapper;
        this.redeeming = isRedeeming;
		// The offer field must be assigned before these renders, since both read from it.
		this.mustacheOfferTitle = MustacheRenderer.getInstance().render(this.offerWrapper.getTitle());
		this.mustacheOfferBody = MustacheRenderer.getInstance().render(this.offerWrapper.getDescription());
    }
}
