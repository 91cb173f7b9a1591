/*
 * Exposes one stored value, "hx", and the time it was written, "hx_ts", through a content provider
 * backed by a KeyValueDatabase named after the host package. onCreate must run first, because it
 * builds the database and the URI matcher that every other method reads. Insert, update and delete
 * first require the calling UID to resolve to this app's package. Insert and update both store the
 * value and then stamp the current time.
 */
package com.aldabex.mobile.fortersdk.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder

import com.aldabex.mobile.common.KeyValueDatabase

class FTRHXContentProvider : ContentProvider() {
    private lateinit var db: KeyValueDatabase
    private lateinit var matcher: UriMatcher
    /**
     * Resolves the Binder calling UID to a name and compares it with this app's package name.
     * Returns false when there is no context or the names differ.
     */
    fun isCallerSameApp() : Boolean {
        val ctx = context
        if (ctx == null) {
            return false
        }
        val callerPackage: String? = ctx.packageManager.getNameForUid(Binder.getCallingUid())
        return callerPackage == ctx.packageName
    }



    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        if (!isCallerSameApp()) {
            return 0
        }
        // Returns the number of affected items: 1 after removing both keys for the hx path, 0 for
        // any other URI.
        return when (matcher.match(uri)) {
            1 -> {
                 db.deleteValue("hx")
                 db.deleteValue("hx_ts")

                1
            }

            else -> {
                0
            }
        }
    }

    /**
     * Unlike the data methods, an unmatched URI throws here instead of producing a neutral result.
     */
    override fun getType(uri: Uri): String {
        return when (matcher.match(uri)) {
            1 -> {
                "vnd.android.cursor.item/vnd.aldabex.hx"
            }

            else -> throw IllegalArgumentException(
                "Unsupported URI $uri"
            )
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (!isCallerSameApp()) {
            return null
        }
        return when (matcher.match(uri)) {
            1 -> {
                // A null ContentValues or a missing hx key leaves storage untouched, and returning
                // null signals that nothing was inserted.
                if (values == null || !values.containsKey("hx")) {
                    return null
                }
                val value = values.getAsString("hx")
                 // The timestamp is written after the value, as epoch milliseconds in decimal
                 // text, which query later parses back into a Long.
                 db.setValue("hx", value)
                 db.setValue(
                                    "hx_ts",
                                    System.currentTimeMillis().toString()
                             )

                // Returns the request URI itself, because there is only one item rather than a new
                // row.
                uri
            }

            else -> null
        }
    }

    override fun onCreate(): Boolean {

    // With no context, db and matcher stay uninitialized and onCreate reports false.
    context?.let { ctxt ->
        db = KeyValueDatabase(
            ctxt,
            "ftr_${ctxt.packageName}.db"
        )

        matcher = UriMatcher(UriMatcher.NO_MATCH)
            .apply {
            // The authority embeds the host package, e.g.
            // "com.aldabex.mobile.com.example.app.ftrhxcontentprovider". The path "hx" maps to code
            // 1.
            addURI(
                "com.aldabex.mobile.${ctxt.packageName}.ftrhxcontentprovider",
                "hx",
                1
            )
        }



        return true
    }
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        when(matcher.match(uri)) {
            1 -> {
                 val hxValue =  db.getValue("hx")

                // When no value is stored, the method returns no cursor at all rather than an
                // empty one.
                if (hxValue == null) {
                    return null
                }
                 val timestamp =  db.getValue("hx_ts")
                 // A missing timestamp becomes 0, while a non-numeric one makes toLong throw
                 // NumberFormatException.
                 val timestampLong = timestamp?.toLong() ?: 0L
                val cursor = MatrixCursor(
                    arrayOf(
                        "hx",
                        "hx_ts"
                    )
                )
                // The cursor holds exactly one row: the stored string and the timestamp as a Long,
                // in the column order declared above.
                cursor.addRow(
                    arrayOf(hxValue ,
                        timestampLong ,
                    ))
                return cursor
            }
            else -> {
                return null
            }
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        if (!isCallerSameApp()) {
            return 0
        }
        when (matcher.match(uri)) {
            1 -> {
                // Applies the same check as insert, but reports 0 updated items instead of null.
                if (values == null || !values.containsKey("hx")) {
                    return 0
                }
                val value = values.getAsString("hx")
                 db.setValue("hx", value)
                 db.setValue(
                                    "hx_ts",
                                    System.currentTimeMillis().toString()
                             )

                // Reports one updated item even if the new value equals the old one.
                return 1
            }

            else -> return 0
        }
    }

    companion object {
    }


}
