/*
 * Runs one of three kinds of work on an AsyncTask, chosen by the int given with the target object:
 * writing a list of historical records to an XML file, dequeuing job work items and passing each
 * intent to the service's handler, or creating and initializing an SdkService for a 3DS payment.
 * Each branch casts the target and the params, so both must match the kind. For the payment kind,
 * doInBackground initializes the SDK off the main thread, and onPostExecute then starts the
 * transaction, but only when taskType is exactly 2. The other callbacks defer to AsyncTask except
 * where a kind skips them.
 */
package com;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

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
 * 1 drains queued job work, any other value initializes the 3DS SDK. Kinds 0 and 1 are copies of AppCompat's
 * and core's own tasks and read their non-public members under their real names (LibraryInternals).
 */
public final class BackgroundTask extends AsyncTask<Object, Object, Object> {
    /**
     * Read by every callback to pick a branch; 0 and 1 have their own doInBackground cases and
     * every other value falls to the 3DS branch.
     */
    public final int taskType;

    /**
     * Shared by all callbacks of this task; each branch casts it, so its runtime type must agree
     * with taskType.
     */
    public final Object target;

    /**
     * The object's type must match taskType: AppCompat's ActivityChooserModel for 0, a JobIntentService for 1,
     * and a PayTran3DS otherwise. A mismatch throws ClassCastException in doInBackground.
     */
    public BackgroundTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                Object historyFileWriter = this.target;
                // Expects a record list at index 0 and a file name at index 1. MODE_PRIVATE
                // replaces any existing file.
                List list = (List) params[0];
                String fileName = (String) params[1];
                // Declared outside the try so the finally block below can close it on every path
                // after a successful open.
                FileOutputStream openFileOutput;
                try {
                    openFileOutput = ((Context) LibraryInternals.get(historyFileWriter, "mContext")).openFileOutput(fileName, Context.MODE_PRIVATE);
                }
                catch (FileNotFoundException e) {
                    Object logTag = LibraryInternals.staticField("androidx.appcompat.widget.ActivityChooserModel", "LOG_TAG");
                    return null;
                }
                XmlSerializer newSerializer = Xml.newSerializer();
                try {
                    try {
                        newSerializer.setOutput(openFileOutput, null);
                        // Writes an XML declaration with UTF-8 encoding and standalone set to true
                        // before the root element.
                        newSerializer.startDocument("UTF-8", Boolean.TRUE);
                        newSerializer.startTag(null, "historical-records");
                        // size is captured once because each pass removes the head of the list;
                        // with 3 records the loop runs 3 times, each time taking element 0, so the
                        // caller's list is empty when the write succeeds.
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            Object historicalRecord = list.remove(0);
                            newSerializer.startTag(null, "historical-record");
                            // Each record must expose activity, time and weight members; activity
                            // must be a ComponentName and is written in its flattened string form,
                            // the other two through String.valueOf.
                            newSerializer.attribute(null, "activity", ((ComponentName) LibraryInternals.get(historicalRecord, "activity")).flattenToString());
                            newSerializer.attribute(null, "time", String.valueOf(LibraryInternals.get(historicalRecord, "time")));
                            newSerializer.attribute(null, "weight", String.valueOf(LibraryInternals.get(historicalRecord, "weight")));
                            newSerializer.endTag(null, "historical-record");
                        }
                        newSerializer.endTag(null, "historical-records");
                        newSerializer.endDocument();
                    }
                    catch (IOException e) {
                        // A write error stops the loop where it failed; the partly written file is
                        // still closed in the finally block.
                        Object logTag = LibraryInternals.staticField("androidx.appcompat.widget.ActivityChooserModel", "LOG_TAG");
                    }
                }
                catch (IllegalArgumentException e) {
                    Object logTag = LibraryInternals.staticField("androidx.appcompat.widget.ActivityChooserModel", "LOG_TAG");
                }
                catch (IllegalStateException e) {
                    Object logTag = LibraryInternals.staticField("androidx.appcompat.widget.ActivityChooserModel", "LOG_TAG");
                }
                finally {
                    // Runs however the write ends, including uncaught exceptions, so the owning
                    // model's mCanReadHistoricalData is set to true even after a failed write.
                    LibraryInternals.set(historyFileWriter, "mCanReadHistoricalData", true);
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
                // Each pass dequeues one item under the engine's mLock, handles it with the lock
                // released, then completes it under the same lock; the loop ends only when no item
                // is returned.
                while (true) {
                    JobIntentService jobIntentService = (JobIntentService) this.target;
                    // core's JobIntentService.JobServiceEngineImpl (package-private in the served jar)
                    Object engine = LibraryInternals.get(jobIntentService, "mJobImpl");
                    Object lock = LibraryInternals.get(engine, "mLock");
                    JobWorkItem dequeueWork = null;
                    synchronized (lock) {
                        JobParameters jobParameters = (JobParameters) LibraryInternals.get(engine, "mParams");
                        // A null mParams yields no item, which ends the loop on the next check.
                        if (jobParameters != null) {
                            dequeueWork = jobParameters.dequeueWork();
                        }
                    }
                    JobWorkItem holder;
                    if (dequeueWork != null) {
                        // Extras are unparcelled with the service's own class loader so that its
                        // Parcelable types in the intent can be resolved.
                        dequeueWork.getIntent().setExtrasClassLoader(jobIntentService.getClassLoader());
                        holder = dequeueWork;
                    }
                    else {
                        holder = null;
                    }
                    if (holder == null) {
                        return null;
                    }
                    // The handler runs outside the synchronized block, so a long-running item does
                    // not hold mLock.
                    LibraryInternals.call(jobIntentService, "onHandleWork", holder.getIntent());
                    Object completionLock = lock;
                    synchronized (completionLock) {
                        // mParams is read again because it may have been cleared while the item
                        // was handled; then the item is not completed.
                        JobParameters jobParameters = (JobParameters) LibraryInternals.get(engine, "mParams");
                        if (jobParameters != null) {
                            jobParameters.completeWork(holder);
                        }
                    }
                }
            default:
                PayTran3DS payTran3DS = (PayTran3DS) this.target;
                try {
                    // The SDK service is created and stored on the payment only when both UI
                    // customization and config parameters are present; otherwise
                    // transactionManager is left as it was.
                    if (payTran3DS.payData.getUiCustomization() != null && payTran3DS.payData.getConfigParameters() != null) {
                        SdkService sdkService = new SdkService(0);
                        payTran3DS.transactionManager = sdkService;
                        // The locale is passed as the default Locale's toString form, such as
                        // en_US.
                        sdkService.initialize(payTran3DS.activity.getApplicationContext(), payTran3DS.payData.getConfigParameters(), Locale.getDefault().toString(), payTran3DS.payData.getUiCustomization());
                    }
                }
                catch (Exception e) {
                }
                // Any initialization exception is swallowed, and this branch returns an empty
                // string in every case; onPostExecute ignores the result.
                return "";
        }
    }

    @Override
    public void onCancelled(Object result) {
        switch (this.taskType) {
            case 1:
                // Job draining returns from cancellation without calling the base implementation.
                return;
            default:
                super.onCancelled(result);
                return;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (this.taskType) {
            case 1:
                return;
            case 2:
                // Runs on the main thread after the SDK initialization; if initTransaction returns
                // false or any step throws, the same failure result with code 000 and the SDK
                // transaction id is set and delivered to the payment's response listener.
                PayTran3DS payTran3DS = (PayTran3DS) this.target;
                Factory factory = PayTran3DS.factory;
                try {
                    if (payTran3DS.initTransaction()) {
                        payTran3DS.handleAuthResponse(payTran3DS.getAuthTransContentV2(payTran3DS.payData));
                    }
                    else {
                        payTran3DS.setResult("000", "", "Can't initiate 3DS SDK transaction", payTran3DS.sdkTransactionId, false);
                        payTran3DS.paymentResponse.getResponse(payTran3DS.result);
                    }
                }
                catch (Exception e) {
                    payTran3DS.setResult("000", "", "Can't initiate 3DS SDK transaction", payTran3DS.sdkTransactionId, false);
                    payTran3DS.paymentResponse.getResponse(payTran3DS.result);
                }
                return;
            default:
                super.onPostExecute(result);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 2:
                // The base onPreExecute is skipped for kind 2 only.
                break;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.taskType) {
            case 2:
                // Progress updates for kind 2 are dropped without calling the base method.
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
