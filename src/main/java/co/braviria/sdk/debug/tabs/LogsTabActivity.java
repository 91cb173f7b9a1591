/*
 * Streams the device log into a colored list. A background LogReaderTask runs logcat, keeps lines
 * with the SDK's tag prefix and publishes them one at a time. On the UI thread each line is split
 * into level, tag and message, and consecutive lines that share a level and tag are merged into
 * one entry. A spinner narrows the shown levels, a button clears the system log buffer and the
 * list, and onDestroy stops the reader.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.LogAdapter;
import com.RegionLogAdapter;
import com.Strings;
import com.ralnotra.quavaza.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LogsTabActivity extends ListActivity {

    /**
     * Indexed by a level letter's position in "VDIWEA", so W at index 3 gets the orange shade and
     * E or A gets red.
     */
    public static final int[] levelColors = new int[]{Color.BLACK, // VERBOSE, also used when level not found
            Color.BLACK, // DEBUG
            Color.BLACK, // INFO
            Color.rgb(206, 130, 0), // WARNING
            Color.RED, // ERROR
            Color.RED}; // ASSERT


    /**
     * Given a log stream of entries, assembles entries (expands tags) plus detects start/end of new/existing entry.
     */
    public static class LogReaderTask extends AsyncTask<Void, String, Void> {

        // recyclable entry, if we detect from current log entry same tag as previous one we can reuse and add line
        // to previous entry
        public RegionLogAdapter.Entry lastEntry;

        /**
         * Accumulated text of the current merged entry. lastTag is its level/tag key and starts
         * empty, so the first line always opens a new entry.
         */
        public String lastMessage;

        public String lastTag = "";

        public final LogAdapter adapter;

        public Process process;

        public LogReaderTask(final LogAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Void doInBackground(final Void... params) {
            String errorMessage;
            try {
                // Without -d, logcat keeps streaming new lines, so this loop normally runs until
                // the process is destroyed or ends.
                process = Runtime.getRuntime().exec("logcat co.braviria.sdk");
                final InputStream inputStream = process.getInputStream();
                final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String logLine;
                // isCancelled is checked only between lines, and a readLine blocked on a quiet log
                // returns only when the process output ends.
                while ((logLine = reader.readLine()) != null && !isCancelled()) {
                    // we immediately filter out useless lines
                    if (logLine.matches("[VDIWEA]\\/co\\.vmob\\.sdk.*")) {
                        publishProgress(logLine);
                    }
                }
                inputStream.close();

                // read error stream
                final InputStream errorStream = process.getErrorStream();
                final BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
                final StringBuilder errorBuilder = new StringBuilder();
                while ((logLine = errorReader.readLine()) != null) {
                    errorBuilder.append(logLine);
                }
                errorStream.close();
                process = null;
                errorMessage = errorBuilder.length() != 0 ? "Error while reading logs:\n" + errorBuilder.toString() : "";
            } catch (IOException exception) {
                // describe the exception
                errorMessage = Strings.describeException(exception, new StringBuilder("IOException error: "));
            }

            // if there's any error, we show it in the list
            if (!errorMessage.isEmpty()) {
                // The second argument marks this as an error update, which lets onProgressUpdate
                // tell it apart from a one-value log line.
                publishProgress(null, errorMessage);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (process != null) {
                process.destroy();
                process = null;
            }
        }

        @Override
        public void onPostExecute(final Void result) {
            // finished
            adapter.addStatus(R.string.vmob_diagnostics_log_read_finished);
            adapter.levelFilter = null;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onProgressUpdate(final String... values) {
            if (values.length == 1) { // standard line
                final String level = values[0].substring(0, 1);
                final int messageStart = values[0].indexOf(":");
                if (messageStart == -1) {
                    return;
                }

                final String content = values[0].substring(messageStart + 1);
                final String tagPlusProcessId = values[0].substring(2).split(":")[0];
                // Example: "D/co.braviria.sdk.network(1234): hi" gives content " hi" and tag
                // "network".
                final String tag = tagPlusProcessId.split("co\\.vmob\\.sdk")[1].substring(1).split("\\(")[0];
                // choose color
                int color = levelColors[0];
                final int levelIndex = "VDIWEA".indexOf(level);
                if (levelIndex != -1) {
                    color = levelColors[levelIndex];
                }

                // Example: "W/co.vmob.sdk.location.geo(77): lost" gives content " lost", tag
                // "location.geo", key "W/location.\ngeo" and color index 3. Each dot in the tag is
                // followed by a line break so that long tags wrap.
                final String crunchedTag = String.format("%s/%s", level, tag.replace(".", ".\n"));
                // A repeated key replaces the previous entry with one that holds the old text plus
                // this line, so a run of lines from one tag shows as a single growing entry.
                if (crunchedTag.equals(lastTag)) { // same tag, add line to message and recycle entry
                    lastMessage = String.format("%s\n%s", lastMessage, content);
                    adapter.remove(lastEntry);
                } else {
                    lastTag = crunchedTag;
                    lastMessage = content;
                }
                lastEntry = adapter.addLogEntry(lastTag, lastMessage, color);
            } else { // error message, tags are not present
                // clear entire adapter
                adapter.clear();
                lastTag = null;
                lastMessage = null;
                lastEntry = null;
                final String errorMessage = values[1];
                adapter.addError(errorMessage);
                adapter.levelFilter = null;
                adapter.notifyDataSetChanged();
            }
        }
    }


    public LogReaderTask logTask;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_logs);

        // assign data adapter
        final LogAdapter logAdapter = new LogAdapter(this);
        setListAdapter(logAdapter);

        // start log reader
        logTask = new LogReaderTask(logAdapter);

        // setup UI details
        final ArrayAdapter<CharSequence> levelsAdapter;
        levelsAdapter = ArrayAdapter.createFromResource(this, R.array.vmob_diagnostics_log_levels,
                android.R.layout.simple_spinner_item);
        levelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final Spinner filterSpinner = (Spinner) findViewById(R.id.spinner_log_level);
        filterSpinner.setAdapter(levelsAdapter);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Keeps the letters from the chosen position onward, which are the chosen level
                // and every more severe one. Position 1, selected by default below, gives "DIWEA".
                logAdapter.levelFilter = "VDIWEA".substring(position);
                logAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {}
        });
        filterSpinner.setSelection(1);

        final Button clearButton = (Button) findViewById(R.id.bt_clear_log);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // logcat -c empties the device log buffer, and waitFor blocks the UI thread
                    // until that process exits.
                    final Process clearProcess = Runtime.getRuntime().exec("logcat -c");
                    try {
                        clearProcess.waitFor();
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    } finally {
                        clearProcess.destroy();
                    }
                } catch (IOException exception) {
                    // display toast in case we failed for some reason
                    Toast.makeText(getApplicationContext(), R.string.vmob_diagnostics_log_clear_failed,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // Also resets the reader's merge state, so the next line starts a fresh entry
                // instead of extending one that was removed.
                logTask.adapter.clear();
                logTask.lastTag = null;
                logTask.lastMessage = null;
                logTask.lastEntry = null;
            }
        });
        // Started last, after the spinner and clear button are wired; doInBackground ignores the
        // three null parameters.
        logTask.execute(new Void[]{null, null, null});
    }

    @Override
    public void onDestroy() {
        // the reader process is gone once reading ended or failed
        if (logTask.process != null) {
            logTask.process.destroy();
        }
        logTask.cancel(true);
        super.onDestroy();
    }
}
