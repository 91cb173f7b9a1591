/*
 * Supplies a database Cursor for a content Uri, so callers can use any query source.
 */
package com;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}
