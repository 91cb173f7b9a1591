/*
 * Checks an elliptic curve point at most once per state: precompute receives the previous
 * PreCompInfo, reuses it when it is an EcPrecomputeState, and otherwise starts a fresh one. It
 * then runs the f() check unless skipF is set and the g() check when checkG is set. Passed checks
 * are recorded so they are not repeated, and the first failure marks the state as failed and ends
 * the call.
 */
package com;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;

public final class EcPrecomputeCallback
        implements PreCompCallback {
    public boolean skipF;

    public boolean checkG;
    public Object point;

    @Override
    public PreCompInfo precompute(PreCompInfo existing) {
        ECPoint ecPoint = (ECPoint)this.point;
        EcPrecomputeState state = null;
        // A stored value of any other type, or null, is ignored and replaced by a fresh state.
        if (existing instanceof EcPrecomputeState) {
            state = (EcPrecomputeState)existing;
        }
        if (state == null) {
            state = new EcPrecomputeState();
            state.failed = false;
            state.firstCheckPassed = false;
            state.secondCheckPassed = false;
        }

        // A failure is final: once it is set, neither check runs again for this state.
        if (state.failed) {
            return state;
        }

        // First check, unless it is skipped
        if (!state.firstCheckPassed) {
            if (skipF || ecPoint.f()) {
                state.firstCheckPassed = true;
            } else {
                state.failed = true;
                return state;
            }
        }

        // Second check, only when requested
        if (checkG && !state.secondCheckPassed) {
            if (ecPoint.g()) {
                state.secondCheckPassed = true;
            } else {
                state.failed = true;
                return state;
            }
        }

        return state;
    }
}
