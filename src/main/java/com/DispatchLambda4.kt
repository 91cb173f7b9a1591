/*
 * A single Function1 whose behaviour is chosen by kind. Kind 0 tags an analytics event as
 * leave-feedback, and kinds 1 and 2 set accessibility semantics from text. Kinds 3 to 22 pass text
 * and a SQLite connection to static helpers on WorkManager's DAO implementations, and every other
 * kind goes to a0.a. Each branch casts p1 to the type it expects, so pairing a kind with the wrong
 * argument fails at the cast.
 */
package com

import androidx.compose.material3.a
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTagDao_Impl

import bo.app.a0
import bo.app.x

import coil.compose.b

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters

import unnamed.AnalyticsHelpers

/**
 * text is the only payload and may be null; branch 0 checks it, branches 1 and 2 assert it is
 * non-null, and the rest pass it on as is.
 */
class DispatchLambda4(private val text: String?, private val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        // kind is fixed per instance; the else branch takes every value outside 0 to 22, negatives
        // included.
        when (this.kind) {
            0 -> {
                val analyticsEventData: AnalyticsEventData = p1 as AnalyticsEventData
                // The content id is always LEAVE_FEEDBACK here, whatever text holds.
                p1.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LEAVE_FEEDBACK)
                var url: String? = null
                url = this.text
                // The click URL is optional: with text null the event still gets its content id
                // and content type but no click URL.
                if (url != null) {
                    analyticsEventData.param(AnalyticsParameters.ClickUrl, url)
                }
                AnalyticsHelpers.logContentTypeParam(AnalyticsParameters.ContentType, analyticsEventData,
                    AnalyticsParameters.ContentType)
                return Unit
            }
            1 -> {
                var semanticsPropertyReceiver: SemanticsPropertyReceiver? = null
                semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Value is read but not used.
                b
                // The !! throws NullPointerException when text is null, so kind 1 needs a non-null
                // text; Role.Image makes accessibility services treat the node as an image.
                semanticsPropertyReceiver.contentDescription = this.text!!
                semanticsPropertyReceiver.role = Role.Image
                return Unit
            }
            2 -> {
                var semanticsPropertyReceiver: SemanticsPropertyReceiver? = null
                semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Value is read but not used.
                a
                // Same null rule as kind 1: text becomes the pane title, and no role is set.
                semanticsPropertyReceiver.paneTitle = this.text!!
                return Unit
            }
            // These branches return the helper's result directly instead of Unit.
            3 -> return WorkNameDao_Impl.b(this.text, p1 as SQLiteConnection)
            4 -> return WorkNameDao_Impl.a(this.text, p1 as SQLiteConnection)
            5 -> return WorkProgressDao_Impl.b(this.text, p1 as SQLiteConnection)
            6 -> return WorkProgressDao_Impl.a(this.text, p1 as SQLiteConnection)
            7 -> return WorkSpecDao_Impl.O(this.text, p1 as SQLiteConnection)
            8 -> return WorkSpecDao_Impl.F(this.text, p1 as SQLiteConnection)
            9 -> return WorkSpecDao_Impl.e(this.text, p1 as SQLiteConnection)
            10 -> return WorkSpecDao_Impl.p(this.text, p1 as SQLiteConnection)
            11 -> return WorkSpecDao_Impl.j(this.text, p1 as SQLiteConnection)
            12 -> return WorkSpecDao_Impl.U(this.text, p1 as SQLiteConnection)
            13 -> return WorkSpecDao_Impl.T(this.text, p1 as SQLiteConnection)
            14 -> return WorkSpecDao_Impl.r(this.text, p1 as SQLiteConnection)
            15 -> return WorkSpecDao_Impl.o(this.text, p1 as SQLiteConnection)
            16 -> return WorkSpecDao_Impl.D(this.text, p1 as SQLiteConnection)
            17 -> return WorkSpecDao_Impl.h(this.text, p1 as SQLiteConnection)
            18 -> return WorkSpecDao_Impl.u(this.text, p1 as SQLiteConnection)
            19 -> return WorkSpecDao_Impl.k(this.text, p1 as SQLiteConnection)
            20 -> return WorkTagDao_Impl.c(this.text, p1 as SQLiteConnection)
            21 -> return WorkTagDao_Impl.b(this.text, p1 as SQLiteConnection)
            22 -> return WorkTagDao_Impl.d(this.text, p1 as SQLiteConnection)
            else -> return a0.a(this.text, p1 as x)
        }
    }
}
