/*
 * Points the toolbar's navigation button at Up navigation, using the parent intent from the
 * activity's metadata. The back stack is rebuilt when required or when the activity is the task
 * root. Otherwise the app navigates up, and with no parent the activity finishes.
 */
package mcdonalds.dataprovider.extension

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder

fun Toolbar.fixUpNavigation(activity: Activity) {
    setNavigationOnClickListener { handleUpNavigationClick(activity) }
}

fun Toolbar.handleUpNavigationClick(activity: Activity) {
    val intent = NavUtils.getParentActivityIntent(activity)
    intent?.let {
        // At the task root there is nothing beneath, so the parent stack is synthesized instead.
        if (NavUtils.shouldUpRecreateTask(activity, intent) || activity.isTaskRoot) {
            TaskStackBuilder.create(activity)
                .addNextIntentWithParentStack(it)
                .startActivities()
        } else {
            NavUtils.navigateUpTo(activity, it)
        }
    } ?: activity.finish()
}
