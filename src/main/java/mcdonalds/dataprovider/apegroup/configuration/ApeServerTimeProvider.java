/*
 * Checks that the device clock agrees with server time. The service type picks which pair of
 * configuration keys applies. When validation is off the callback succeeds at once. Otherwise the
 * proxy fetches server time, and the device clock is tested against a window of server time plus
 * or minus the tolerance in minutes. A clock outside the window is tracked as a fraud event and
 * reported as INVALID_TIME, while failed replies and transport failures map to GENERAL or
 * NOT_CONNECTED.
 */
package mcdonalds.dataprovider.apegroup.configuration;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import com.aa7;
import com.am;
import com.fm;
import retrofit2.http.Query;
import retrofit2.http.GET;
import com.ul;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.ConfigurationManager;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.apegroup.configuration.model.ServerTimeModel;
import mcdonalds.dataprovider.configurations.ServerTimeProvider;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;
import mcdonalds.dataprovider.tracking.TrackingManager;
import mcdonalds.dataprovider.tracking.model.TrackingModel;

public class ApeServerTimeProvider implements ServerTimeProvider
{
    private ApeTimeServiceProxy mService;

    private fm apiSources;

    public ApeServerTimeProvider(AppBuildConfig.BuildType currentStage, OkHttpClient httpClient)
    {
        apiSources = UserApiSourcesFactory.getApiSources(
                currentStage, new ul(1, currentStage));
        mService = new ApeTimeServiceProxy(apiSources, httpClient);
    }

    @Override
    public void serverTimeValidation(ServerTimeType type, final QuavaZaDataProvider.DataProviderCallBack<Void> callBack)
    {
        // Both are final so the anonymous callback below can read them.
        final boolean isEnable;
        final int tolerance;
        // DEAL reads the loyalty keys; every other type falls to the default branch and reads the
        // offers keys.
        switch (type)
        {
            case DEAL:
                isEnable = ConfigurationManager.getInstance().getBooleanForKey("loyalty.enableServerTimeValidation");
                tolerance = ConfigurationManager.getInstance().getIntForKey("loyalty.serverTimeToleranceMinute");
                break;
            default:
                isEnable = ConfigurationManager.getInstance().getBooleanForKey("offers.enableServerTimeValidation");
                tolerance = ConfigurationManager.getInstance().getIntForKey("offers.serverTimeToleranceMinute");
                break;
        }

        // With validation off, no request is made and the callback succeeds synchronously.
        if (isEnable)
        {
            mService.getServerTime(new Callback<ServerTimeModel>()
            {
                @Override
                public void onResponse(Call<ServerTimeModel> call, aa7<ServerTimeModel> response)
                {
                    if (response.a.p)
                    {
                        Date now = response.b.getCurrentTime();
                        Calendar nowMinusTolerance = Calendar.getInstance();
                        nowMinusTolerance.setTime(now);
                        nowMinusTolerance.add(Calendar.MINUTE, -tolerance);
                        Calendar nowPlusTolerance = Calendar.getInstance();
                        nowPlusTolerance.setTime(now);
                        nowPlusTolerance.add(Calendar.MINUTE, +tolerance);
                        // The device time is read when the reply arrives, so network delay counts
                        // against the tolerance.
                        Calendar nowCalendar = Calendar.getInstance();
                        // Both comparisons are strict. With server time 12:00 and tolerance 5 the
                        // window is 11:55 to 12:05, and a device at exactly 12:05 fails. A
                        // tolerance of 0 or below leaves no time that passes, so every check
                        // fails.
                        boolean isValid = (nowCalendar.after(nowMinusTolerance) && nowCalendar.before(nowPlusTolerance));
                        if (isValid)
                        {
                            callBack.onSuccess(null);
                        }
                        else
                        {
                            TrackingModel infoModel = new TrackingModel(TrackingModel.Event.FRAUD);
                            infoModel.setContentTitle("Time difference");
                            // Locale.UK fixes the formatting regardless of device locale, giving
                            // month.day-hours:minutes:seconds plus the zone.
                            DateFormat sdf = new SimpleDateFormat("MM.dd'-'HH:mm:ss z", Locale.UK);
                            infoModel.setContentDescription(format(sdf, nowCalendar) + " is not in range of " +
                                    format(sdf, nowMinusTolerance) + " - " + format(sdf, nowPlusTolerance) + " (tolerance is " + tolerance + ")");
                            TrackingManager.track(infoModel);
                            callBack.onError(new McDException("ApeServerTimeProvider", McDError.INVALID_TIME), "time is invalid");
                        }
                    }
                    else
                    {
                        callBack.onError(new McDException("ApeServerTimeProvider", McDError.GENERAL), response.a.c);
                    }
                }

                @Override
                public void onFailure(Call<ServerTimeModel> call, Throwable t)
                {
                    // IOException covers transport problems such as no connection or timeouts and
                    // is reported as NOT_CONNECTED; any other throwable becomes GENERAL.
                    if (t instanceof IOException)
                    {
                        callBack.onError(new McDException("ApeServerTimeProvider", McDError.NOT_CONNECTED),
                                t.getLocalizedMessage());
                    }
                    else
                    {
                        callBack.onError(new McDException("ApeServerTimeProvider", McDError.GENERAL), t.getLocalizedMessage());
                    }
                }
            });
        }
        else
        {
            callBack.onSuccess(null);
        }
    }

    /**
     * Formats the calendar's instant with the given pattern; it is used only to build the fraud
     * description.
     */
    private String format(DateFormat sdf, Calendar date)
    {
        return sdf.format(date.getTime());
    }

    /**
     * Static access to the base URL for a stage, from the same factory the constructor uses.
     */
    public static am getBaseUrl(AppBuildConfig.BuildType buildType)
    {
        return UserApiSourcesFactory.getCurrentBaseUrl(buildType);
    }

    public interface ApeTimeService
    {
        @GET("/api/time/v1/time")
        Call<ServerTimeModel> getServerTime(@Query("key") String key);
    }
}
