package mcdonalds.dataprovider.section.address.helper;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The Class UriBuilder. Wraps the standard Uri builder to allow easy url query appends. The
 * difference with the android Uri.Builder is that this class will not append the values
 * unless they are non-empty.
 */
public class UriBuilder {

    /** The Uri Builder. */
    public Uri.Builder mUriBuilder;

    /**
     * Instantiates a new uri builder.
     * 
     * @param uriString the uri string
     */
    public UriBuilder(final String uriString) {
        final Uri uri = Uri.parse(uriString);
        if (uri != null) {
            mUriBuilder = uri.buildUpon();
        }
    }

    /**
     * Set an argument for the Url.
     * 
     * @param key the key
     * @param value the value
     * @return this builder
     */
    public UriBuilder setArg(final String key, final String value) {
        // Null and empty values are skipped instead of being sent as a bare "key=". Appended
        // values are percent-encoded.
        if (!TextUtils.isEmpty(value)) {
            mUriBuilder.appendQueryParameter(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        // Builds a new Uri from the arguments added so far on each call.
        return mUriBuilder.build().toString();
    }

}
