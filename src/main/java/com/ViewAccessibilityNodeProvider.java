/*
 * Accessibility node provider that forwards calls to one of two helpers, chosen by the int passed
 * at construction. With 0, the stored delegate is used as an
 * AndroidComposeViewAccessibilityDelegateCompat and calls go to its accessor methods; node
 * creation also caches nodes whose ids match its fields o or p. With any other value, the delegate
 * is used as an ExploreByTouchHelper: focus lookup reads its fields l and m, and
 * accessibility-focus actions are handled here by updating l, invalidating the host and sending
 * events.
 */
package com;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class ViewAccessibilityNodeProvider extends AccessibilityNodeProviderCompat {
    /**
     * 0 selects the Compose path; with any other value, $resultHelper must be an
     * ExploreByTouchHelper or the casts below throw ClassCastException.
     */
    public final int $usedForInterop;

    public final AccessibilityDelegateCompat $resultHelper;

    public ViewAccessibilityNodeProvider(AccessibilityDelegateCompat accessibilityDelegateCompat, int kind) {
        super();
        $usedForInterop = kind;
        $resultHelper = accessibilityDelegateCompat;
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
        int kind = $usedForInterop;
        // Compose sends extra data to the delegate's a method; the other path falls back to the
        // base implementation.
        if (kind == 0) {
            ((AndroidComposeViewAccessibilityDelegateCompat)$resultHelper).a(virtualViewId, info, extraDataKey, arguments);
            return;
        }
        super.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        int kind = $usedForInterop;
        if (kind == 0) {
            AndroidComposeViewAccessibilityDelegateCompat delegate = (AndroidComposeViewAccessibilityDelegateCompat)$resultHelper;
            AccessibilityNodeInfoCompat info = AndroidComposeViewAccessibilityDelegateCompat._access$createNodeInfo(delegate, virtualViewId);
            // When s is set, the new node is also stored in q if the id equals o, and in r if it
            // equals p; an id equal to both is stored in both.
            if (delegate.s) {
                if (virtualViewId == delegate.o) {
                    delegate.q = info;
                }
                if (virtualViewId == delegate.p) {
                    delegate.r = info;
                }
            }
            return info;
        }
        return AccessibilityNodeInfoCompat.obtain(((ExploreByTouchHelper)$resultHelper).f(virtualViewId));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        int kind = $usedForInterop;
        if (kind == 0) {
            AndroidComposeViewAccessibilityDelegateCompat delegate = (AndroidComposeViewAccessibilityDelegateCompat)$resultHelper;
            // Focus types 1 and 2 are AccessibilityNodeInfo.FOCUS_INPUT and FOCUS_ACCESSIBILITY.
            // Type 1 reads p and returns null when p is Integer.MIN_VALUE; type 2 reads o without
            // that check.
            if (focus == 1) {
                if (delegate.p == Integer.MIN_VALUE) {
                    return null;
                }
                focus = delegate.p;
                return this.createAccessibilityNodeInfo(focus);
            }
            // Any focus type other than 1 or 2 throws IllegalArgumentException.
            if (focus != 2) {
                throw new IllegalArgumentException(ComparisonIdUtil.INSTANCE.concatIntString(focus, "Unknown focus type: "));
            }
            focus = delegate.o;
            return this.createAccessibilityNodeInfo(focus);
        }
        ExploreByTouchHelper exploreByTouchHelper = (ExploreByTouchHelper)$resultHelper;
        // Here 2 reads l, and every other value, 1 included, reads m, so no type is rejected;
        // Integer.MIN_VALUE returns null.
        if (focus == 2) {
            focus = exploreByTouchHelper.l;
        } else {
            focus = exploreByTouchHelper.m;
        }
        if (focus == Integer.MIN_VALUE) {
            return null;
        }
        return this.createAccessibilityNodeInfo(focus);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        int kind = $usedForInterop;
        if (kind == 0) {
            return AndroidComposeViewAccessibilityDelegateCompat._access$performActionHelper((AndroidComposeViewAccessibilityDelegateCompat)$resultHelper, virtualViewId, action, arguments);
        }
        ExploreByTouchHelper exploreByTouchHelper = (ExploreByTouchHelper)$resultHelper;
        View host = exploreByTouchHelper.j;
        // -1 is the ExploreByTouchHelper host id, so the action goes to the host view through
        // ViewCompat.
        if (virtualViewId == -1) {
            return ViewCompat.performAccessibilityAction(host, action, arguments);
        }
        // 1 and 2 are ACTION_FOCUS and ACTION_CLEAR_FOCUS, mapped to keyboard focus of the virtual
        // view.
        if (action == 1) {
            return exploreByTouchHelper.requestKeyboardFocusForVirtualView(virtualViewId);
        }
        if (action == 2) {
            return exploreByTouchHelper.clearKeyboardFocusForVirtualView(virtualViewId);
        }
        // ACTION_ACCESSIBILITY_FOCUS works only with touch exploration on and an id other than l.
        // For example, with l=3, a request for 5 sends FOCUS_CLEARED (65536) for 3, sets l=5 and
        // sends ACCESSIBILITY_FOCUSED (32768) for 5. Asking for 3 again returns false.
        if (action == 64) {
            AccessibilityManager accessibilityManager = exploreByTouchHelper.i;
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int focused = exploreByTouchHelper.l;
                if (focused != virtualViewId) {
                    if (focused != Integer.MIN_VALUE) {
                        exploreByTouchHelper.l = Integer.MIN_VALUE;
                        host.invalidate();
                        exploreByTouchHelper.sendEventForVirtualView(focused, 65536);
                    }
                    exploreByTouchHelper.l = virtualViewId;
                    host.invalidate();
                    exploreByTouchHelper.sendEventForVirtualView(virtualViewId, 32768);
                    return true;
                }
            }
            return false;
        }
        // ACTION_CLEAR_ACCESSIBILITY_FOCUS acts only when this id is the one stored in l.
        if (action == 128) {
            if (exploreByTouchHelper.l == virtualViewId) {
                exploreByTouchHelper.l = Integer.MIN_VALUE;
                host.invalidate();
                exploreByTouchHelper.sendEventForVirtualView(virtualViewId, 65536);
                return true;
            }
            return false;
        }
        // Any other action goes to the helper's g.
        return exploreByTouchHelper.g(virtualViewId, action, arguments);
    }
}
