/*
 * Reports a failed request to an ApiManager callback when run: a non-null message goes to
 * onFailure, while a null message is treated as missing connectivity and calls onNoInternet.
 * Exceptions thrown by the callback are logged, not rethrown.
 */
package app.sensor;

public final class FailureNotifier implements Runnable {
    public final ApiManager.CYFAPIManagerCallback callback;
    public final String message;

    public FailureNotifier(String message, ApiManager.CYFAPIManagerCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (this.message != null) {
                this.callback.onFailure(this.message);
            } else {
                this.callback.onNoInternet();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
