/*
 * Runs one of sixteen numbered jobs, or a default job, as a Callable chosen by type, with clazz
 * cast to the object that job works on. The jobs include resolving an AutoDispose scope and
 * releasing media frames. Others read Firebase config, reset a Firebase installation or finish
 * Facebook SDK start-up. The rest fetch the last location, decode a bitmap from a URI or bytes, or
 * refresh a cached host name. Lookup jobs return their result, cleanup jobs return null, and jobs
 * 11 and 14 block the calling thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.net.Uri
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import androidx.media3.effect.GlTextureFrame
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.inspector.FrameExtractorInternal
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger
import com.google.common.base.Preconditions
import com.google.common.io.ByteStreams
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.patloew.colocation.CoLocation
import com.uber.autodispose.AutoDisposePlugins
import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.sentry.HostnameCache
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.quavaza3.DefaultHeaderDecorator

class TaskDispatcher2(private val clazz: Any?, private val type: Int) :
    Callable<Any?> {
    /**
     * If clazz does not match the type's expected class, the cast throws ClassCastException. Any
     * type above 15 falls to the host-name job.
     */
    override fun call(): Any? {
        val callback = this.clazz
        when (this.type) {
            0 -> {
                val provider = callback as ScopeProvider
                try {
                    return provider.requestScope()
                } catch (e: OutsideScopeException) {
                    val outsideScopeHandler: Consumer<in OutsideScopeException>? =
                        AutoDisposePlugins.getOutsideScopeHandler()
                    // With a global outside-scope handler registered, the handler gets the
                    // exception and a completed Completable is returned. Otherwise the exception
                    // comes back as a failed Completable rather than being thrown.
                    if (outsideScopeHandler != null) {
                        outsideScopeHandler.accept(e)
                        return Completable.complete()
                    }
                    return Completable.error(e)
                }
            }

            1 -> {
                // Release order: the pending entry if present, then every queued frame, then the
                // two remaining owned members.
                val frameSource = callback as androidx.media3.effect.d
                val queue = frameSource.f
                val pending = frameSource.i.get() as androidx.media3.effect.c?
                if (pending != null) {
                    pending.release()
                }
                // The drain ends when poll returns null, so frames queued while it runs are
                // released too.
                while (true) {
                    val frame = queue.poll() as GlTextureFrame?
                    if (frame == null) {
                        break
                    }
                    frame.release()
                }
                frameSource.b.h()
                frameSource.c.release()
                return null
            }

            2 -> {
                // Returns the stored object unchanged, so the Callable just yields a value already
                // in hand.
                return callback
            }

            3 -> {
                // Reads the stored config synchronously on the calling thread.
                return (callback as ConfigStorageClient).read()
            }

            4 -> {
                val decorator = callback as DefaultHeaderDecorator
                // Returns the decorator's default headers as the result.
                return decorator.getDefaultHeaders()
            }

            5 -> {
                // Loads the saved access token and profile first, so the check below sees them. A
                // profile is fetched only when a token is active but no profile is loaded.
                val initializeCallback = callback as FacebookSdk.InitializeCallback?
                AccessTokenManager.getInstance().loadCurrentAccessToken()
                ProfileManager.getInstance().loadCurrentProfile()
                if (AccessToken.isCurrentAccessTokenActive() && Profile.getCurrentProfile() == null) {
                    Profile.fetchProfileForCurrentAccessToken()
                }
                // The optional callback fires before app-events logging is set up and flushed.
                if (initializeCallback != null) {
                    initializeCallback.onInitialized()
                }
                AppEventsLogger.initializeLib(
                    FacebookSdk.getApplicationContext(),
                    FacebookSdk.c)
                UserSettingsManager.logIfAutoAppLinkEnabled()
                AppEventsLogger.newLogger(
                    FacebookSdk.getApplicationContext().getApplicationContext())
                    .flush()
                return null
            }

            6 -> {
                val installations = callback as FirebaseInstallations
                // Cleared while holding the lock on the installations object.
                synchronized(installations) { installations.j = null }
                val entry = installations.c()
                // Server-side deletion is attempted only for a registered entry, and the entry is
                // then passed on with withNoGeneratedFid applied. If the delete call throws, that
                // last step is skipped and the exception leaves call.
                if (entry.isRegistered()) {
                    installations.b.deleteFirebaseInstallation(
                        installations.a.getOptions().getApiKey(),
                        entry.getFirebaseInstallationId(),
                        installations.a.getOptions().getProjectId(),
                        entry.getRefreshToken())
                }
                installations.d(entry.withNoGeneratedFid())
                return null
            }

            7 -> {
                val extractor = callback as FrameExtractorInternal
                // A reference count: only the call that brings it to zero resets the state. For
                // example, with a count of 2 the first call leaves 1 and changes nothing else, and
                // the second reaches 0 and resets.
                if (extractor.a.decrementAndGet() == 0) {
                    if (extractor.f != null) {
                        // Released, then nulled, so a later reset does not release it again.
                        extractor.f.release()
                        extractor.f = null
                    }
                    // The remaining fields go back to the default codec selector, false, null,
                    // null and a fixed constant.
                    extractor.h = MediaCodecSelector.DEFAULT
                    extractor.i = false
                    extractor.j = null
                    extractor.g = null
                    extractor.k = -9223372036854775807L
                }
                return null
            }

            8 -> {
                val frameOwner = callback as androidx.media3.effect.o
                val frame = frameOwner.i
                // Each of the two nullable frames is released only if set, and the last member is
                // always released.
                if (frame != null) {
                    frame.release()
                }
                val otherFrame = frameOwner.k
                if (otherFrame != null) {
                    otherFrame.release()
                }
                frameOwner.c.release()
                return null
            }

            9 -> {
                // Releases every frame until poll returns null. An empty queue returns null at
                // once.
                val frames = (callback as FrameQueueHolder).pendingFrames
                while (true) {
                    val frame = frames.poll()
                    if (frame == null) {
                        break
                    }
                    (frame as androidx.media3.effect.c).release()
                }
                return null
            }

            10 -> {
                // Asks nextId for the next value under the next_alarm_manager_id key and returns
                // it.
                return (callback as IdGenerator).a.nextId("next_alarm_manager_id")
            }

            11 -> {
                val coLocation = callback as CoLocation
                // runBlocking holds the calling thread until the suspend lookup ends, and the last
                // location may be null.
                return runBlocking<Location?> { coLocation.getLastLocation() }
            }

            12 -> {
                return (callback as ThunkSupplier).invoke()
            }

            13 -> {
                // Returns the config component registered under the name firebase.
                return (callback as RemoteConfigComponent).get("firebase")
            }

            14 -> {
                val uri: Uri = callback as Uri
                // A file URI is decoded straight from its local path. A missing path or an
                // undecodable file raises IllegalArgumentException.
                if ("file" == uri.scheme) {
                    val path: String =
                        uri.path ?: throw IllegalArgumentException("Could not read image from file")
                    val decodeFile: Bitmap = BitmapFactory.decodeFile(path)
                        ?: throw IllegalArgumentException("Could not read image from file")
                    return decodeFile
                }
                // Other schemes open a URL connection wrapped for performance tracing. Only
                // HttpURLConnection, which includes HTTPS, is handled, and anything else reaches
                // the UnsupportedOperationException below.
                val openConnection: URLConnection =
                    FirebasePerfUrlConnection.instrument(URL(uri.toString()).openConnection()) as URLConnection
                if (openConnection is HttpURLConnection) {
                    val httpURLConnection = openConnection as HttpURLConnection
                    httpURLConnection.connect()
                    val responseCode: Int = httpURLConnection.responseCode
                    // Only 200 is accepted; codes such as 204 or 206 also raise IOException.
                    if (responseCode != 200) {
                        throw IOException("Invalid response status code: $responseCode")
                    }
                    val inputStream: InputStream = httpURLConnection.inputStream
                    // use closes the stream even when decoding fails. checkArgument throws
                    // IllegalArgumentException when the bytes are not an image.
                    inputStream.use {
                        val byteArray: ByteArray = ByteStreams.toByteArray(inputStream)
                        val decodeByteArray: Bitmap? =
                            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                        Preconditions.checkArgument(
                            decodeByteArray != null, "Could not decode image data")
                        return decodeByteArray
                    }
                }
                throw UnsupportedOperationException("Unsupported scheme: " + uri.scheme)
            }

            15 -> {
                // The same decode-and-check as the network path, on bytes already in memory.
                val bytes = callback as ByteArray
                val bitmap: Bitmap? =
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                Preconditions.checkArgument(bitmap != null, "Could not decode image data")
                return bitmap
            }

            else -> {
                val hostnameCache = callback as HostnameCache
                try {
                    hostnameCache.b =
                        (hostnameCache.e.call() as InetAddress).canonicalHostName
                    // Stores the current time in milliseconds plus a: with a = 5000 and a time of
                    // 1000, c becomes 6000.
                    hostnameCache.c = System.currentTimeMillis() + hostnameCache.a
                    return null
                } finally {
                    // d is set back to false even when call() or the host-name lookup throws.
                    hostnameCache.d.set(false)
                }
            }
        }
    }
}
