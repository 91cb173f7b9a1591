/*
 * Handles a geofencing event intent. It keeps only events whose error code is -1, maps enter and
 * exit transitions to GeofenceTransitionType, and collects the request ids of the triggering
 * geofences. When there is at least one id, it opens the geofence database, builds a SQL query for
 * the stored geofences with those ids and binds the ids in order. It then chains
 * GeofenceQueryCallable into GeofenceTriggerOnSubscribe, which receives the
 * MarketingEngineService, the rows and the transition type.
 */
package mcdonalds.dataprovider.me.geofence

import android.annotation.SuppressLint
import android.content.Intent
import com.GeoFenceDaoImpl
import com.GeoFenceQueryCallable
import com.GeofenceTransitionType
import com.GeofenceTriggerOnSubscribe
import com.MarketingEngineService
import com.bm
import com.bv2
import com.`by`
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.jo2
import com.no5
import com.pi5
import com.pm2
import com.qo5
import com.sp2
import com.ux
import com.vx
import com.zv
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase

class GeoFenceJobIntentService : bm(), qo5 {

    @SuppressLint("CheckResult")
    override fun d(intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent)
        // Events with any error code other than -1 are dropped without further work.
        if (event.errorCode != -1) return

        // Other transitions, such as dwell, become a null trigger type that is still passed on to
        // GeofenceTriggerOnSubscribe.
        val triggerType = when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> GeofenceTransitionType.ENTRY
            Geofence.GEOFENCE_TRANSITION_EXIT -> GeofenceTransitionType.EXIT
            else -> null
        }

        val triggers = event.triggeringGeofences
        val triggerIds = triggers.map { it.requestId }

        if (triggerIds.isNotEmpty()) {
            // This is resolved only when ids exist, so an event with no triggering geofences does
            // no lookup.
            val marketingEngineService: MarketingEngineService =
                pi5.s().a.b().a(MarketingEngineService::class, null, null)
            val db = zv.j(applicationContext, GeoFenceDataBase::class.java, "geofence-database").a() as GeoFenceDataBase
            val dao = db.geoFenceDao() as GeoFenceDaoImpl

            // Select the stored geofences whose ids were triggered
            val builder = StringBuilder()
            builder.append("SELECT ")
            builder.append("*")
            builder.append(" FROM geofence WHERE id IN (")
            val size = triggerIds.size
            `by`.a(builder, size)
            val query = ux.d(builder.append(")").toString(), size + 0)
            // Bind positions are 1-based: for ids [a, b], a goes to index 1 and b to index 2, and
            // a null id takes the other branch.
            var index = 1
            for (id in triggerIds) {
                if (id == null) {
                    query.e(index)
                } else {
                    query.f(index, id)
                }
                index++
            }

            // The same db instance goes to both close callbacks, so the database is closed from
            // the chain and not in this method.
            vx.a(GeoFenceQueryCallable(dao, query))
                .k(object : jo2<List<*>, pm2> {
                    override fun apply(geoFences: List<*>): pm2 {
                        return sp2(GeofenceTriggerOnSubscribe(this@GeoFenceJobIntentService, marketingEngineService, geoFences, triggerType))
                    }
                }).u(bv2.b)
                .s(CloseDatabaseRunnable(db), CloseDatabaseOnError(db))
        }
    }

    /**
     * Returns the same global Koin instance used above to fetch MarketingEngineService.
     */
    override fun getKoin(): no5 = pi5.s()
}
