/*
 * Intent service that, for each intent it handles, starts EventDispatcher initialisation with a
 * false flag and one shared callback.
 */
package co.braviria.sdk.activity;

import android.content.Intent;

import co.braviria.sdk.VMobException;

import com.BaseIntentService;
import com.EventDispatcher;
import com.ResponseCallbacks;

public class ActivityService extends BaseIntentService {
    public static final int JOB_ID = 0;

    /**
     * Built once and shared by every intent; neither outcome triggers any action here.
     */
    private static final ResponseCallbacks.InitCallback INIT_CALLBACK = new ResponseCallbacks.InitCallback() {
        @Override
        public void onSuccess(Object result) {

        }

        @Override
        public void onFailure(VMobException exception) {

        }
    };

    @Override
    public final void handleIntent(Intent intent) {
        EventDispatcher.init(false, INIT_CALLBACK);
    }
}
