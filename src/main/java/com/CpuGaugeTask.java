/*
 * Takes one synchronous CPU reading from the collector at the given timer and appends it to the
 * collector's cpuMetricReadings when a reading comes back. caseIndex picks a branch, but both
 * branches do identical work.
 */
package com;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

/** Collects one CPU metric reading and queues it on the collector. */
public final class CpuGaugeTask implements Runnable {
    public final int caseIndex;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector collector, Timer timer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        Timer timer = this.timer;
        CpuGaugeCollector cpuGaugeCollector = this.collector;
        // Any caseIndex value gives the same result, since case 0 and the default branch run the
        // same steps.
        switch (caseIndex) {
            case 0:
                {
                    AndroidLogger androidLogger = CpuGaugeCollector.logger;
                    CpuMetricReading reading = cpuGaugeCollector.syncCollectCpuMetric(timer);
                    // A null reading is dropped, so nothing is queued for that run.
                    if (reading != null) {
                        cpuGaugeCollector.cpuMetricReadings.add(reading);
                    }
                    return;
                }
            default:
                {
                    AndroidLogger androidLogger = CpuGaugeCollector.logger;
                    CpuMetricReading reading = cpuGaugeCollector.syncCollectCpuMetric(timer);
                    if (reading != null) {
                        cpuGaugeCollector.cpuMetricReadings.add(reading);
                    }
                    return;
                }
        }
    }
}
