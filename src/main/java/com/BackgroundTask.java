package com;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;
import android.util.Xml;

import androidx.appcompat.widget.ActivityChooserModel$HistoricalRecord;
import androidx.core.app.JobIntentService;

import com.ralvolix.sdk.integration.xecure3ds.Factory;
import com.ralvolix.sdk.integration.xecure3ds.PayTran3DS;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlSerializer;

/**
 * Background task whose work is chosen by {@code taskType}: 0 writes chooser history to a file,
 * 1 drains queued job work, any other value initializes the 3DS SDK.
 */
public final class BackgroundTask extends AsyncTask<Object, Object, Object> {
    public final int taskType;

    public final Object target;

    /**
     * The object's type must match taskType: a HistoryFileWriter for 0, a JobIntentService for 1,
     * and a PayTran3DS otherwise. A mismatch throws ClassCastException in doInBackground.
     */
    public BackgroundTask(Object obj, int i) {
        super();
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                HistoryFileWriter historyFileWriter = (HistoryFileWriter) this.target;
                // Expects a record list at index 0 and a file name at index 1. Mode 0 is
                // MODE_PRIVATE, which replaces any existing file.
                List list = (List) objArr[0];
                String fileName = (String) objArr[1];
                FileOutputStream openFileOutput;
                try {
                    openFileOutput = historyFileWriter.context.openFileOutput(fileName, 0);
                }
                catch (FileNotFoundException e) {
                    // When the file cannot be opened, the task returns without setting persisted.
                    Object logTag = HistoryFileWriter.LOG_TAG;
                    return null;
                }
                XmlSerializer newSerializer = Xml.newSerializer();
                try {
                    try {
                        newSerializer.setOutput(openFileOutput, null);
                        newSerializer.startDocument("UTF-8", Boolean.TRUE);
                        newSerializer.startTag(null, "historical-records");
                        // The size is taken before the loop because each pass removes the head,
                        // which empties the caller's list. If writing fails partway through, the
                        // unwritten records stay in the list.
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ActivityChooserModel$HistoricalRecord historicalRecord = (ActivityChooserModel$HistoricalRecord) list.remove(0);
                            newSerializer.startTag(null, "historical-record");
                            newSerializer.attribute(null, "activity", historicalRecord.activity.flattenToString());
                            newSerializer.attribute(null, "time", String.valueOf(historicalRecord.time));
                            newSerializer.attribute(null, "weight", String.valueOf(historicalRecord.weight));
                            newSerializer.endTag(null, "historical-record");
                        }
                        newSerializer.endTag(null, "historical-records");
                        newSerializer.endDocument();
                    }
                    catch (IOException e) {
                        Object logTag = HistoryFileWriter.LOG_TAG;
                    }
                }
                catch (IllegalArgumentException e) {
                    Object logTag = HistoryFileWriter.LOG_TAG;
                }
                catch (IllegalStateException e) {
                    Object logTag = HistoryFileWriter.LOG_TAG;
                }
                finally {
                    // This flag is set even when serialization failed, once the file has been
                    // opened.
                    historyFileWriter.persisted = true;
                    if (openFileOutput != null) {
                        try {
                            openFileOutput.close();
                        }
                        catch (IOException e) {
                        }
                    }
                }
                return null;
            case 1:
                // Work items are taken one at a time under engine.lock. The loop ends when
                // dequeueWork returns null or the parameters are gone.
                while (true) {
                    JobIntentService jobIntentService = (JobIntentService) this.target;
                    JobWorkEngine engine = jobIntentService.a;
                    Object lock = engine.lock;
                    JobWorkItem dequeueWork = null;
                    synchronized (lock) {
                        JobParameters jobParameters = engine.params;
                        if (jobParameters != null) {
                            dequeueWork = jobParameters.dequeueWork();
                        }
                    }
                    WorkItemHolder holder;
                    if (dequeueWork != null) {
                        // The extras are unparcelled with the service's own class loader.
                        dequeueWork.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                        holder = new WorkItemHolder(engine, dequeueWork, 1);
                    }
                    else {
                        holder = null;
                    }
                    if (holder == null) {
                        return null;
                    }
                    ((JobWorkItem) holder.item).getIntent();
                    jobIntentService.a();
                    Object completionLock = ((JobWorkEngine) holder.owner).lock;
                    // Completion uses the same lock and is skipped if the parameters became null
                    // while the item was being handled.
                    synchronized (completionLock) {
                        JobParameters jobParameters = ((JobWorkEngine) holder.owner).params;
                        if (jobParameters != null) {
                            jobParameters.completeWork((JobWorkItem) holder.item);
                        }
                    }
                }
            default:
                PayTran3DS payTran3DS = (PayTran3DS) this.target;
                try {
                    // Initialization runs only when both the UI customization and the config
                    // parameters are present. Any exception is swallowed, and the empty string is
                    // returned either way.
                    if (payTran3DS.g.getUiCustomization() != null && payTran3DS.g.getConfigParameters() != null) {
                        SdkService sdkService = new SdkService(0);
                        payTran3DS.c = sdkService;
                        sdkService.initialize(payTran3DS.a.getApplicationContext(), payTran3DS.g.getConfigParameters(), Locale.getDefault().toString(), payTran3DS.g.getUiCustomization());
                    }
                }
                catch (Exception e) {
                }
                return "";
        }
    }

    @Override
    public void onCancelled(Object obj) {
        // Cancellation of type 1 is ignored without calling super.
        switch (this.taskType) {
            case 1:
                return;
            default:
                super.onCancelled(obj);
                return;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        // Only type 2 acts on completion here. Other values outside 0 and 1, which also initialize
        // the SDK in doInBackground, fall to super.
        switch (this.taskType) {
            case 1:
                return;
            case 2:
                PayTran3DS payTran3DS = (PayTran3DS) this.target;
                Factory factory = PayTran3DS.m;
                try {
                    if (payTran3DS.b()) {
                        payTran3DS.i(payTran3DS.h(payTran3DS.g));
                    }
                    else {
                        payTran3DS.f("000", "", "Can't initiate 3DS SDK transaction", payTran3DS.f, false);
                        payTran3DS.h.getResponse(payTran3DS.d);
                    }
                }
                catch (Exception e) {
                }
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 2:
                break;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        switch (this.taskType) {
            case 2:
                return;
            default:
                super.onProgressUpdate(objArr);
                return;
        }
    }
}
