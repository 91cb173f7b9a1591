/*
 * Stored user activity records are uploaded in batches to a remote endpoint and removed locally
 * once sent. generateActivityToken replaces the activity token through the authentication API and
 * saves the result, unless JWT is disabled. sendActivity reads every stored record and decides
 * whether to upload: when forced, when there are more than 20 records, or when any record is over
 * five minutes old. It then prunes the table, uploads what remains and deletes the uploaded rows.
 * The start and stop methods run sendActivity(false) every minute on a single-thread executor, and
 * the executor field is the only mutable state they share.
 */
package mcdonalds.dataprovider.me.analytic.activity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import com.createScope
import java.util.Calendar
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.errorhandler.mapMcDException
import mcdonalds.dataprovider.me.MEOKHttpClientFactory
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityEntity
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.api.JwtTokenPair
import mcdonalds.dataprovider.me.api.MEActivityAPI
import mcdonalds.dataprovider.me.api.MEAuthenticationApi
import mcdonalds.dataprovider.me.auth.AuthTokenManager
import mcdonalds.dataprovider.me.feed.ActivityBody
import mcdonalds.dataprovider.me.feed.ActivityFeed
import mcdonalds.dataprovider.me.NetworkStatusFactory
import mcdonalds.dataprovider.me.toMcDError

class MEActivityService : KoinComponent {
    /**
     * The activity API is resolved eagerly at construction, while the auth API and token manager
     * are resolved on first use.
     */
    private val activityScope = createScope("MEActivity", getKoin(), "MEActivityRepository")

    internal val activityAPI : MEActivityAPI = activityScope.get<MEActivityAPI>()
    private val authScope = createScope("MEAuthentication", getKoin(), "MEAuthRepository")
    private val authAPI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        authScope.get<MEAuthenticationApi>()
    }
    private val authTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AuthTokenManager>()
    }

    /**
     * Null when no periodic task is running. A shut-down executor is replaced on the next start.
     */
    private var activitySendExecutor: ScheduledThreadPoolExecutor? = null

    fun generateActivityToken(): Completable {
        // When JWT is disabled, the Completable finishes at once with no token request.
        return if (MEOKHttpClientFactory.disableJWT()) Completable.complete() else {
            // andThen makes the flash step complete before the new token pair is requested, so
            // nothing runs in parallel.
            val tokenRequest = authTokenManager.flashActivityToken()
                    .andThen(authAPI.getActivityTokenFromAccessToken())
            val savedTokens = tokenRequest.flatMapCompletable { tokenResponse: JwtTokenPair ->
                authTokenManager.saveActivityTokens(tokenResponse)
            }.subscribeOn(Schedulers.io())
            // Failures are wrapped as McDException. Mapping throws IllegalStateException if Koin
            // has not been started.
            savedTokens.observeOn(AndroidSchedulers.mainThread())
                    .mapMcDException { throwable ->
                        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                        McDException("MEActivityService", throwable.toMcDError(
                                koin.get<NetworkStatusFactory>()))
                    }
        }
    }

    /**
     * Subscribes internally and returns at once. Errors are caught and ignored, so callers get no
     * result or failure.
     */
    fun sendActivity(forceSend: Boolean) {
        var sendActivity = forceSend
        val recentDate = Calendar.getInstance()
        // Five-minute cutoff: at 12:00, any record created before 11:55 triggers a send.
        recentDate.add(Calendar.MINUTE, -5)
        val recentMillis = recentDate.timeInMillis
        val removalAfter30Days = Calendar.getInstance()
        // Records older than 30 days before now are handed to deleteTooOldActivity before upload.
        removalAfter30Days.add(Calendar.DAY_OF_YEAR, -30)
        val removalMillis = removalAfter30Days.timeInMillis

        val activityDao = (getKoin().get<ActivityTrackingManager>())
                .db.activityDao
        activityDao.getAllActivity().flatMap { list: List<ActivityEntity> ->

                    if(list.size > 20) {
                        sendActivity = true
                    }
                    // Takes the first record that passes the cutoff; any such record is enough,
                    // whether or not it is the oldest.
                    val oldestActivity = list.firstOrNull { it.creationDate < recentMillis }
                    if (oldestActivity != null) {
                        sendActivity = true
                    }
                    // An empty table is never uploaded, even when forceSend is true.
                    if (list.isEmpty() || !sendActivity) {
                        Single.just(list)
                    } else {
                        // Pruning runs first and the table is read again, so the upload matches
                        // the rows left after deletion.
                        val refreshedActivity = activityDao.deleteTooManyActivity()
                                .andThen(activityDao.deleteTooOldActivity(removalMillis))
                                .andThen(activityDao.getAllActivity())
                        // toSingleDefault passes on the exact list that was sent, so the later
                        // delete removes only those rows and not rows added meanwhile.
                        val sentActivity = refreshedActivity.flatMap { dbList: List<ActivityEntity> ->
                                    activityAPI.sendActivity(ActivityBody(dbList.map { ActivityFeed(
                                            id = it.id,
                                            actionCode = it.actionCode,
                                            type = it.actionTypeCode,
                                            actionValue1 = it.actionValue1,
                                            itemId = it.itemId,
                                            itemCode = it.itemCode,
                                            sourceTime = it.sourceActivityTime,
                                            sourceTimeZoneOffset = it.sourceActivityTimeZoneOffset,
                                            locationAccuracy = it.locationAccuracy,
                                            actionValue2 = it.actionValue2,
                                            actionValue3 = it.actionValue3,
                                            latitude = it.latitude,
                                            locationSource = it.locationSource,
                                            longitude = it.longitude,
                                            merchantId = it.merchantId,
                                            venueId = it.venueId,
                                    ) })).toSingleDefault(dbList)
                                }
                        // Sent entries are removed from the local database
                        sentActivity.doOnSuccess { dbList: List<ActivityEntity> ->
                                   activityDao.deleteActivity(dbList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
                                }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ _: List<ActivityEntity> -> }, { throwable: Throwable -> throwable.message })
    }

    fun startActivitySendForegroundTask() {
        // Prevents a second executor while one is still active.
        if(activitySendExecutor == null || activitySendExecutor!!.isShutdown){
            activitySendExecutor = ScheduledThreadPoolExecutor(1)
            // Initial delay 0 runs the first send immediately, then once a minute.
            activitySendExecutor!!.scheduleAtFixedRate({ sendActivity(false) }, 0, 1, TimeUnit.MINUTES)
        }
    }

    fun stopActivitySendForegroundTask() {
        // shutdown stops future runs but lets a run in progress finish. Nulling the field allows a
        // fresh start.
        activitySendExecutor?.shutdown()
        activitySendExecutor = null
    }

    companion object

}
