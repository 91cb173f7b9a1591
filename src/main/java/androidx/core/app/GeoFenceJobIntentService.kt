/*
 * handles geofence transition intents delivered to this JobIntentService. It reads the error code,
 * the transition and the list of geofences from the intent extras, rebuilds each Geofence from its
 * parcel bytes, and maps the transition to a GeofenceEvent. When there is no error and at least
 * one request id, it looks up the matching GeoFenceEntity rows in the database named
 * "geofence-database". It then hands those rows, the event and the ActivityTrackingManager to
 * EntryExitHandler through ResultMapper. The same database instance is given to both
 * DatabaseCloser and DatabaseErrorHandler.
 */
package androidx.core.app

import android.content.Intent
import android.location.Location
import android.os.Parcel
import com.DatabaseCloser
import com.DatabaseErrorHandler
import com.EntryExitHandler
import com.ErrorConsumer
import com.ResultMapper
import com.c78
import com.g44
import com.i44
import com.ji1
import com.kx7
import com.mk3
import com.nu
import com.ub0
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.location.Geofence
import mcdonalds.dataprovider.me.analytic.activity.db.ActivityTrackingManager
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase
import mcdonalds.dataprovider.me.geofence.db.GeoFenceEntity

class GeoFenceJobIntentService : JobIntentService(), i44 {

    companion object {
        const val defaultValue = 0
    }

    override fun getKoin(): g44 {
        return ji1.B()
    }

    /**
     * a SecurityException while dequeuing is swallowed and returned as null, which
     * JobIntentService treats as no more work, instead of crashing the service.
     */
    override fun dequeueWork(): JobIntentService.GenericWorkItem? {
        return try {
            super.dequeueWork()
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onHandleWork(intent: Intent) {
        var geofenceEvent: GeofenceEvent? = null

        // -1 means no error was reported; any other value skips all of the processing below.
        val errorCode = intent.getIntExtra("gms_error_code", -1)
        var geofenceTransition = intent.getIntExtra(
            "com.google.android.location.intent.extra.transition", -1
        )
        // only the ENTER (1), EXIT (2) and DWELL (4) constants are kept, so an extra of 3 or a
        // missing extra both end up as -1.
        geofenceTransition = when (geofenceTransition) {
            -1 -> -1
            Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT -> geofenceTransition
            Geofence.GEOFENCE_TRANSITION_DWELL -> geofenceTransition
            else -> -1
        }

        // rebuild the triggering geofences from their parcelled bytes
        val geofences: ArrayList<Geofence>?
        val localObject = intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list")
        if (localObject == null) {
            geofences = null
        } else {
            // each element is expected to be a ByteArray; any other type throws ClassCastException
            // here or at the element cast below.
            localObject as ArrayList<*>
            geofences = ArrayList(localObject.size)
            val geofenceCount = localObject.size
            for (i in 0 until geofenceCount) {
                // after unmarshall the parcel must be rewound to position 0, or createFromParcel
                // would start reading at the end of the data.
                val localParcel = Parcel.obtain()
                val arrayOfByte = localObject[i] as ByteArray
                localParcel.unmarshall(arrayOfByte, 0, arrayOfByte.size)
                localParcel.setDataPosition(0)
                geofences.add(zzbe.CREATOR.createFromParcel(localParcel))
                localParcel.recycle()
            }
        }
        val triggeringLocation = intent.getParcelableExtra<Location>("com.google.android.location.intent.extra.triggering_location")

        //check if there was an error
        val hasError = errorCode != -1

        //act based on the transition type, otherwise ignore
        if (!hasError) {
            // only DWELL and EXIT produce an event, with DWELL reported as ENTRY; ENTER and -1
            // give null, and that null is still passed on to EntryExitHandler below.
            geofenceEvent = when (geofenceTransition) {
                -1 -> null
                Geofence.GEOFENCE_TRANSITION_ENTER -> null
                Geofence.GEOFENCE_TRANSITION_DWELL -> GeofenceEvent.ENTRY
                Geofence.GEOFENCE_TRANSITION_EXIT -> GeofenceEvent.EXIT
                else -> null
            }

            // extract the IDs from the parcelable
            val triggeredRequestIds = geofences!!.map { it.requestId }

            // an empty id list skips all the database work, so neither the tracking manager nor
            // the database is created.
            if (triggeredRequestIds.isNotEmpty()) {

                val aTM = ji1.B().a.d.a(null, ActivityTrackingManager::class, null) as ActivityTrackingManager

                val geofenceDataBase = mk3.t(
                    applicationContext,
                    GeoFenceDataBase::class.java,
                    "geofence-database"
                )
                    .a() as GeoFenceDataBase

                val geoFences: c78<List<GeoFenceEntity>> = geofenceDataBase.getGeoFenceDao().getGeoFences(triggeredRequestIds)

                // the looked-up entities go through ResultMapper into EntryExitHandler along with
                // the event and the tracking manager; the database reaches both the completion and
                // the error callback.
                nu(5, geoFences, ResultMapper(0, EntryExitHandler(0, this, aTM, geofenceEvent)))
                    .n(kx7.b)
                    .d(ub0(DatabaseCloser(geofenceDataBase, 0), ErrorConsumer(0, DatabaseErrorHandler(0, geofenceDataBase))))
            }
        }
    }
}
