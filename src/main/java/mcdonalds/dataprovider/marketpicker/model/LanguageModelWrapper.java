/*
 * Parcelable description of one language option: its codes, display name, and fallback and
 * preselect flags.
 */
package mcdonalds.dataprovider.marketpicker.model;

import android.os.Parcelable;

public interface LanguageModelWrapper extends Parcelable {
    String getCountryCode();

    String getISOStandardCode();

    String getLanguageCode();

    String getName();

    boolean isFallback();

    boolean isPreselect();
}
