/*
 * Describes one market in the picker (its names, id, emoji flag, store URLs and the languages it
 * offers) and round-trips that data through a Parcel. Languages are nested ApeLanguageModel
 * entries written with writeTypedArray and rebuilt through that class's CREATOR. When no emoji
 * flag is stored, getEmojiFlag derives one from the market id, and getEnglishName returns an empty
 * string in place of null.
 */
package mcdonalds.dataprovider.pelrabex.marketpicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import mcdonalds.dataprovider.marketpicker.model.LanguageModelWrapper;
import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper;

public class ApeMarketModel implements MarketModelWrapper {


    @Override
    public int describeContents() {
        return 0;
    }

    private String name;
    private String marketId;
    private String emojiFlag;
    private String englishName;
    private ApeLanguageModel[] availableLanguage;
    private String iOSUrl;
    private String androidUrl;

    /*
      ==========================================
      MARK: Parcelable
      ==========================================
     */

    public ApeMarketModel(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them, with the typed language array
        // between englishName and iOSUrl in both.
        name = parcel.readString();
        marketId = parcel.readString();
        emojiFlag = parcel.readString();
        englishName = parcel.readString();
        availableLanguage = parcel.createTypedArray(ApeLanguageModel.CREATOR);
        iOSUrl = parcel.readString();
        androidUrl = parcel.readString();
    }

    public static final Parcelable.Creator<ApeMarketModel> CREATOR = new Parcelable.Creator<ApeMarketModel>() {

        @Override
        public ApeMarketModel createFromParcel(Parcel source) {
            return new ApeMarketModel(source);
        }

        @Override
        public ApeMarketModel[] newArray(int size) {
            return new ApeMarketModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(marketId);
        dest.writeString(emojiFlag);
        dest.writeString(englishName);
        // flags is passed on so each ApeLanguageModel is written with the same flags.
        dest.writeTypedArray(availableLanguage, flags);
        dest.writeString(iOSUrl);
        dest.writeString(androidUrl);
    }

    /*
      ==========================================
      MARK: Get/Set
      ==========================================
     */

    @Override
    public String getAndroidUrl() {
        return androidUrl;
    }
    @Override
    public LanguageModelWrapper[] getAvailableLanguage() {
        return availableLanguage;
    }
    @Override
    public String getEmojiFlag() {
        // A stored flag wins; otherwise the flag is computed on each call and can be null.
        return emojiFlag == null ? marketIdToEmoji() : emojiFlag;
    }

    @Override
    public String getEnglishName() {
        return englishName != null ? englishName : "";
    }
    @Override
    public String getMarketId() {
        return marketId;
    }
    @Override
    public String getName() {
        return name;
    }

    /**
     * Maps each of the first two characters of the market id onto the Unicode regional indicator
     * symbols, where 'A' becomes U+1F1E6. It returns null for a null, empty or one-character id,
     * and longer ids are cut to two characters first.
     */
    private String marketIdToEmoji() {
        String marketId = null;
        if (this.marketId != null && !this.marketId.isEmpty()) {
            marketId = this.marketId;
            if (marketId.length() > 2) {
                marketId = marketId.substring(0,2);
            }
            if (marketId.length() == 2) {
                // For "SE", 'S' is 0x53, so 0x53 - 0x41 + 0x1F1E6 = 0x1F1F8, and 'E' gives
                // 0x1F1EA; the pair renders as a flag.
                int firstLetter = Character.codePointAt(marketId, 0) - 0x41 + 0x1F1E6;
                int secondLetter = Character.codePointAt(marketId, 1) - 0x41 + 0x1F1E6;
                // Character.toChars is needed because these code points lie above U+FFFF, so each
                // becomes a two-char surrogate pair.
                marketId = new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
            }
            else {
                marketId = null;
            }
        }
        return marketId;
    }

    public void setAvailableLanguage(ApeLanguageModel[] availableLanguage) {
        this.availableLanguage = availableLanguage;
    }

    public void setEmojiFlag(String emojiFlag) {
        this.emojiFlag = emojiFlag;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
