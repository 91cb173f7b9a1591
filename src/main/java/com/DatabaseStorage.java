/*
 * Declares storage operations for download records: checking whether the store exists, deleting
 * it, setting a version, loading records into or storing them from a HashMap, and adding or
 * updating single records.
 */
package com;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface DatabaseStorage {
    void addRecord(DownloadRecord downloadRecord);

    void delete() throws DatabaseIOException;

    boolean exists() throws DatabaseIOException;

    void loadRecords(HashMap hashMap) throws IOException;

    /**
     * Fills both the given map and the sparse array from storage; either may fail with
     * IOException.
     */
    void loadSparseRecords(HashMap hashMap, SparseArray sparseArray) throws IOException;

    void setVersion(long version);

    void storeRecords(HashMap hashMap) throws IOException;

    void updateRecord(DownloadRecord downloadRecord, boolean flag);
}
