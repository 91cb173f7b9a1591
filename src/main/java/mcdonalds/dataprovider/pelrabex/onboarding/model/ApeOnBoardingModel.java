/*
 * Holds the onboarding setup: whether the skip button and onboarding itself are enabled, and the
 * list of slides. Slides arrive either ready-made through setSlides or as config entries through
 * setSlidesFromConfig, which wraps each in an ApeOnBoardSlideModel. Both setters also set
 * onBoardEnabled from whether any slides exist. Parcelling writes the two flags as bytes, then the
 * slides as a generic list.
 */
package mcdonalds.dataprovider.pelrabex.onboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import mcdonalds.dataprovider.onboarding.model.OnBoardingSlideWrapper;
import mcdonalds.dataprovider.onboarding.model.OnBoardingWrapper;

public class ApeOnBoardingModel implements OnBoardingWrapper , Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    private boolean skipButtonEnabled;
    private boolean onBoardEnabled;
    private ArrayList<OnBoardingSlideWrapper> slides;

    /*
        ===========================================
        MARK: Parcelable
        ===========================================
    */

    public ApeOnBoardingModel() {

    }

    public ApeOnBoardingModel(Parcel parcel) {
        skipButtonEnabled = parcel.readByte() != 0;
        onBoardEnabled = parcel.readByte() != 0;
        // The class loader of ApeOnBoardSlideModel lets the list reader find the slide class when
        // it rebuilds each element.
        slides = parcel.readArrayList(ApeOnBoardSlideModel.class.getClassLoader());
    }

    public static final Creator<ApeOnBoardingModel> CREATOR = new Creator<ApeOnBoardingModel>() {
        @Override
        public ApeOnBoardingModel createFromParcel(Parcel in) {
            return new ApeOnBoardingModel(in);
        }

        @Override
        public ApeOnBoardingModel[] newArray(int size) {
            return new ApeOnBoardingModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (skipButtonEnabled ? 1 : 0));
        dest.writeByte((byte) (onBoardEnabled ? 1 : 0));
        // writeList stores each slide together with its class, so readArrayList can rebuild it.
        dest.writeList(slides);
    }

    /*
        ===========================================
        MARK: Get/Set
        ===========================================
    */
    @Override
    public ArrayList<OnBoardingSlideWrapper> getSlides() {
        return slides;
    }

    public void setSlides(ArrayList<OnBoardingSlideWrapper> slides) {
        // onBoardEnabled becomes true only for a non-null, non-empty list; a null or empty list
        // turns it off.
        if (slides != null && !slides.isEmpty()) {
            setOnBoardEnabled(true);
        }
        else {
            setOnBoardEnabled(false);
        }

        this.slides = slides;
    }

    public void setSlidesFromConfig(ArrayList<ApeOnBoardingSlide> apeOnBoardingSlides) {
        // A null argument disables onboarding but leaves any earlier slides list in place. An
        // empty list replaces slides with an empty list and disables onboarding.
        if (apeOnBoardingSlides != null) {
            ArrayList<OnBoardingSlideWrapper> mSlides = new ArrayList<>();
            for (ApeOnBoardingSlide slide : apeOnBoardingSlides) {
                mSlides.add(new ApeOnBoardSlideModel(slide));
            }

            if (mSlides.isEmpty()) {
                setOnBoardEnabled(false);
            }
            else {
                setOnBoardEnabled(true);
            }

            this.slides = mSlides;
        }
        else {
            setOnBoardEnabled(false);
        }

    }

    public boolean isSkipButtonEnabled() {
        return skipButtonEnabled;
    }

    public void setSkipButtonEnabled(boolean skipButtonEnabled) {
        this.skipButtonEnabled = skipButtonEnabled;
    }

    public boolean isOnBoardEnabled() {
        return onBoardEnabled;
    }

    public void setOnBoardEnabled(boolean onBoardEnabled) {
        this.onBoardEnabled = onBoardEnabled;
    }
}
