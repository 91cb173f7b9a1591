/*
 * Wraps one function and, by $id, uses it as a snapshot read observer, a type-to-text mapper, a
 * Boolean sink or a handler for a menu item's destination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

import com.galsavik.figma.tokens.android.tokens.showcase.MenuItem

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Applies the wrapped function in one of several ways, chosen by id. */
public class SwitchingCallback(
  @JvmField public val `$readObserver`: (Any?) -> Any?,
  @JvmField public val `$id`: Int,
) : (Any?) -> Any? {
  public override operator fun invoke(argument: Any?): Any? {
    when (`$id`) {
      0 -> {
        val invalid = argument as SnapshotIdSet
        val snapshotId: Long
        // The id is read and incremented under the snapshot lock, so two callers here cannot get
        // the same id; e.g. if e is 7, this snapshot gets 7 and e becomes 8.
        synchronized(SnapshotKt.getLock()) {
          snapshotId = SnapshotKt.e
          SnapshotKt.e = SnapshotKt.e + 1
        }
        return ReadonlySnapshot(snapshotId, invalid, `$readObserver` as (Any) -> Unit)
      }

      1 -> {
        val type = argument as KotlinType
        return `$readObserver`(type).toString()
      }

      2 -> {
        val value = argument as Boolean
        `$readObserver`(value)
        return Unit
      }

      else -> {
        // Every id other than 0, 1 and 2 casts the argument to MenuItem.
        val item = argument as MenuItem
        `$readObserver`(item.destination)
        return Unit
      }
    }
  }
}
