/*
 * Holds one language option of a market (display name, country code, language code and a select
 * type) and carries it between Android components in a Parcel. The Parcel constructor reads the
 * four strings in exactly the order writeToParcel writes them, so the two must change together.
 * getISOStandardCode joins the language and country codes. isFallback and isPreselect turn the
 * stored select-type string into the SelectType enum to tell which role the language has.
 */
package mcdonalds.dataprovider.pelrabex.marketpicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import mcdonalds.dataprovider.marketpicker.model.LanguageModelWrapper;

public class ApeLanguageModel implements LanguageModelWrapper, Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Constant names are matched exactly, including case, when valueOf looks up the stored
     * selectType string.
     */
    public enum SelectType {preselect, fallback};

    private String name;
    private String countryCode;
    private String languageCode;
    private String selectType;

    /**
     * Read order must mirror writeToParcel: name, countryCode, languageCode, selectType.
     */
    public ApeLanguageModel(Parcel parcel) {
        name = parcel.readString();
        countryCode = parcel.readString();
        languageCode = parcel.readString();
        selectType = parcel.readString();
    }

    /*
      ===========================================
      MARK: Parcelable
      ===========================================
     */

    public static final Creator<ApeLanguageModel> CREATOR = new Creator<ApeLanguageModel>() {

        @Override
        public ApeLanguageModel createFromParcel(Parcel source) {
            return new ApeLanguageModel(source);
        }

        @Override
        public ApeLanguageModel[] newArray(int size) {
            return new ApeLanguageModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(countryCode);
        dest.writeString(languageCode);
        dest.writeString(selectType);
    }

    /*
    ===========================================
    MARK: Accessor
    ===========================================
     */

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getISOStandardCode() {
        // For languageCode "sv" and countryCode "SE" this returns "sv-SE".
        return getLanguageCode() + "-" + getCountryCode();
    }

    @Override
    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSelectType() {
        return selectType;
    }

    @Override
    public boolean isFallback() {
        // A null selectType yields false without calling valueOf. A non-null value must be exactly
        // "preselect" or "fallback", because valueOf throws IllegalArgumentException for any other
        // string.
        return selectType != null && SelectType.valueOf(selectType) == SelectType.fallback;
    }

    @Override
    public boolean isPreselect() {
        return selectType != null && SelectType.valueOf(selectType) == SelectType.preselect;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}
