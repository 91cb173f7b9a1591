/*
 * Receives a broadcast and passes its intent on to DeviceBootService as background work under job
 * ID 1000, doing nothing else.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.JobEnqueuer;

public class DeviceBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String className = DeviceBootService.className;
        JobEnqueuer.enqueueWork(context, DeviceBootService.class, 1000 /* JOB_ID */, intent);
    }
}
