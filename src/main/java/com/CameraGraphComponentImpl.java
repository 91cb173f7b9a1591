/*
 * Builds a camera graph's injected objects through lazily created providers and hands out six of
 * them through the component accessors. Every provider is a GraphSwitchingProvider given the
 * parent argument, this component and an integer. Each provider is then wrapped so its object is
 * made once, on the first get, and reused for this component's lifetime. Three delegate factories
 * are created empty and filled later in the constructor, which is the Dagger pattern for
 * dependencies that refer to each other. Each accessor only calls get on its provider and casts
 * the result.
 */
package com;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.config.CameraGraphComponent;
import androidx.camera.camera2.pipe.config.CameraGraphConfigModule;
import androidx.camera.camera2.pipe.graph.Controller3A;
import androidx.camera.camera2.pipe.graph.GraphProcessor;
import androidx.camera.camera2.pipe.internal.FrameCaptureQueue;
import androidx.camera.camera2.pipe.internal.FrameDistributor;
import androidx.camera.camera2.pipe.internal.GraphSessionLock;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CameraGraphComponentImpl implements CameraGraphComponent {
    public final CameraGraphConfigModule configModule;
    public final Provider threadConfigProvider;
    public final Provider cameraConfigProvider;
    public final Provider cameraMetadataProvider;
    public final DelegateFactory graphProcessorDelegate;
    public final DelegateFactory frameProcessorDelegate;
    public final DelegateFactory frameSourceDelegate;
    public final Provider requestQueueProvider;
    public final Provider frameCaptureQueueProvider;
    public final Provider imageSourceProvider;
    public final Provider frameDistributorProvider;
    public final Provider surfaceManagerProvider;
    public final Provider sessionLockProvider;
    public final Provider captureSequenceProvider;
    public final Provider streamGraphProvider;
    public final Provider cameraStateProvider;
    public final Provider repeatingRequestProvider;
    public final Provider controller3AProvider;
    public final Provider cameraGraphProvider;

    public CameraGraphComponentImpl(androidx.camera.camera2.pipe.config.d pipeComponent, CameraGraphConfigModule cameraGraphConfigModule) {
        // The module is stored as given rather than wrapped in a provider.
        this.configModule = cameraGraphConfigModule;
        // DoubleCheck.provider builds the value on the first get, under a lock, and returns that
        // same instance afterwards; nothing is built while this constructor runs.
        this.threadConfigProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 2));
        this.cameraConfigProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 1));
        this.cameraMetadataProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 4));
        // These placeholders exist before the providers built in between them, and their get fails
        // until setDelegate has filled them.
        this.graphProcessorDelegate = new DelegateFactory();
        this.frameProcessorDelegate = new DelegateFactory();
        this.frameSourceDelegate = new DelegateFactory();
        this.requestQueueProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 9));
        // Dagger allows setDelegate only once per factory and a second call throws, so each
        // placeholder is filled at exactly one place here.
        DelegateFactory.setDelegate(this.frameSourceDelegate, DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 8)));
        DelegateFactory.setDelegate(this.frameProcessorDelegate, DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 7)));
        this.frameCaptureQueueProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 10));
        this.imageSourceProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 11));
        this.frameDistributorProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 6));
        this.surfaceManagerProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 5));
        // All three delegates are set before the constructor returns, so no accessor can reach an
        // empty placeholder.
        DelegateFactory.setDelegate(this.graphProcessorDelegate, DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 3)));
        this.sessionLockProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 13));
        this.captureSequenceProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 14));
        this.streamGraphProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 12));
        this.cameraStateProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 15));
        this.repeatingRequestProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 17));
        this.controller3AProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 16));
        // This provider is built last like the others; the graph itself is created only when
        // cameraGraph first calls get.
        this.cameraGraphProvider = DoubleCheck.provider(new GraphSwitchingProvider(pipeComponent, this, 0));
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final CameraGraph cameraGraph() {
        // Repeated calls return the same CameraGraph, since its provider is double-checked.
        return (CameraGraph) this.cameraGraphProvider.get();
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final Controller3A controller3A() {
        return (Controller3A) this.controller3AProvider.get();
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final FrameCaptureQueue frameCaptureQueue() {
        return (FrameCaptureQueue) this.frameCaptureQueueProvider.get();
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final FrameDistributor frameDistributor() {
        return (FrameDistributor) this.frameDistributorProvider.get();
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final GraphProcessor graphProcessor() {
        // Reads through the delegate factory set in the constructor, which passes get on to its
        // double-checked provider.
        return (GraphProcessor) this.graphProcessorDelegate.get();
    }

    @Override // androidx.camera.camera2.pipe.config.CameraGraphComponent
    public final GraphSessionLock sessionLock() {
        return (GraphSessionLock) this.sessionLockProvider.get();
    }
}
