package mcdonalds.dataprovider.me.analytic.activity.db
import io.reactivex.Completable
import io.reactivex.Single


/**
 * Only getAllActivity returns entities; insert and both delete calls return Completable instead.
 */
interface ActivityDao {
    fun insertActivity(activity: ActivityEntity): Completable

    fun deleteActivity(activity: List<ActivityEntity>): Completable

    fun deleteTooOldActivity(timeInMillis: Long): Completable

    fun deleteTooManyActivity(): Completable

    fun getAllActivity(): Single<List<ActivityEntity>>
}
