/*
 * Parcelable description of one market: identifiers, names, a flag string, a URL and the languages
 * it offers as LanguageModelWrapper entries.
 */
package mcdonalds.dataprovider.marketpicker.model;

import android.os.Parcelable;

public interface MarketModelWrapper extends Parcelable {
    String getAndroidUrl();

    LanguageModelWrapper[] getAvailableLanguage();

    String getEmojiFlag();

    String getEnglishName();

    String getMarketId();

    String getName();
}
