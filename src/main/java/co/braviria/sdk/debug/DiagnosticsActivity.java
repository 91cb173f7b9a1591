/*
 * Hosts the diagnostics screen as a TabHost in which each tab embeds one tab activity. The
 * DiagnosticsTab enum pairs a title string resource with the activity to run. onCreate walks the
 * enum, inflates a custom indicator that shows the title, and adds a TabSpec whose content is an
 * Intent for that activity. Adding a constant to the enum is enough to add a tab, with no other
 * change here.
 */
package co.braviria.sdk.debug;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import co.braviria.sdk.debug.tabs.EventsTabActivity;
import co.braviria.sdk.debug.tabs.InfoTabActivity;
import co.braviria.sdk.debug.tabs.LogsTabActivity;
import co.braviria.sdk.debug.tabs.RegionsTabActivity;

import com.ralnotra.quavaza.R;

import java.util.Arrays;
import java.util.List;

/**
 * An {@link Activity} used for debugging and diagnostic purposes.
 */
public class DiagnosticsActivity extends TabActivity {

    /**
     * A helper enum for diagnostics tabs setup.
     */
    public enum DiagnosticsTab {

        /**
         * Basic application and SDK settings.
         */
        INFO(R.string.vmob_diagnostics_info_tab, InfoTabActivity.class),

        /**
         * Regions tab.
         */
        REGIONS(R.string.vmob_diagnostics_regions_tab, RegionsTabActivity.class),

        /**
         * Push notifications and geofence/beacon broadcasts log.
         */
        ACTIVITY(R.string.vmob_diagnostics_events_tab, EventsTabActivity.class),

        /**
         * Application system log reader.
         */
        LOGS(R.string.vmob_diagnostics_logs_tab, LogsTabActivity.class);


        public final int titleRes;
        public final Class<Activity> activityClass;


        /**
         * The raw Class parameter is assigned to the Class<Activity> field without a check, so
         * each constant can pass any tab activity class literal.
         */
        DiagnosticsTab(final int titleRes, final Class activityClass) {
            this.titleRes = titleRes;
            this.activityClass = activityClass;
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_main);

        // populate diagnostics sub-tabs
        final TabHost tabHost = getTabHost();
        // values() keeps declaration order, so the tabs appear as INFO, REGIONS, ACTIVITY, LOGS.
        final List<DiagnosticsTab> tabs = Arrays.asList(DiagnosticsTab.values());

        for (final DiagnosticsTab tab : tabs) {
            final String title = getString(tab.titleRes);
            final Context appContext = getApplicationContext();
            final View tabView = View.inflate(appContext, R.layout.vmob_diagnostics_tab, null);
            ((TextView) tabView.findViewById(R.id.text_title)).setText(title);
            // The localized title also serves as the tab's tag in the TabHost.
            final TabHost.TabSpec tabSpec = tabHost.newTabSpec(title);
            tabSpec.setIndicator(tabView);
            // The Intent runs the tab's activity embedded in this host rather than as a separate
            // screen.
            tabSpec.setContent(new Intent(this, tab.activityClass));
            tabHost.addTab(tabSpec);
        }
    }
}
