/*
 * Drives a Recomposer frame loop: it waits for work with awaitWorkAvailable, runs each frame
 * through a callback handed to the monotonic frame clock, and repeats until shouldKeepRecomposing
 * is false. The working lists and sets are created once per loop call, and the same collections
 * are passed to every frame's callback. abandonAndClearAll empties those collections inside
 * synchronized(d), abandoning changes of compositions still pending.
 * drainMovableContentAwaitingInsert moves the recomposer's queued movable content into toInsert
 * under that same lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.wrapIntoSet

object RecomposerFrameLoop {

    suspend fun Recomposer.loop(monotonicFrameClock: MonotonicFrameClock) {
        val toRecompose = mutableListOf<ControlledComposition>()
        val toInsert = mutableListOf<MovableContentStateReference>()
        val toApply = mutableListOf<ControlledComposition>()
        val toLateApply = mutableScatterSetOf<ControlledComposition>()
        val toComplete = mutableScatterSetOf<ControlledComposition>()
        val toValidate = MutableScatterSet<ControlledComposition>()
        // toValidateSet is handed to the callback together with toValidate itself.
        val toValidateSet = toValidate.wrapIntoSet()
        val modifiedValues = mutableScatterSetOf<Any>()

        // Returns at once when recomposing should stop; otherwise the first wait happens here, so
        // every loop pass follows an awaitWorkAvailable call.
        if (!shouldKeepRecomposing) {
            return
        } else {
            awaitWorkAvailable()
        }

        while (true) {
            // A frame runs only when p() holds; otherwise the loop goes straight to the
            // shouldKeepRecomposing check and waits again.
            if (p()) {
                // The frame work itself runs in the callback handed to the frame clock.
                monotonicFrameClock.withFrameNanos(
                    RecomposerFrameCallback(
                        this,
                        toValidate,
                        modifiedValues,
                        toRecompose,
                        toInsert,
                        toLateApply,
                        toApply,
                        toComplete,
                        toValidateSet,
                        1,
                    )
                )

                // Both steps run only after withFrameNanos has returned, that is, after the frame
                // callback has finished.
                discardUnusedMovableContentState()

                c.markFrameComplete()
            }
            // Checked at the end of every pass, so the loop exits between frames and never in the
            // middle of one.
            if (shouldKeepRecomposing) {
                awaitWorkAvailable()
            } else return
        }
    }

    @JvmStatic
    fun Recomposer.abandonAndClearAll(
        toRecompose: MutableList<ControlledComposition>,
        toInsert: MutableList<MovableContentStateReference>,
        toApply: MutableList<ControlledComposition>,
        toLateApply: MutableScatterSet<ControlledComposition>,
        toComplete: MutableScatterSet<ControlledComposition>,
        modifiedValues: MutableScatterSet<Any>,
        toValidate: MutableScatterSet<ControlledComposition>,
    ) {
        // All clearing runs as one block under synchronized(d), so other code that locks d sees
        // either none or all of it.
        synchronized(d) {
            toRecompose.clear()
            toInsert.clear()
            // Each composition waiting to apply is told to abandon its changes and is passed to q
            // before the list is cleared; toLateApply and toValidate get the same treatment below.
            for (i in 0 until toApply.size) {
                val composition = toApply[i]
                composition.abandonChanges()
                q(composition)
            }
            toApply.clear()

            toLateApply.forEach { composition ->
                composition.abandonChanges()
                q(composition)
            }
            toLateApply.clear()

            // Compositions in toComplete are told changesApplied rather than abandoned.
            toComplete.forEach { composition -> composition.changesApplied() }
            toComplete.clear()

            modifiedValues.clear()

            toValidate.forEach { composition ->
                composition.abandonChanges()
                q(composition)
            }
            toValidate.clear()
        }
    }

    @JvmStatic
    fun drainMovableContentAwaitingInsert(
        toInsert: MutableList<MovableContentStateReference>,
        recomposer: Recomposer,
    ) {
        // toInsert is emptied before copying, so it ends up holding only the entries awaiting
        // insert; the source list is cleared inside the same synchronized block, so copied entries
        // are not left there.
        toInsert.clear()
        synchronized(recomposer.d) {
            val awaitingInsert = recomposer.movableContentAwaitingInsert
            for (i in 0 until awaitingInsert.size) {
                toInsert.add(awaitingInsert[i])
            }
            recomposer.movableContentAwaitingInsert.clear()
        }
    }
}
