package mcdonalds.dataprovider.section.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.common.io.BaseEncoding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mcdonalds.dataprovider.restaurant.model.google.Place;
import mcdonalds.dataprovider.vmob.address.model.PlacesAPIFeed;

/**
 * The {@code SearchPlacesRequest} callback utilized to parse the response of various web services.
 */
public class SearchPlacesRequest extends JsonRequest<List<Place>> {

    /** The context, used to read the package name and signature. */
    public Context mContext;

    /**
     * Default Constructor.
     * 
     * @param context the context
     * @param url the url
     * @param listener the onResponse listener
     * @param errorListener the error listener
     * @param tag the tag for this request
     */
    public SearchPlacesRequest(final Context context, final String url,
                    final Response.Listener<List<Place>> listener,
                    final Response.ErrorListener errorListener, final Object tag) {
        // A GET with no body. Setting the tag lets callers cancel queued searches with
        // RequestQueue.cancelAll(tag).
        super(Method.GET, url, null, listener, errorListener);
        mContext = context;
        setTag(tag);
    }

    /**
     * Sends the app's certificate fingerprint and package name, which Google APIs compare against
     * Android restrictions on the key.
     */
    @SuppressLint("PackageManagerGetSignatures")
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copies into a new map so the map returned by super is not modified.
        final Map<String, String> headers = new HashMap<>(super.getHeaders());
        try {
            // Obtain SHA-1 Fingerprint hash value and encode it as a hex string
            final PackageInfo info =
                            mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                                            PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed. An app with several certificates sends
            // just that one.
            @SuppressWarnings("deprecation")
            final Signature signature = info.signatures[0];
            // SHA-1 yields 20 bytes, which encode to 40 lowercase hex characters with no
            // separators.
            final MessageDigest md = MessageDigest.getInstance("SHA1");
            final byte[] digest = md.digest(signature.toByteArray());
            // Use the com.google.common.io library to encode the byte[] to a BASE16 String.
            final String signatureBase16 = BaseEncoding.base16().lowerCase().encode(digest, 0, digest.length);

            headers.put("X-Android-Cert", signatureBase16);
            headers.put("X-Android-Package", mContext.getPackageName());
        } catch (PackageManager.NameNotFoundException exception) {
            // If the package or digest lookup fails, neither header is added and the request still
            // goes out with the default headers.
            exception.printStackTrace();
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return headers;
    }

    /**
     * Volley calls this on a worker thread. A decoding or JSON failure is returned as a
     * ParseError, which reaches the error listener.
     */
    @Override
    public Response<List<Place>> parseNetworkResponse(final NetworkResponse response) {
        List<Place> parsed;
        try {
            // Uses the charset from the Content-Type header, falling back to ISO-8859-1 when none
            // is declared.
            final String jsonString =
                            new String(response.data, HttpHeaderParser.parseCharset(response.headers,
                                            "ISO-8859-1"));
            parsed = parseResult(jsonString);
        } catch (UnsupportedEncodingException exception) {
            final ParseError error = new ParseError(exception);
            return Response.error(error);
        } catch (final ParseError exception) {
            final ParseError error = new ParseError(exception);
            return Response.error(error);
        }
        // Caching of this response follows its HTTP cache headers.
        final Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);

        return Response.success(parsed, cache);
    }

    /**
     * Parse result.
     * 
     * @param response the response
     * @return the feed
     * @throws ParseError the parse error
     */
    public final List<Place> parseResult(final String response) throws ParseError {
        final Gson gson = new Gson();
        PlacesAPIFeed feed;
        try {
            feed = gson.fromJson(response, PlacesAPIFeed.class);
        } catch (final JsonSyntaxException exception) {
            throw new ParseError(exception);
        }

        return feed.getCandidates();
    }
}
