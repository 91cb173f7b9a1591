/*
 * Wraps a window's Window.Callback so that every callback is forwarded to the wrapped delegate.
 * Before forwarding, touch down, move, up, pointer-down and pointer-up events are copied and
 * announced to Observable observers as TouchNotification objects. dispatchTouchEvent maps the
 * masked action to an internal code and hands a copy to postTouchEvent. That method either
 * notifies on the calling thread or posts to one HandlerThread shared by all instances. The static
 * backgroundEnabled flag picks the path, and enableBackgroundTouchEvent must run before a wrapper
 * is constructed for that thread to be started.
 */
package com.akamai.security;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public class WindowCallbackWrapper extends Observable implements Window.Callback {
    /**
     * Shared by all instances; read when a wrapper is created and again on every reported touch.
     */
    private static boolean backgroundEnabled;
    /**
     * One thread for the whole process, created in the static block but started only by a
     * constructor that sees backgroundEnabled set.
     */
    private static final HandlerThread backgroundThread;
    static String threadName;



    /**
     * Receives every callback after the wrapper's own work, and its return values are passed back
     * unchanged.
     */
    private final Window.Callback delegate;

    static
    {
        threadName = StringDecryptor.decodeOrTableA("", -1 - ~(WebViewRunnerConstants.packedValue >>> 16 & 65535) ^ '\u9D81');
        backgroundThread = new HandlerThread(threadName);
        backgroundEnabled = false;
    }

    public WindowCallbackWrapper(Window.Callback callback)
    {
        delegate = callback;
        // The isAlive check keeps later wrappers from starting the shared thread again; wrappers
        // created before enableBackgroundTouchEvent leave it unstarted.
        if(backgroundEnabled && !backgroundThread.isAlive())
            backgroundThread.start();
    }

    private void postTouchEvent(final MotionEvent event, final int action)
    {
        try {
            // If the flag was set only after the last wrapper was built, the thread is not alive
            // and the notification runs synchronously instead.
            if(backgroundEnabled && backgroundThread.isAlive()) {
                (new Handler(backgroundThread.getLooper())).post(new Runnable() {

                    public void run() {
                        notifyTouchObservers(event, action);
                    }
                });
            } else {
                notifyTouchObservers(event, action);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    public static void enableBackgroundTouchEvent()
    {
        backgroundEnabled = true;
    }

    public static boolean isBackgroundProcess()
    {
        return backgroundEnabled;
    }

    private void notifyTouchObservers(MotionEvent event, int actionType)
    {
        BiometricsTracker.eventCount = 1;
        BiometricsTracker.eventFlag = 1;
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag again, so this is needed for every event.
        setChanged();
        // Internal code 1 (move) gives a second argument of 1; any other code gives 0.
        notifyObservers(new TouchNotification(event, actionType == 1 ? 1 : 0, actionType));
    }

    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent)
    {
        return delegate.dispatchGenericMotionEvent(motionEvent);
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent)
    {
        return delegate.dispatchKeyEvent(keyEvent);
    }

    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent)
    {
        return delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent)
    {
        return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent)
    {
        int action = motionEvent.getAction();
        // Evaluates to action & 0xff (the masked action)
        int actionType = 0 - ~(action & 0xff) + (~action | 0xff) + (action & ~0xff);
        // obtain makes a separate copy, because the framework may reuse the original event after
        // dispatch while the background thread reads the copy later.
        MotionEvent event = MotionEvent.obtain(motionEvent);
        // Down and pointer down map to 2, up and pointer up to 3, and move to 1; cancel and all
        // other actions are not reported.
        if(actionType == 0)
            postTouchEvent(event, 2);
        else
        if(actionType == 1)
            postTouchEvent(event, 3);
        else
        if(actionType == 2)
            postTouchEvent(event, 1);
        else
        if(actionType == 5)
            postTouchEvent(event, 2);
        else
        if(actionType == 6)
            postTouchEvent(event, 3);
        // The delegate sees the original event whatever was reported.
        return delegate.dispatchTouchEvent(motionEvent);
    }

    public boolean dispatchTrackballEvent(MotionEvent motionEvent)
    {
        return delegate.dispatchTrackballEvent(motionEvent);
    }

    public void onActionModeFinished(ActionMode actionMode)
    {
        delegate.onActionModeFinished(actionMode);
    }

    public void onActionModeStarted(ActionMode actionMode)
    {
        delegate.onActionModeStarted(actionMode);
    }

    public void onAttachedToWindow()
    {
        delegate.onAttachedToWindow();
    }

    public void onContentChanged()
    {
        delegate.onContentChanged();
    }

    public boolean onCreatePanelMenu(int i, Menu menu)
    {
        return delegate.onCreatePanelMenu(i, menu);
    }

    public View onCreatePanelView(int i)
    {
        return delegate.onCreatePanelView(i);
    }

    public void onDetachedFromWindow()
    {
        delegate.onDetachedFromWindow();
    }

    public boolean onMenuItemSelected(int i, MenuItem menuItem)
    {
        return delegate.onMenuItemSelected(i, menuItem);
    }

    public boolean onMenuOpened(int i, Menu menu)
    {
        return delegate.onMenuOpened(i, menu);
    }

    public void onPanelClosed(int i, Menu menu)
    {
        delegate.onPanelClosed(i, menu);
    }

    public boolean onPreparePanel(int i, View view, Menu menu)
    {
        return delegate.onPreparePanel(i, view, menu);
    }

    public boolean onSearchRequested()
    {
        return delegate.onSearchRequested();
    }

    public boolean onSearchRequested(SearchEvent searchEvent)
    {
        return delegate.onSearchRequested(searchEvent);
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams)
    {
        delegate.onWindowAttributesChanged(layoutParams);
    }

    public void onWindowFocusChanged(boolean flag)
    {
        delegate.onWindowFocusChanged(flag);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback)
    {
        return delegate.onWindowStartingActionMode(callback);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i)
    {
        return delegate.onWindowStartingActionMode(callback, i);
    }
}
