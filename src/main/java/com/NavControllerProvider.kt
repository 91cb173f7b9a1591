/*
 * Packs thirty small zero-argument bodies into one Function0: invoke switches on classId, casts
 * target to the type that body needs, and returns the body's value, or Unit when the body only has
 * an effect. Cases 0 to 28 match exactly and any other classId falls to the attribute-key message.
 * A target of the wrong type fails its cast with ClassCastException. No state is kept between
 * calls, so each call reads target afresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.app.Service
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.navigation.fragment.findNavController
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.read
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment
import com.ralnotra.ordering.view.RestaurantAutoSelectedDialogFragment
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.hashCodeImpl
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import org.koin.android.scope.createServiceScope
import kotlin.time.Instant

/**
 * target is the receiver that the chosen body works on, and classId selects the body; both
 * references stay fixed for the object's life.
 */
public class NavControllerProvider(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (classId) {
      0 -> {
        (target as ConfigUpdateListenerRegistration).remove()
        Unit
      }
      
      1 -> {
        // Collects classpath roots as (file system, path) pairs: directories from getResources("")
        // first, then archives, each in the order the class loader reports them.
        val resourceFileSystem = target as ResourceFileSystem
        val classLoader: ClassLoader = resourceFileSystem.a
        val fileSystem: FileSystem = resourceFileSystem.b
        val dirs = ArrayList<Pair<FileSystem, Path>>()
        for (url in Collections.list(classLoader.getResources(""))) {
          // Only roots on the local file system are used directly.
          val pair: Pair<FileSystem, Path>? =
              if (url.protocol == "file") fileSystem to File(url.toURI()).toOkioPath() else null
          if (pair != null) {
            dirs.add(pair)
          }
        }
        val zips = ArrayList<Pair<FileSystem, Path>>()
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
          val s = url.toString()
          var pair: Pair<FileSystem, Path>? = null
          // Only archives on local disk are opened; for
          // "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF" the last "!" follows lib.jar, so the
          // substring is "file:/app/lib.jar".
          if (s.startsWith("jar:file:")) {
            val separator = s.lastIndexOf("!")
            if (separator != -1) {
              // Drop the "jar:" prefix and the "!/..." entry suffix to get the archive's file URI.
              val zipPath: Path = File(URI.create(s.substring(4, separator))).toOkioPath()
              // The opened archive becomes the pair's file system, and EntryPredicate(16) is
              // handed to openZip as its entry predicate.
              pair = openZip(zipPath, fileSystem, EntryPredicate(16)) to ResourceFileSystem.d
            }
          }
          if (pair != null) {
            zips.add(pair)
          }
        }
        dirs + zips
      }
      
      2 -> {
        val fragment = target as RestaurantAutoSelectedDialogFragment
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // body must run after the fragment is attached.
        RemoteStringHelper(
            fragment.requireContext(),
            fragment.remoteStringLazy.value as RemoteString,
        )
      }
      
      3 -> {
        val fragment = target as RestaurantConfirmationBottomSheetDialogFragment
        val companion: com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment.Companion =
            com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment.Companion
        // Builds the same helper as case 2, but for the bottom-sheet fragment.
        RemoteStringHelper(
            fragment.requireContext(),
            fragment.remoteStringLazy.value as RemoteString,
        )
      }
      
      4 -> {
        val tracker = target as ContentEnteredTracker
        // The flag is set before retainedValues is notified, so any code reached from
        // onContentEnteredComposition already sees contentEntered as true.
        tracker.contentEntered = true
        tracker.retainedValues.onContentEnteredComposition()
        Unit
      }
      
      5 -> {
        (target as Router).fragment.findNavController()
      }
      
      6 -> {
        (target as AtomicReference<Disposable?>).getAndSet(
            Disposables.disposed(),
        )?.dispose()
        Unit
      }
      
      7 -> {
        (target as Runnable).run()
        Unit
      }
      
      8 -> {
        val holder = target as androidx.compose.runtime.saveable.a_2<*>
        // with(saver) makes the saver's save extension callable with holder as its SaverScope
        // receiver. A null d throws IllegalArgumentException before anything is saved.
        val saver = holder.a as Saver<Any?, Any>
        val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
        with(saver) { holder.save(value) }
      }
      
      9 -> {
        val controller = (target as SaveableStateRegistryWrapper).c
        // Returns null when c is null or when performSave writes nothing. The map is empty, so the
        // bundle starts with no entries, and anything in it afterwards came from performSave; a
        // save that adds one key returns that one-entry Bundle.
        var saved: Bundle? = null
        if (controller != null) {
          val map: Map<String, Any?> = emptyMap()
          val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
            emptyArray()
          } else {
            val list = ArrayList<Pair<String, Any?>>(map.size)
            for ((key, value) in map) {
              list.add(key to value)
            }
            list.toTypedArray()
          }
          val bundle = bundleOf(*pairs)
          controller.performSave(bundle)
          // An empty saved state is reported as nothing to save.
          if (!bundle.read { isEmpty() }) {
            saved = bundle
          }
        }
        saved
      }
      
      10 -> {
        (target as ViewModelStoreOwner).savedStateHandlesVM
      }
      
      11 -> {
        val owner = target as SavedStateRegistryOwner
        // The Recreator is built from the same owner whose lifecycle it observes.
        owner.lifecycle.addObserver(Recreator(owner))
        Unit
      }
      
      12 -> {
        (target as DealsRedemptionDetailsViewModel).emit(DealsRedemptionDetailsEvent.CustomerFeedbackPressed())
        Unit
      }
      
      13 -> {
        (target as Scrollable2DNode).isAttached
      }
      
      14 -> {
        val node = target as OverscrollEffectNode
        // currentValueOf reads LocalOverscrollFactory at this node; if the factory is null,
        // overscrollEffect becomes null as well instead of keeping an older effect.
        val factory = node.currentValueOf(LocalOverscrollFactory)
        node.overscrollFactory = factory
        node.overscrollEffect = factory?.createOverscrollEffect()
        Unit
      }
      
      15 -> {
        (target as TextFieldState).text
      }
      
      16 -> {
        (target as PredictiveBackState).value
      }
      
      17 -> {
        val state = target as SearchBarState
        // Only exactly 0.0 maps to Collapsed; any other value, such as 0.3 or 1.0, gives Expanded.
        if ((state.a.value as Number).toFloat() == 0.0F) SearchBarValue.Collapsed else SearchBarValue.Expanded
      }
      
      18 -> {
        val state = target as SeekableTransitionState<*>
        val transition = state.e
        // When e is null, f is set to 0 rather than keeping the previous duration.
        state.f = transition?.totalDurationNanos ?: 0L
        Unit
      }
      
      19 -> {
        val descriptor = target as SerialDescriptorImpl
        descriptor.hashCodeImpl(descriptor.k)
      }
      
      20 -> {
        (target as Service).createServiceScope()
      }
      
      21 -> {
        // Size.Unspecified is ruled out before isEmpty is consulted. A new shader is created on
        // every call.
        val span = target as ShaderBrushSpan
        // No shader until the span has a known, non-empty size.
        if (span.size != Size.Unspecified && !span.size.isEmpty()) span.a.createShader(span.size) else null
      }
      
      22 -> {
        val statement = target as SharedSQLiteStatement
        // Each call compiles a new statement from the SQL string that a() returns.
        val sql = statement.a()
        statement.a.compileStatement(sql)
      }
      
      23 -> {
        (target as ModalBottomSheetState).isVisible
      }
      
      24 -> {
        (target as SheetState).d
      }
      
      25 -> {
        val state = target as SliderState
        // The callback in b runs only while no drag is in progress, and it is skipped when b is
        // null.
        if (!state.isDragging) {
          state.b?.invoke()
        }
        Unit
      }
      
      26 -> {
        val observer = target as SnapshotStateObserver
        // Repeats the pass while observer.a() returns true. The lock on g is held across every
        // onChanged call. The finally block clears c even when a callback throws, so one failed
        // pass does not block later ones.
        do {
          synchronized(observer.g) {
            // Skip when a notification pass is already running.
            if (!observer.c) {
              observer.c = true
              try {
                observer.f.forEach { item ->
                  val scopeMap = item as androidx.compose.runtime.snapshots.d
                  val invalidated = scopeMap.g
                  val onChanged = scopeMap.a
                  // Each invalidated entry is reported to that item's onChanged, and then the
                  // collection is cleared so the next pass starts empty.
                  invalidated.forEach { onChanged.invoke(it) }
                  invalidated.clear()
                }
              } finally {
                observer.c = false
              }
            }
          }
        } while (observer.a())
        Unit
      }
      
      27 -> {
        // With a null parent, the inflated root is returned as it is; the cast throws if the
        // layout's root is not a ViewGroup.
        View.inflate(
            (target as androidx.core.splashscreen.d).a,
            androidx.core.splashscreen.R.layout.splash_screen_view,
            null,
        ) as ViewGroup
      }
      
      28 -> {
        "Saved attributes expired at ${target as Instant}"
      }
      
      else -> {
        "Load state with attribute ${(target as AttributeKey).name}"
      }
    }
}
