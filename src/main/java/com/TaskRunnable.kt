/*
 * Runnable that carries out one of three stored tasks: delivering an image response to its
 * callback, building a media notification and passing a follow-up task to an executor, or
 * connecting a media controller to a session service. The fields are untyped, and kind selects how
 * run casts them. The five-argument constructor always produces kind 0; the six-argument one takes
 * kind directly. Mismatched arguments fail with ClassCastException only when run executes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Bitmap
import androidx.media3.common.util.Log
import androidx.media3.session.CommandButton
import androidx.media3.session.IMediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.b1
import androidx.media3.session.d1
import androidx.media3.session.legacy.MediaSessionManager
import androidx.media3.session.o0
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.google.common.collect.ImmutableList

/** A [Runnable] that stores its arguments and runs the task selected by [kind]. */
class TaskRunnable : Runnable {

  /**
   * Values 0 and 1 select their own tasks; every other value runs the controller-connection
   * branch.
   */
  @JvmField val kind: Int
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val flag: Boolean
  @JvmField val third: Any?
  @JvmField val fourth: Any?

  constructor(
      request: ImageRequest,
      exception: Exception?,
      isCancelled: Boolean,
      bitmap: Bitmap?,
      callback: ImageRequest.Callback
  ) {
    this.kind = 0
    this.first = request
    this.second = exception
    this.flag = isCancelled
    this.third = bitmap
    this.fourth = callback
  }

  /**
   * Arguments are stored as given; nothing checks that they suit the chosen kind.
   */
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.flag = flag
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val request = first as ImageRequest
        val exception = second as Exception?
        val bitmap = third as Bitmap?
        val callback = fourth as ImageRequest.Callback
        // flag is passed as the response's cancelled marker.
        callback.onCompleted(ImageResponse(request, exception, flag, bitmap))
      }
      1 -> {
        val manager = first as o0
        val session = second as MediaSession
        val customLayout = third as ImmutableList<CommandButton>
        val callback = fourth as NotificationChangedCallback
        // The notification is created on whatever thread runs this task, then the follow-up
        // MediaSessionTask with kind 2 goes to manager.e.
        val notification = manager.h.createNotification(session, customLayout, manager.b, callback)
        manager.e.execute(MediaSessionTask(manager, session, notification, flag, 2))
      }
      else -> {
        val stub = first as b1
        val controller = second as IMediaController
        val remoteUserInfo = third as MediaSessionManager.RemoteUserInfo
        val request = fourth as ControllerConnectionRequest
        val isTrusted = flag
        // The controller is removed from stub.c before any connection attempt, whatever the
        // outcome.
        stub.c.remove(controller)
        try {
          try {
            // A missing service, or a null session from onGetSession, leaves the try and ends in
            // the disconnect below.
            val service = stub.a.get() as MediaSessionService?
            if (service != null) {
              val interfaceVersion = request.controllerInterfaceVersion
              val controllerInfo =
                  MediaSession.ControllerInfo(
                      remoteUserInfo,
                      request.libraryVersion,
                      interfaceVersion,
                      isTrusted,
                      d1(controller, interfaceVersion),
                      request.connectionHints,
                      request.maxCommandsForMediaItems,
                      true)
              val session = service.onGetSession(controllerInfo)
              if (session != null) {
                service.addSession(session)
                session.a.g.a(controller, controllerInfo)
                // Returning here is the only path that skips the disconnect.
                return
              }
            }
          } catch (e: Exception) {
            // Exceptions are logged and then fall through to the disconnect.
            Log.w("MSessionService", "Failed to add a session to session service", e)
          }
        } catch (t: Throwable) {
          // Throwables that are not Exceptions disconnect the controller and are rethrown.
          ControllerCleanup.disconnect(controller)
          throw t
        }
        // No session took the controller
        ControllerCleanup.disconnect(controller)
      }
    }
  }
}
