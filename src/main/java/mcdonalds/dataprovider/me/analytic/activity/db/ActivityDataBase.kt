/*
 * Abstract RoomDatabase subclass whose single member hands out the ActivityDao.
 */
package mcdonalds.dataprovider.me.analytic.activity.db
import androidx.room.RoomDatabase


abstract class ActivityDataBase : RoomDatabase() {

    abstract val activityDao: ActivityDao
}
