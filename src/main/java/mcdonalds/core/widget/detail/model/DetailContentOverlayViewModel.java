/*
 * Holds the values an offer detail overlay shows and turns them into display strings: a daily
 * hours window, a list of available weekdays and a count of days left. Callers fill the fields
 * through setters. The three formatting getters read them back through the getters and the Context
 * given at construction. Each returns null when its input is missing, so the caller can leave that
 * part out.
 */
package mcdonalds.core.widget.detail.model;

import android.content.Context;

import com.ralnotra.quavaza.R;

import java.util.Date;
import java.util.List;

import mcdonalds.dataprovider.DateTimeConverter;
import mcdonalds.dataprovider.general.model.WeekDays;

public class DetailContentOverlayViewModel {
    private Date mDailyStartTime;
    private Date mDailyEndTime;
    private List<WeekDays> mAvailableDays;
    private boolean mAnimate = false;
    private String mTitle;
    private boolean mShowRegister;
    private int mDayLeft;
    private Context mContext;

    public DetailContentOverlayViewModel(Context context) {
        mContext = context;
    }

    /**
     * Returns the daily hours window, such as "09:00 - 17:30", not the weekdays. It needs both
     * start and end set; if either is null it returns null.
     */
    public String getFormattedAvailabilityDays() {
        if (getDailyStartTime() != null && getDailyEndTime() != null) {
            return DateTimeConverter.getAvailableTimeString(getDailyStartTime(), getDailyEndTime());
        }
        return null;
    }

    /**
     * Returns the weekday text built from the available days. It is null when the list is unset,
     * and the converter also returns null when the list holds seven or more entries.
     */
    public String getFormattedAvailabilityTime() {
        if (getAvailableDays() != null) {
            return DateTimeConverter.getAvailableWeekString(mContext, getAvailableDays(), false);
        }
        return null;
    }

    /**
     * For example, a dayLeft of 3 gives "3 " followed by the plural resource text chosen for
     * quantity 3. Zero gives null, while any other value, negative included, produces text.
     */
    public String getFormattedDaysLeft() {
        return getDayLeft() != 0 ? getDayLeft() + " " + mContext.getResources().getQuantityString(
            R.plurals.gmal_offer_detail_available_until, getDayLeft()) : null;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRegister(boolean showRegister) {
        mShowRegister = showRegister;
    }

    public boolean showRegister() {
        return mShowRegister;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Date getDailyStartTime() {
        return mDailyStartTime;
    }

    public void setDailyStartTime(Date dailyStartTime) {
        mDailyStartTime = dailyStartTime;
    }

    public Date getDailyEndTime() {
        return mDailyEndTime;
    }

    public void setDailyEndTime(Date dailyEndTime) {
        mDailyEndTime = dailyEndTime;
    }

    public int getDayLeft() {
        return mDayLeft;
    }

    public void setDayLeft(int dayLeft) {
        mDayLeft = dayLeft;
    }

    public List<WeekDays> getAvailableDays() {
        return mAvailableDays;
    }

    public void setAvailableDays(List<WeekDays> availableDays) {
        mAvailableDays = availableDays;
    }

    public boolean getAnimate() {
        return mAnimate;
    }

    public void setAnimate(boolean animate) {
        mAnimate = animate;
    }
}
