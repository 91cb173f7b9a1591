/*
 * Loads the PG list from a JSON file at the root of external storage. It parses the file with Gson
 * into a PgList, then uses reflection to check that each declared field of every PgList.Pg is
 * non-null. A read failure, a parse failure or a single null field makes the whole result an empty
 * PgList, never a partial one.
 */
package com.ralvolix.sdk.integration;

import android.os.Environment;

import com.ralvolix.sdk.model.PgList;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class JsonParser {

    /*
     * Reads the PG list from the given file in external storage and checks that every PG field
     * is set. Returns an empty PgList when the file cannot be read or a field is missing.
     */
    public PgList makePgData(String pgFileName) {
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        boolean isRead = false;
        boolean isSuccess = false;
        PgList pgdata = null;
        // A newline is appended after each line, so line breaks inside the JSON survive.
        StringBuffer buffer = new StringBuffer();

        try {
            fileInputStream = new FileInputStream(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), pgFileName));
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line + "\n");
            }
            // Set only after the whole file has been read; an exception midway leaves it false.
            isRead = true;
        } catch (Exception e) {
            // Exception in file handling.
        } finally {
            // Both closes are attempted, and a failing close is ignored, so the result does not
            // depend on cleanup.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.getMessage();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    ex.getMessage();
                }
            }
        }
        if (!isRead) {
            return new PgList();
        }

        try {
            Gson gson = new Gson();
            // For empty input Gson returns null, and the getPgList call below then throws
            // NullPointerException, which the catch turns into an empty list.
            pgdata = gson.fromJson(buffer.toString(), PgList.class);

            Class<?> pgDetail = PgList.Pg.class;
            // Primitive fields come back boxed and are never null, so only reference-typed fields
            // can fail this check.
            Field[] fields = pgDetail.getDeclaredFields();

            for (int i = 0; i < pgdata.getPgList().size(); i++) {
                PgList.Pg pg = pgdata.getPgList().get(i);
                for (Field field : fields) {
                    // Needed so that private fields of Pg can be read.
                    field.setAccessible(true);
                    // One null field in any entry discards every entry, not just that one.
                    if (field.get(pg) == null) {
                        throw new IllegalArgumentException(pg
                                .getPgName()
                                + " : "
                                + field.getName()
                                + "is not declared. Please check 'PG_Info.json' file");
                    }
                }
            }
            isSuccess = true;

        } catch (IllegalAccessException ex) {
            // incomplete PG data falls back to an empty list
        } catch (IllegalArgumentException ex) {

        } catch (NullPointerException e) {

        } catch (JsonParseException e) {

        }

        // Covers every caught exception as well as a null parse result.
        if (!isSuccess || pgdata == null) {
            pgdata = new PgList();
        }
        return pgdata;
    }
}
