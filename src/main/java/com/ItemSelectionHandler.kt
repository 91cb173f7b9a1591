/*
 * One object serves three callback interfaces, and payload and resetPosition mean something
 * different in each. Navigation selection hands payload to NavigationUI as a NavController. The
 * Sentry hint fallback records a lost envelope for the transport job in payload. The media
 * callback d passes the MediaItem or MediaItem list in payload to session.y. An instance must be
 * built with the payload type that the invoked callback casts to.
 */
package com

import android.view.MenuItem
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.session.i1
import androidx.media3.session.v0
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import io.sentry.clientreport.DiscardReason
import io.sentry.transport.AsyncHttpTransport
import io.sentry.transport.b
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils

class ItemSelectionHandler(
    val payload: Any?,
    val resetPosition: Boolean,
    val switchIndex: Int
) : i1, NavigationBarView.OnItemSelectedListener, HintUtils.SentryHintFallback {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = payload as NavController
        return NavigationUI.onNavDestinationSelected(item, navController, resetPosition)
    }

    override fun accept(obj: Any?, type: Class<*>?) {
        val job = payload as b
        val transport: AsyncHttpTransport = job.e
        // Here resetPosition works as a skip flag: when it is true, nothing is logged or recorded.
        if (resetPosition) {
            return
        }
        LogUtils.logNotInstanceOf(type, obj, transport.c.logger)
        transport.c.clientReportRecorder.recordLostEnvelope(DiscardReason.NETWORK_ERROR, job.a)
    }

    override fun d(session: v0, controller: MediaSession.ControllerInfo, resultCode: Int): ListenableFuture<*> {
        // switchIndex 0 wraps a single MediaItem in an ImmutableList; any other value expects
        // payload to be a List<MediaItem> already.
        return when (switchIndex) {
            0 -> {
                val items = ImmutableList.of(payload as MediaItem)
                // With resetPosition true, the fixed values -1 and -9223372036854775807L are
                // passed in place of the index and position read from session.u.
                val itemIndex = if (resetPosition) -1 else session.u.getCurrentMediaItemIndex()
                val position = if (resetPosition) -9223372036854775807L else session.u.getCurrentPosition()
                session.y(controller, items, itemIndex, position)
            }
            else -> {
                val items = payload as List<MediaItem>
                val itemIndex = if (resetPosition) -1 else session.u.getCurrentMediaItemIndex()
                val position = if (resetPosition) -9223372036854775807L else session.u.getCurrentPosition()
                session.y(controller, items, itemIndex, position)
            }
        }
    }
}
