/*
 * Delivers one Facebook app event on whatever thread runs it: option 0 registers the event as a
 * GPS ARA trigger, and any other option sends it as a single-item custom event list. Each branch
 * is guarded by CrashShieldHandler, which skips the work while the guard class is flagged and
 * reports any throwable instead of letting it escape run.
 */
package com

import com.facebook.appevents.AppEvent
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

// Facebook's app events tracking - Runnable for AppEvent
class AppEventRunnable(
    val applicationId: String,
    val appEvent: AppEvent,
    val option: Int
) : Runnable {
    override fun run() {
        when (option) {
            0 -> {
                if (!CrashShieldHandler.isObjectCrashing(GpsAraTriggersManager::class.java)) {
                    try {
                        GpsAraTriggersManager.registerTrigger(applicationId, appEvent)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, GpsAraTriggersManager::class.java)
                    }
                }
            }
            else -> {
                // The custom-event branch uses OnDeviceProcessingManager as its guard class, not
                // RemoteServiceWrapper, so both the flag check and the error report use that
                // class.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        RemoteServiceWrapper.sendCustomEvents(
                            applicationId,
                            listOf(appEvent)
                        )
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, OnDeviceProcessingManager::class.java)
                    }
                }
            }
        }
    }
}
