/*
 * Runs network requests on a scheduled thread pool and retries failures after a delay.
 * queueRequest counts a request as pending and submits it; executeRequest opens the connection,
 * writes any POST body, reads the response into a NetworkResult and passes it to deliverResult.
 * deliverResult either schedules another attempt on the next endpoint or hands the final result to
 * the request's listener and only then lowers the pending count. Errors on this path go through
 * handleQueueError, which turns them into a failed result with status -1 so they follow the same
 * retry rule.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.DefaultConnectionFactory;
import com.aldabex.mobile.common.DefaultNetworkConfiguration;
import com.aldabex.mobile.common.ExecuteRequestRunnable;
import com.aldabex.mobile.common.ExecuteRequestTask;
import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.common.SocketTimeoutCallback;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.common.network.requests.POSTBodyRequest;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

public class NetworkHelper {

    private static final String TAG = "NetworkHelper";
    public final NetworkConfiguration configuration;
    public final HttpRestfulClient httpClient;
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public final ScheduledExecutorService executor;

    public NetworkHelper() {
        this(new DefaultNetworkConfiguration(), new HttpRestfulClient(new DefaultConnectionFactory()));
    }

    public NetworkHelper(NetworkConfiguration configuration, HttpRestfulClient httpClient) {
        this.httpClient = httpClient;
        this.configuration = configuration;
        // A pool size of zero or less falls back to a single thread.
        this.executor = Executors.newScheduledThreadPool(this.configuration.getThreadPoolSize() > 0 ? this.configuration.getThreadPoolSize() : 1);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
    }

    public int getQueueSize() {
        return pendingCount.intValue();
    }

    public boolean queueRequest(final BaseNetworkRequest baseNetworkRequest) {
        try {
            // The count rises before submitting so getQueueSize includes the request at once; if
            // submission throws, the count is lowered again and false is returned.
            pendingCount.incrementAndGet();

            this.executor.submit(new ExecuteRequestRunnable(this, baseNetworkRequest));

            return true;
        } catch (Exception e) {
            SDKLogger.e(TAG, "Failed to queue request!! ", e);
            pendingCount.decrementAndGet();
            return false;
        }
    }

    /**
     * Opens the connection for the request, writes the POST body if there is one and delivers the result.
     */
    public static void executeRequest(NetworkHelper helper, BaseNetworkRequest request) {
        HttpRestfulClient httpClient = helper.httpClient;
        HttpRestfulClient.Connection connection = null;

        try {
            SocketTimeoutCallback callback = new SocketTimeoutCallback(helper, request);
            // Any request type whose ordinal is not 1 is sent as a GET.
            connection = request.getRequestType().ordinal() != 1
                    ? httpClient.get(request.getUrl(), request.getHeaders(), callback)
                    : httpClient.post(request.getUrl(), request.getHeaders(), callback);
            if (request instanceof POSTBodyRequest) {
                POSTBodyRequest postBodyRequest = (POSTBodyRequest) request;
                if (postBodyRequest.hasRequestBody()) {
                    // Closing the writer also closes the connection's output stream, which for
                    // gzip writes the compressed trailer before the response is read.
                    try (Writer writer = new BufferedWriter(new OutputStreamWriter(connection.outputStream, StandardCharsets.UTF_8))) {
                        writer.write(postBodyRequest.getRequestBody().toString());
                    }
                }
            }
            // The response is read fully here, before the finally block disconnects the
            // connection.
            helper.deliverResult(request, new NetworkResult(connection));
        } catch (Throwable e) {
            helper.handleQueueError(e, request);
        } finally {
            closeQuietly(connection);
        }
    }

    /**
     * Sets the connect timeout: the initial timeout on the first attempt, grown by the backoff multiplier on retries.
     */
    public static void updateSocketTimeout(NetworkHelper helper, HttpsURLConnection connection, BaseNetworkRequest request) {
        NetworkConfiguration configuration = helper.configuration;
        float timeoutBackoffMultiplier = configuration.getTimeoutBackoffMultiplier();
        int initialSocketTimeout = configuration.getInitialSocketTimeout();
        int retriesCount = request.getRetriesCount();
        float currentSocketTimeoutMs = request.getCurrentSocketTimeoutMs();
        // Example with an initial timeout of 2000 ms and a multiplier of 0.5: no retries gives
        // 2000, the first retry 3000, the second 4500; a negative count leaves the stored value
        // unchanged.
        if (retriesCount == 0) {
            currentSocketTimeoutMs = initialSocketTimeout;
        } else if (retriesCount > 0) {
            currentSocketTimeoutMs += timeoutBackoffMultiplier * currentSocketTimeoutMs;
        }
        request.setCurrentSocketTimeoutMs(currentSocketTimeoutMs);
        // The float timeout is rounded to whole milliseconds for the connection.
        connection.setConnectTimeout(Math.round(currentSocketTimeoutMs));
        // Only logs; the attempt itself is not stopped here.
        if (retriesCount > configuration.getMaxRetries()) {
            SDKLogger.e(TAG, "Request " + request.getRequestId() + " timed out with no retries left");
        }
    }

    /**
     * Retries a failed request on the next endpoint while retries remain, otherwise notifies the listener.
     */
    public final void deliverResult(BaseNetworkRequest baseNetworkRequest, NetworkResult networkResult) {
        if (!networkResult.isSuccessful()) {
            // The endpoint moves on before counting, so the retry count raised is the one of the
            // endpoint about to be tried.
            baseNetworkRequest.incrementEndpointOption();
            int currentRetriesCount = baseNetworkRequest.incrementAndGetRetriesCount();
            // With one endpoint and a maximum of 2, the first and second failures are rescheduled
            // and the third reaches the listener.
            if (currentRetriesCount <= configuration.getMaxRetries()) {
                try {
                    // Returning here leaves the pending count unchanged, since the request is
                    // still in flight.
                    executor.schedule(new ExecuteRequestTask(this, baseNetworkRequest), configuration.getIntervalBetweenRetries(), TimeUnit.MILLISECONDS);
                    return;
                } catch (Throwable e) {
                    // A scheduling failure re-enters deliverResult as a failed result, raising the
                    // retry count again until the maximum is passed and the listener is told.
                    handleQueueError(e, baseNetworkRequest);

                    return;
                }
            }
        }
        INetworkResponseListener resultListener = baseNetworkRequest.getResultListener();
        if (resultListener != null) {
            resultListener.onResponse(baseNetworkRequest, networkResult);
        }
        pendingCount.decrementAndGet();
    }

    public final void handleQueueError(Throwable e, BaseNetworkRequest baseNetworkRequest) {
        deliverResult(baseNetworkRequest, new NetworkResult(-1, "Error queuing request", e));
    }
}
