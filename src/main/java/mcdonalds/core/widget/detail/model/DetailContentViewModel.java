/*
 * Holds the content of an offer detail screen: title, body, image URL and description, optional
 * image transformations, an expiry date and click listeners for tutorial and terms links. Callers
 * set every value through setters. The only derived value is the expiry text, which combines a
 * string resource, the configured date format and a configuration flag. The Context passed at
 * construction serves that resource lookup.
 */
package mcdonalds.core.widget.detail.model;

import android.content.Context;
import android.view.View;

import com.ralnotra.quavaza.R;

import java.util.Date;
import java.util.List;

import mcdonalds.dataprovider.ConfigurationManager;
import mcdonalds.dataprovider.DateTimeConverter;

public class DetailContentViewModel {
    private Date mExpirationDate;
    private String mImageDescription;
    private String mImageUrl;
    /**
     * Being public, this list can be replaced directly as well as through its setter, and both
     * routes share the same reference.
     */
    public List<Object> mImageTransformations = null;
    private boolean mAnimate = false;
    private String mTitle;
    private String mBody;
    private View.OnClickListener mOnClickTutorialListener;
    private View.OnClickListener mOnClickTermsAndConditionsListener;
    private Context mContext;

    public DetailContentViewModel(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public View.OnClickListener getOnClickTutorialListener() {
        return mOnClickTutorialListener;
    }

    public void setOnClickTutorialListener(View.OnClickListener onClickTutorialListener) {
        mOnClickTutorialListener = onClickTutorialListener;
    }

    public View.OnClickListener getOnClickTermsAndConditionsListener() {
        return mOnClickTermsAndConditionsListener;
    }

    public void setOnClickTermsAndConditionsListener(View.OnClickListener onClickTermsAndConditionsListener) {
        mOnClickTermsAndConditionsListener = onClickTermsAndConditionsListener;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getImageDescription() {
        return mImageDescription;
    }

    public void setImageDescription(String imageDescription) {
        mImageDescription = imageDescription;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    /**
     * Builds the expiry template string, a space, and the date formatted with the
     * "dateFormats.dateFormat" pattern (default yyyy-MM-dd). The result is null when no expiration
     * date is set or when "offers.hideExpireDate" is true. The flag is read on every call, so a
     * configuration change shows up on the next call without rebuilding the model.
     */
    public String getFormattedExpirationDate() {
        final boolean hideExpiryDate =
            ConfigurationManager.getInstance().getBooleanForKey("offers.hideExpireDate");
        return (getExpirationDate() != null && !hideExpiryDate) ? mContext.getString(R.string.gmal_offer_expire_template) + " " + DateTimeConverter.getConfigurationFormattedDate(getExpirationDate()) : null;
    }

    public void setExpirationDate(Date expirationDate) {
        mExpirationDate = expirationDate;
    }

    public List<Object> getImageTransformations() {
        return mImageTransformations;
    }

    public void setImageTransformations(List<Object> imageTransformations) {
        mImageTransformations = imageTransformations;
    }

    public boolean getAnimate() {
        return mAnimate;
    }

    public void setAnimate(boolean animate) {
        mAnimate = animate;
    }

    /**
     * Returns the body exactly as given to setBody, null until it is set.
     */
    public String getmBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }
}
