package mcdonalds.dataprovider.me.analytic.activity.db

import com.c78
import com.q01

/**
 * Only getAllActivity returns entities; insert and both delete calls return q01 instead.
 */
interface ActivityDao {
    fun insertActivity(activity: ActivityEntity): q01

    fun deleteActivity(activity: List<ActivityEntity>): q01

    fun deleteTooOldActivity(timeInMillis: Long): q01

    fun deleteTooManyActivity(): q01

    fun getAllActivity(): c78<List<ActivityEntity>>
}
