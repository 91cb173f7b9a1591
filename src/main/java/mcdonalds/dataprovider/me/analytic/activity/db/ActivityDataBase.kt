package mcdonalds.dataprovider.me.analytic.activity.db

import com.is7

/**
 * Abstract, so a concrete subclass must supply the activityDao instance.
 */
abstract class ActivityDataBase : is7() {

    abstract val activityDao: ActivityDao
}
