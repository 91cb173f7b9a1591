/*
 * Ties a list of Protection objects to a host that tracks window insets. The constructor claims
 * each protection, registers with the host, copies the host's current and target insets and pushes
 * them to every protection. Protections that are not ColorProtection come before ColorProtection
 * ones in the list. updateProtectionInsets walks the list from the end and gives each protection a
 * margin equal to the component-wise maximum of d() over the protections after it.
 */
package com;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.insets.ColorProtection;
import androidx.core.view.insets.Protection;

import java.util.ArrayList;
import java.util.List;

public final class InsetsConsumer implements InsetsListener2 {
    public final ViewRemovalHolder host;
    public final ArrayList protections = new ArrayList();
    public Insets currentInsets;
    public Insets targetInsets;
    public boolean isAnimating;
    public int sideFlags;

    public InsetsConsumer(ViewRemovalHolder host, ArrayList protections) {
        Insets none = Insets.NONE;
        this.currentInsets = none;
        this.targetInsets = none;
        // Two passes set the order: other protections first, then ColorProtection ones. A
        // protection listed twice in the input throws on its second visit, because the first visit
        // already set its i.
        addProtections(protections, /* addBackgrounds= */ false);
        addProtections(protections, /* addBackgrounds= */ true);
        // Registering, copying insets and the a(side) calls happen only if the host does not
        // already list this consumer.
        if (!host.consumers.contains(this)) {
            host.consumers.add(this);
            this.currentInsets = host.currentInsets;
            this.targetInsets = host.targetInsets;
            updateProtectionInsets();
            int side = host.sideFlags;
            for (int i = this.protections.size() - 1; i >= 0; i--) {
                ((Protection) this.protections.get(i)).a(side);
            }
        }
        // The host field is assigned last, so it is still null during every call above, which all
        // use the parameter instead.
        this.host = host;
    }

    public final void addProtections(List list, boolean backgrounds) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Protection protection = (Protection) list.get(i);
            // A null element in the list throws NullPointerException here.
            protection.getClass();
            // True selects ColorProtection instances; false selects all the others.
            if ((protection instanceof ColorProtection) == backgrounds) {
                InsetsConsumer insetsConsumer = protection.i;
                if (insetsConsumer != null) {
                    // The position is 1-based: the third of five reads (3/5).
                    throw new IllegalStateException(protection + " (" + (i + 1) + "/" + size + ") is already controlled by " + insetsConsumer + " but is still added to " + this);
                }
                protection.i = this;
                this.protections.add(protection);
            }
        }
    }

    public final void updateProtectionInsets() {
        Insets lowerProtectionInsets = Insets.NONE;
        for (int i = this.protections.size() - 1; i >= 0; i--) {
            Protection protection = (Protection) this.protections.get(i);
            protection.c = this.currentInsets;
            protection.d = this.targetInsets;
            ProtectionState state = protection.b;
            // Layout params are rewritten only when the margin changes, so unchanged protections
            // skip setLayoutParams.
            if (!state.margin.equals(lowerProtectionInsets)) {
                state.margin = lowerProtectionInsets;
                ViewParamsHolder viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    // The view holder's params must be FrameLayout.LayoutParams, or this cast
                    // throws.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.params;
                    params.leftMargin = lowerProtectionInsets.left;
                    params.topMargin = lowerProtectionInsets.top;
                    params.rightMargin = lowerProtectionInsets.right;
                    params.bottomMargin = lowerProtectionInsets.bottom;
                    ((View) viewHolder.view).setLayoutParams(params);
                }
            }
            // Example: with three protections where index 2's d() has bottom 40 and index 1's has
            // bottom 24, index 2 gets NONE, index 1 gets bottom 40, and index 0 gets max(40, 24) =
            // 40.
            lowerProtectionInsets = Insets.max(lowerProtectionInsets, protection.d());
        }
    }
}
