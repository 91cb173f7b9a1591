/*
 * Counts started activities by class name and uses that count to drive activity reporting. Each
 * start records the name, bumps the count, starts the foreground send task and logs a start. A
 * stop only counts if its class name was recorded. When the count falls to zero, pending activity
 * is sent with true and the foreground task is stopped. Creating the object logs an install
 * straight away.
 */
package mcdonalds.dataprovider.me

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.koin.core.context.GlobalContext
import mcdonalds.dataprovider.me.analytic.activity.MEActivityService
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager

class ApplicationLifeCycle : Application.ActivityLifecycleCallbacks, KoinComponent {

    private var activityCount: Int = 0
    /**
     * May hold the same class name more than once; each stop removes only one occurrence, so two
     * live instances of one class need two stops.
     */
    private val activityNames: ArrayList<String> = ArrayList()

    // Resolved from the root scope of the dependency container on first use
    private val activityService: MEActivityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<MEActivityService>()
    }
    private val activityTrackingManager: ActivityTrackingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ActivityTrackingManager>()
    }

    /**
     * This resolves the lazy manager during construction, so the global container must already be
     * started before this object is created.
     */
    init {
        activityTrackingManager.logInstall()
    }

    override fun onActivityPaused(activity: Activity) {
        // Empty
    }

    override fun onActivityResumed(activity: Activity) {
        // Empty
    }

    override fun onActivityStarted(activity: Activity) {
        activityNames.add(activity.javaClass.name)
        activityCount++
        activityService.startActivitySendForegroundTask()
        activityTrackingManager.logStart()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Empty
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Empty
    }

    override fun onActivityStopped(activity: Activity) {
        // Stops for classes never seen by onActivityStarted are ignored, for example activities
        // started before these callbacks were registered.
        if (activityNames.contains(activity.javaClass.name)) {
            activityNames.remove(activity.javaClass.name)
            activityCount--
            if (activityCount < 0) {
                activityCount = 0
            }
            // The last tracked activity has stopped, so this is the point where the app has gone
            // to the background.
            if (activityCount == 0) {
                activityService.sendActivity(true)
                activityService.stopActivitySendForegroundTask()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Empty
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
