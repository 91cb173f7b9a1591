/*
 * Loads the market picker's location list from the config API and reports it through a callback.
 * API sources are resolved in the constructor, while the service proxy is built lazily on the
 * first getMarketPicker call and reused after that. The request runs on the IO scheduler and its
 * outcome is observed on the Android main thread. The static deliverPickerData and deliverError
 * forward a model or a failure to a given callback.
 */
package mcdonalds.dataprovider.apegroup.marketpicker;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import com.dx7;
import com.fm;
import com.k61;
import retrofit2.http.Query;
import retrofit2.http.GET;
import com.v78;
import com.wl;

import java.io.IOException;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.apegroup.marketpicker.model.ApeMarketPickerModel;
import mcdonalds.dataprovider.di.McInject;
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;
import mcdonalds.dataprovider.marketpicker.MarketPickerDataProvider;
import mcdonalds.dataprovider.marketpicker.model.MarketPickerModel;

public class ApeMarketPickerDataProvider implements MarketPickerDataProvider
{
    private fm configRemoteApiSources;

    private final OkHttpClient okHttpClient;

    /**
     * Null until createService runs, and only getMarketPicker triggers that.
     */
    private ApeMarketPickerServiceProxy serviceProxy;

    public ApeMarketPickerDataProvider(AppBuildConfig.BuildType currentStage, OkHttpClient okHttpClient)
    {
        this.okHttpClient = okHttpClient;
        this.configRemoteApiSources = ApeMarketPickerApiSourcesFactory.getApiSources(currentStage);
    }

    @Override
    public void getMarketPicker(final QuavaZaDataProvider.DataProviderCallBack<MarketPickerModel> callBack)
    {
        // Must run before serviceProxy is dereferenced, because it is null until the first call.
        createService();
        // request on the background scheduler, deliver on the main thread
        v78 subscribed = serviceProxy.getMarketPicker().subscribeOn(Schedulers.io());
        dx7 mainThread = AndroidSchedulers.mainThread();
        Single observed = new v78(subscribed, mainThread, 0);
        observed.g(new k61(new wl(0, callBack), new wl(1, callBack)));
    }

    private void createService()
    {
        if (serviceProxy == null)
        {
            serviceProxy = new ApeMarketPickerServiceProxy(configRemoteApiSources, okHttpClient);
        }
    }

    public static void deliverPickerData(QuavaZaDataProvider.DataProviderCallBack callBack, ApeMarketPickerModel marketPickerModel)
    {
        callBack.onSuccess(marketPickerModel);
    }

    public static void deliverError(QuavaZaDataProvider.DataProviderCallBack callBack, Throwable t)
    {
        // Only Exception subclasses go to the crash reporter; other throwables such as Errors skip
        // logging but still reach the callback as GENERAL.
        if (t instanceof Exception)
        {
            McInject.get(FirebaseExceptionProvider.class).logAndReport("Load Picker Data", (Exception) t);
        }
        // IOException, including timeouts, is treated as a connectivity problem.
        if (t instanceof IOException)
        {
            callBack.onError(new McDException("ApeMarketPickerDataProvider", McDError.NOT_CONNECTED), t.getLocalizedMessage());
        }
        else
        {
            callBack.onError(new McDException("ApeMarketPickerDataProvider", McDError.GENERAL), t.getLocalizedMessage());
        }
    }

    public interface ApeMarketPickerService
    {
        /**
         * The locations list is fetched with the key as its only query parameter.
         */
        @GET("/api/config/v1/locations")
        Single<ApeMarketPickerModel> getMarketPicker(@Query("key") String key);
    }
}
