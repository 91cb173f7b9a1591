/*
 * Builds one of two objects on demand; which one is set by the kind field, which each constructor
 * fixes. Kind 0 keeps the arguments for a ModalBottomSheetState and builds one from them. Kind 1
 * keeps camera session inputs; when invoked, it works out a CameraGraph operating mode and an
 * extension implementation type, then asks the CameraGraphConfigProvider for a config. The four
 * generic fields hold constructor arguments by position, so their types depend on kind. Every
 * invoke call builds a new object.
 */
package com;

import android.util.Pair;

import androidx.camera.camera2.adapter.GraphStateToCameraStateAdapter;
import androidx.camera.camera2.adapter.SessionConfigAdapter;
import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionProcessor;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredObjectFactory implements Function0 {

    public final Object first;

    public final Object second;

    public final Object third;
    public final Object fourth;
    public final boolean flag;
    /**
     * Chooses the branch in invoke. The bottom-sheet constructor sets 0 and the camera constructor
     * sets 1; the switch treats any nonzero value as the camera case.
     */
    public final int kind;

    /**
     * Here flag records whether the session runs in extension mode, which decides both the
     * operating mode and whether an implementation type is looked up.
     */
    public DeferredObjectFactory(SessionConfigAdapter sessionConfigAdapter, boolean z, SessionProcessor sessionProcessor, CameraGraphConfigProvider cameraGraphConfigProvider, GraphStateToCameraStateAdapter graphStateToCameraStateAdapter) {
        this.kind = 1;
        this.first = sessionConfigAdapter;
        this.flag = z;
        this.second = sessionProcessor;
        this.third = cameraGraphConfigProvider;
        this.fourth = graphStateToCameraStateAdapter;
    }

    public DeferredObjectFactory(ModalBottomSheetValue modalBottomSheetValue, Density density, Function1 function1, AnimationSpec animationSpec, boolean z) {
        this.kind = 0;
        this.first = modalBottomSheetValue;
        this.second = density;
        this.third = function1;
        this.fourth = animationSpec;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                return new ModalBottomSheetState((ModalBottomSheetValue) obj4, (Density) obj3, (Function1) obj2, (AnimationSpec) obj, this.flag);
            default:
                SessionConfigAdapter sessionConfigAdapter = (SessionConfigAdapter) obj4;
                SessionProcessor sessionProcessor = (SessionProcessor) obj3;
                CameraGraphConfigProvider cameraGraphConfigProvider = (CameraGraphConfigProvider) obj2;
                GraphStateToCameraStateAdapter graphStateAdapter = (GraphStateToCameraStateAdapter) obj;
                SessionConfig sessionConfig = sessionConfigAdapter.getValidSessionConfigOrNull();
                boolean isExtension = this.flag;
                // Checked in order: the extension flag wins; otherwise a null session config gives
                // NORMAL, session type 1 gives HIGH_SPEED and type 0 gives NORMAL. Any other type,
                // for example 5, becomes a custom mode built from that number.
                int operatingMode = isExtension ? CameraGraph.OperatingMode.Companion.getEXTENSION_2uNL3no()
                        : sessionConfig == null ? CameraGraph.OperatingMode.Companion.getNORMAL_2uNL3no()
                        : sessionConfig.getSessionType() == 1 ? CameraGraph.OperatingMode.Companion.getHIGH_SPEED_2uNL3no()
                        : sessionConfig.getSessionType() == 0 ? CameraGraph.OperatingMode.Companion.getNORMAL_2uNL3no()
                        : CameraGraph.OperatingMode.Companion.custom_EP6OhB0(sessionConfig.getSessionType());
                Integer implementationType = null;
                // Looked up only in extension mode with a session processor. It stays null when
                // the processor returns no pair, and only the pair's second element is used.
                if (isExtension && sessionProcessor != null) {
                    Pair typePair = sessionProcessor.getImplementationType();
                    if (typePair != null) {
                        implementationType = (Integer) typePair.second;
                    }
                }
                // The adapter's surface-to-use-case and surface-to-hint maps go with the chosen
                // mode and the config that may be null.
                return cameraGraphConfigProvider.create_79VDu0o(operatingMode, sessionConfig, false, graphStateAdapter, implementationType, sessionConfigAdapter.getSurfaceToStreamUseCaseMap(), sessionConfigAdapter.getSurfaceToStreamUseHintMap());
        }
    }
}
