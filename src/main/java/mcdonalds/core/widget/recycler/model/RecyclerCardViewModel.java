/*
 * Base for card rows in a recycler list; it wraps one content model and forwards title, body,
 * image, image description and animation lookups to it. Subclasses supply the weekdays, daily
 * hours and points figures. They may also override the defaults, which mark a card active with no
 * clock, countdown, login requirement, stack or progress. mTransformations starts as null, and
 * getTransformations returns null until a subclass assigns it.
 */
package mcdonalds.core.widget.recycler.model;

import android.content.Context;

import java.util.Date;
import java.util.List;

import mcdonalds.dataprovider.general.model.ContentModelWrapper;
import mcdonalds.dataprovider.general.model.WeekDays;
import mcdonalds.dataprovider.resources.ApngAsset;
import mcdonalds.dataprovider.resources.LottieAnimation;

public abstract class RecyclerCardViewModel<T extends ContentModelWrapper> implements RecyclerViewModel {

    protected List<Object> mTransformations;
    private T mData;

    /**
     * The wrapped data must not be null, because every forwarding getter calls a method on it.
     */
    public RecyclerCardViewModel(T data) {
        this.mData = data;
    }

    public String getCardTtile() {
        return mData.getTitle();
    }

    public String getCardBody(Context context) {
        return mData.getBody();
    }

    public abstract List<WeekDays> getAvailableDays();

    public abstract Date getDailyStartTime();

    public abstract Date getDailyEndTime();

    public abstract int getPointsBalance();

    public abstract int getPointsRequired();

    public boolean hasAnimation() {
        return mData.hasAnimation();
    }

    public ApngAsset getAnimation() {
        return mData.getAnimation();
    }

    public boolean hasLottieAnimation() {
        return mData.hasLottieAnimation();
    }

    public LottieAnimation getLottieAnimation() {
        return mData.getLottieAnimation();
    }

    /**
     * Passes the aspect ratio index straight to the wrapped model, which picks the image URL for
     * it.
     */
    public String getCardImageUrl(int aspekRatioIndex) {
        return mData.getImageUrl(aspekRatioIndex);
    }

    public List<Object> getTransformations() {
        return mTransformations;
    }

    public boolean isActive() {
        return true;
    }

    public boolean isShowingClock() {
        return false;
    }

    public int getCountDownDayCount() {
        return 0;
    }

    public String getImageContentDescription() {
        return mData.getImageDescription();
    }

    public boolean requireLogin() {
        return false;
    }

    public boolean showStack() {
        return false;
    }

    public boolean showProgress() {
        return false;
    }
}
