/*
 * Connects Android's Filter to a CursorAdapter. performFiltering runs the adapter's query for the
 * constraint on the filter's worker thread, and publishResults then swaps the resulting cursor
 * into the adapter. cursorAdapter must be set before any filtering starts.
 */
package com;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorAdapterFilter extends Filter {
    public CursorAdapter cursorAdapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object resultValue) {
        // The cast relies on result values being cursors, as performFiltering produces them.
        return this.cursorAdapter.convertToString((Cursor) resultValue);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor runQueryOnBackgroundThread = this.cursorAdapter.runQueryOnBackgroundThread(charSequence);
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A null cursor is reported as zero results with no values, which publishResults then
        // skips.
        if (runQueryOnBackgroundThread != null) {
            filterResults.count = runQueryOnBackgroundThread.getCount();
            filterResults.values = runQueryOnBackgroundThread;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapter cursorAdapter = this.cursorAdapter;
        Cursor curCursor = cursorAdapter.getCursor();
        Object newCursor = filterResults.values;
        // A null or unchanged result leaves the adapter as is. Otherwise changeCursor replaces the
        // current cursor and closes the old one.
        if (newCursor == null || newCursor == curCursor) {
            return;
        }
        cursorAdapter.changeCursor((Cursor) newCursor);
    }
}
