package mcdonalds.dataprovider.section.address;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;

/**
 * This class specializes the Response.Listener and Response.ErrorListener to forward the results
 * to a data provider callback.
 * 
 * @param <T> the type parameters
 */
public class VolleyResponseListener<T> implements Response.Listener<T>, Response.ErrorListener {

    public QuavaZaDataProvider.DataProviderCallBack<T> mListener;

    /**
     * Gives a new {@code VolleyResponseListener} that listens for network activity.
     * 
     * @param listener the listener
     */
    public VolleyResponseListener(final QuavaZaDataProvider.DataProviderCallBack<T> listener) {
        super();
        mListener = listener;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The VolleyError is dropped. Timeouts, HTTP errors and parse failures all reach the
        // callback as the same GENERAL error.
        mListener.onError(new McDException("VolleyResponseListener", McDError.GENERAL), "error");
    }

    @Override
    public void onResponse(final T response) {
        // The parsed list is passed on unchanged. Volley delivers it on the main thread by
        // default.
        mListener.onSuccess(response);
    }
}
