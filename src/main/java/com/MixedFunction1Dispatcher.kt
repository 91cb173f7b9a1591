/*
 * One Function1 whose behaviour is chosen by the constructor's arity code. Each branch casts the
 * argument to the type it expects and returns that branch's result, so a wrong argument type
 * throws ClassCastException. Branches build a year-month format, add year and month elements to a
 * serial class, pass SQLite connections and other values to helper calls, or give a constraint
 * controller's class name. Any code not listed, including a negative one, falls to the File
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.sqlite.SQLiteConnection
import androidx.window.layout.WindowMetricsCalculator
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import app.cash.zipline.internal.bridge.a
import com.aldabex.mobile.fortersdk.Y2
import com.google.android.gms.maps.model.TileOverlay
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okio.internal.ZipEntry
import java.io.File
import java.security.cert.X509Certificate

class MixedFunction1Dispatcher(private val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            19 -> a((p1 as KSerializer<*>).descriptor)
            // Any value that casts to ZipEntry gets true.
            18 -> {
                p1 as ZipEntry
                true
            }
            // The format is the year, a hyphen and then the month number, in that order.
            17 -> {
                val format = p1 as DateTimeFormatBuilder.WithYearMonth
                format.year()
                format.char('-')
                format.monthNumber()
                Unit
            }
            16 -> {
                // Both elements are non-optional, and the year is typed Int while the month is
                // typed Short.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("year", Int.serializer().descriptor, emptyList(), false)
                builder.element("month", Short.serializer().descriptor, emptyList(), false)
                Unit
            }
            15 -> Y2.b(p1 as Throwable)
            14 -> Y2.a(p1 as X509Certificate)
            // Codes 13 down to 3 each pass the connection to a different fixed helper, so
            // renumbering changes which helper runs.
            13 -> WorkSpecDao_Impl.v(p1 as SQLiteConnection)
            12 -> WorkSpecDao_Impl.i(p1 as SQLiteConnection)
            11 -> WorkSpecDao_Impl.B(p1 as SQLiteConnection)
            10 -> WorkSpecDao_Impl.l(p1 as SQLiteConnection)
            9 -> WorkSpecDao_Impl.z(p1 as SQLiteConnection)
            8 -> WorkSpecDao_Impl.a(p1 as SQLiteConnection)
            7 -> WorkSpecDao_Impl.E(p1 as SQLiteConnection)
            6 -> WorkSpecDao_Impl.H(p1 as SQLiteConnection)
            5 -> WorkSpecDao_Impl.c(p1 as SQLiteConnection)
            4 -> WorkSpecDao_Impl.x(p1 as SQLiteConnection)
            3 -> WorkProgressDao_Impl.c(p1 as SQLiteConnection)
            // Gives the simple name of the argument's runtime class.
            2 -> (p1 as ConstraintController<*>).javaClass.simpleName
            1 -> {
                // The overlay is only type-checked, and the branch returns Unit.
                p1 as TileOverlay
                Unit
            }
            // Returns the argument itself after the cast.
            0 -> p1 as WindowMetricsCalculator
            else -> bo.app.yf.a(p1 as File)
        }
    }
}
