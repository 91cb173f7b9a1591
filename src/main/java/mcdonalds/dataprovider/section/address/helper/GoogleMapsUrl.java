package mcdonalds.dataprovider.section.address.helper;

import android.net.Uri;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Class GoogleMapsUrl. Will handle place search url for Google Maps. You'll need to
 * provide at least the base url which for places is
 * "https://maps.googleapis.com/maps/api/place/findplacefromtext/json".
 */
public class GoogleMapsUrl {

    /** The url. */
    public String mUrl;

    /**
     * Instantiates a new google maps url.
     * 
     * @param baseUrl the base url
     * @param input the input text
     * @param clientID the client id
     * @param pKey the url signing key
     * @param language the language
     * @param apiKey the apikey
     */
    public GoogleMapsUrl(final String baseUrl, final String input, final String clientID,
                    final String pKey, final String language, final String apiKey) {
        // UriBuilder skips null or empty values, so input, language or key may be missing from the
        // URL.
        final UriBuilder uriBuilder = new UriBuilder(baseUrl);

        uriBuilder.setArg("input", input);
        uriBuilder.setArg("inputtype", "textquery");
        uriBuilder.setArg("fields", "formatted_address,geometry");
        uriBuilder.setArg("language", language);
        uriBuilder.setArg("key", apiKey);
        mUrl = uriBuilder.toString();
        // Replace all whitespace with a %20 character.
        mUrl = mUrl.replace(" ", "%20");
        // Signing needs both a client id and a key. The client parameter is appended before sign
        // so the signature covers it.
        if (clientID != null && !clientID.equals("") && pKey != null && !pKey.equals("")) {
            mUrl = mUrl + "&client=" + clientID;
            sign(pKey);
        }
    }

    /**
     * Key to byte.
     * 
     * @param urlSigningSecretKey the base64 key
     * @return the byte[]
     */
    public final byte[] keyToByte(final String urlSigningSecretKey) {
        // The key is URL-safe Base64, using '-' and '_' in place of '+' and '/'.
        return Base64.decode(urlSigningSecretKey, Base64.URL_SAFE);
    }

    /**
     * Sign.
     * 
     * @param urlSigningSecretKey the url signing secret key
     */
    public final void sign(final String urlSigningSecretKey) {
        String signature = "";
        final SecretKeySpec secretKey =
                        new SecretKeySpec(keyToByte(urlSigningSecretKey), "HmacSHA1");
        try {
            final Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            final Uri uri = Uri.parse(mUrl);
            // Only the path and encoded query are signed, without scheme or host, e.g.
            // "/maps/api/place/findplacefromtext/json?input=a&client=c".
            final String path = uri.getPath() + "?" + uri.getEncodedQuery();
            signature = Base64.encodeToString(mac.doFinal(path.getBytes()),
                            Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        } catch (InvalidKeyException exception) {
            exception.printStackTrace();
        }
        // If the MAC cannot be set up, the signature parameter is still appended, with an empty
        // value.
        mUrl = mUrl + "&signature=" + signature;
    }

    @Override
    public String toString() {
        return mUrl;
    }

}
