/*
 * Job service that, when the system starts the job, asks the shared ModuleManager to invoke
 * "/checkMarketSwitch" with the application context.
 */
package mcdonalds.core.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import mcdonalds.dataprovider.general.module.ModuleManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MarketSwitchJobService extends JobService {

    @Override
    public final boolean onStartJob(final JobParameters params) {
        final ModuleManager moduleManager = ModuleManager.getManager();
        moduleManager.mapModuleInvokeUrl("/checkMarketSwitch", getApplicationContext());
        // Returning false tells the system no work continues in the background, so the job counts
        // as finished once this call returns.
        return false;
    }

    @Override
    public final boolean onStopJob(final JobParameters params) {
        return false;
    }
}
