/*
 * One object serves three callback interfaces, and each entry point casts useCasesData to the list
 * type it needs: media items for d, cues for the player listener, and task handlers when a model
 * file download completes. Because the casts are unchecked, a wrong element type fails only when
 * the elements are used.
 */
package com

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.MediaSession
import androidx.media3.session.i1
import androidx.media3.session.v0
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

    class SlaveModelLoader(
        val useCasesData: List<*>,
        val kind: Int,
    ) : ListenerSet.Event<Player.Listener>, i1, FileDownloadTask.Callback {
        override fun d(session: v0, controller: MediaSession.ControllerInfo, index: Int): ListenableFuture<*> =
            session.r(controller, useCasesData as List<MediaItem>)

        override fun invoke(listener: Player.Listener) {
            listener.onCues(useCasesData as List<Cue>)
        }

        override fun onComplete(file: File) {
            val model = Model.build(file)
            // When Model.build returns null, nothing is scheduled. Otherwise each handler gets a
            // key such as A_2_rule, built from useCase A and versionId 2.
            model?.run {
                for (data in useCasesData as List<ModelManager.TaskHandler>) {
                    val rulesKey = data.useCase + "_" + data.versionId + "_rule"
                    ModelManager.TaskHandler.a(data.ruleUri, rulesKey, PodSelectionEmitter(data, this, 15))
                }
            }
        }
    }
