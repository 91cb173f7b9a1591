/*
 * Builds one per-camera object on each get() call, chosen by the index c fixed at construction;
 * indexes 0 through 31 each map to one type, and any other index throws AssertionError. Each case
 * resolves its constructor arguments right away by calling get() on providers held by the
 * CameraComponentInstance in field b, or by passing the camera config or app-level config from
 * field a to static factory methods. Cases that use new return a fresh instance on every call, so
 * whether an object is shared across consumers depends on how the providers on b are set up. Many
 * objects depend on others here; for example, camera metadata feeds the stream configuration map,
 * then the output size corrector, then the corrected map, and then the camera quirks.
 */
package androidx.camera.camera2.config;

import android.hardware.camera2.params.StreamConfigurationMap;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.camera2.adapter.CameraControlStateAdapter;
import androidx.camera.camera2.adapter.CameraInfoAdapter;
import androidx.camera.camera2.adapter.CameraInternalAdapter;
import androidx.camera.camera2.adapter.CameraStateAdapter;
import androidx.camera.camera2.adapter.ZslControl;
import androidx.camera.camera2.compat.Camera2CameraControlCompat;
import androidx.camera.camera2.compat.Camera2CameraControlCompatImpl;
import androidx.camera.camera2.compat.EvCompCompat;
import androidx.camera.camera2.compat.EvCompImpl;
import androidx.camera.camera2.compat.StreamConfigurationMapCompat;
import androidx.camera.camera2.compat.ZoomCompat_Bindings_Companion_ProvideZoomCompatFactory;
import androidx.camera.camera2.compat.quirk.CameraQuirks;
import androidx.camera.camera2.compat.workaround.AutoFlashAEModeDisabler_Bindings_Companion_ProvideAEModeDisablerFactory;
import androidx.camera.camera2.compat.workaround.MeteringRegionCorrection_Bindings_Companion_ProvideMeteringRegionCorrectionFactory;
import androidx.camera.camera2.compat.workaround.OutputSizesCorrector;
import androidx.camera.camera2.compat.workaround.TemplateParamsOverride_Bindings_Companion_ProvideTemplateParamsOverrideFactory;
import androidx.camera.camera2.compat.workaround.UseFlashModeTorchFor3aUpdate_Bindings_Companion_ProvideUseFlashModeTorchFor3aUpdateFactory;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.impl.CameraPipeCameraProperties;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.impl.EvCompControl;
import androidx.camera.camera2.impl.FlashControl;
import androidx.camera.camera2.impl.FocusMeteringControl;
import androidx.camera.camera2.impl.LowLightBoostControl;
import androidx.camera.camera2.impl.State3AControl;
import androidx.camera.camera2.impl.StillCaptureRequestControl;
import androidx.camera.camera2.impl.TorchControl;
import androidx.camera.camera2.impl.UseCaseManager;
import androidx.camera.camera2.impl.UseCaseThreads;
import androidx.camera.camera2.impl.VideoUsageControl;
import androidx.camera.camera2.impl.ZoomControl;
import androidx.camera.camera2.internal.IntrinsicZoomCalculator;
import androidx.camera.camera2.internal.IntrinsicZoomCalculatorImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;

import com.CameraComponentInstance;

import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Set;

public final class d implements Provider {
    /**
     * Read only in cases 1, 4, 11, 29 and 30; its field a, a CameraAppConfig, goes to the
     * CameraAppConfig factories, and case 29 calls getCameraDevices() on it.
     */
    public final b a;
    /**
     * Supplies per-camera providers and config to every case except 12, 19, 22, 23, 26 and 29,
     * which either take no arguments or use only field a.
     */
    public final CameraComponentInstance b;
    // Index of the binding this provider creates.
    public final int c;

    /**
     * No check is made on id here; an index outside 0 to 31 only fails later, when get() reaches
     * the default branch.
     */
    public d(b appComponentImpl,
             CameraComponentInstance cameraComponentImpl, int id) {
        this.a = appComponentImpl;
        this.b = cameraComponentImpl;
        this.c = id;
    }

    @Override
    public final Object get() {
        // Each branch returns right away, so cases never fall through into the next one.
        switch (this.c) {
            case 0:
                CameraComponentInstance componentImpl = this.b;
                // The camera config is taken from the component's cameraConfig field through the
                // factory, while the other five arguments are resolved through their providers at
                // this point.
                return new CameraInternalAdapter(CameraConfig_ProvideCameraConfigFactory
                        .provideCameraConfig(componentImpl.cameraConfig),
                        (UseCaseManager) componentImpl.useCaseManagerProvider.get(),
                        (CameraInfoInternal) componentImpl.cameraInfoInternalProvider.get(),
                        (CameraControlInternal) componentImpl.cameraControlInternalProvider.get(),
                        (UseCaseThreads) componentImpl.useCaseThreadsProvider.get(),
                        (CameraStateAdapter) componentImpl.cameraStateAdapterProvider.get());
            case 1:
                b appComponentImpl2 = this.a;
                CameraComponentInstance componentImpl2 = this.b;
                // Both locals read the same field; cameraAppConfig is used only for the camera
                // pipe, and cameraAppConfig2 is used for the coordinator, CameraX config, context
                // and display info manager.
                CameraAppConfig cameraAppConfig = appComponentImpl2.a;
                CameraAppConfig cameraAppConfig2 = appComponentImpl2.a;
                // The new e gives the manager its own builder for use-case camera components, tied
                // to the same app and camera component. The set is sized for nine controls, and
                // the low light boost control is passed both alone and inside the set.
                // delegateFactory, useCaseThreadsProvider and cameraInfoInternalProvider are
                // passed as providers and not resolved, so the manager gets their values only when
                // it asks for them. provideContext is called twice, once as a direct argument and
                // once for the display info manager.
                return new UseCaseManager(CameraAppConfig_ProvideCameraPipeFactory
                        .provideCameraPipe(cameraAppConfig),
                        CameraAppConfig_ProvideCameraCoordinatorFactory
                                .provideCameraCoordinator(cameraAppConfig2),
                        new e(appComponentImpl2, componentImpl2),
                        (ZslControl) componentImpl2.zslControlProvider.get(),
                        (LowLightBoostControl) componentImpl2.lowLightBoostControlProvider.get(),
                        (Set) SetBuilder.newSetBuilder(9)
                                .add(componentImpl2.evCompControlProvider.get())
                                .add(componentImpl2.flashControlProvider.get())
                                .add(componentImpl2.focusMeteringControlProvider.get())
                                .add(componentImpl2.state3AControlProvider.get())
                                .add(componentImpl2.stillCaptureRequestControlProvider.get())
                                .add(componentImpl2.torchControlProvider.get())
                                .add(componentImpl2.lowLightBoostControlProvider.get())
                                .add(componentImpl2.videoUsageControlProvider.get())
                                .add(componentImpl2.zoomControlProvider.get()).build(),
                        (Camera2CameraControl) componentImpl2.camera2CameraControlProvider.get(),
                        (CameraStateAdapter) componentImpl2.cameraStateAdapterProvider.get(),
                        componentImpl2.delegateFactory,
                        componentImpl2.useCaseThreadsProvider,
                        componentImpl2.cameraInfoInternalProvider,
                        (EncoderProfilesProvider) componentImpl2.encoderProfilesProvider.get(),
                        (CameraProperties) componentImpl2.cameraProperties.get(),
                        CameraAppConfig_ProvideCameraXConfigFactory
                                .provideCameraXConfig(cameraAppConfig2),
                        (CameraGraphConfigProvider) componentImpl2.cameraGraphConfigProvider.get(),
                        CameraAppConfig_ProvideContextFactory.provideContext(cameraAppConfig2),
                        CameraAppConfig_ProvideDisplayInfoManagerFactory.provideDisplayInfoManager(
                                cameraAppConfig2,
                                CameraAppConfig_ProvideContextFactory
                                        .provideContext(cameraAppConfig2)));
            case 2:
                // ZSL control needs only the camera properties.
                return CameraModule_Companion_ProvideZslControlFactory.provideZslControl(
                        (CameraProperties) this.b.cameraProperties.get());
            case 3:
                CameraComponentInstance componentImpl3 = this.b;
                // Camera properties combine the camera config with the metadata, and most of the
                // controls below read them.
                return new CameraPipeCameraProperties(CameraConfig_ProvideCameraConfigFactory
                        .provideCameraConfig(componentImpl3.cameraConfig),
                        (CameraMetadata) componentImpl3.cameraMetadata.get());
            case 4:
                // Metadata is looked up through the camera pipe built from field a's config, using
                // the camera config of this component.
                return CameraModule.Companion.provideCameraMetadata(
                        CameraAppConfig_ProvideCameraPipeFactory.provideCameraPipe(
                                this.a.a),
                        CameraConfig_ProvideCameraConfigFactory.provideCameraConfig(
                                this.b.cameraConfig));
            case 5:
                CameraComponentInstance componentImpl4 = this.b;
                // Low light boost applies through the shared State3AControl and observes results
                // via the ComboRequestListener.
                return new LowLightBoostControl((CameraMetadata) componentImpl4.cameraMetadata.get(),
                        (State3AControl) componentImpl4.state3AControlProvider.get(),
                        (UseCaseThreads) componentImpl4.useCaseThreadsProvider.get(),
                        (ComboRequestListener) componentImpl4.comboRequestListenerProvider.get());
            case 6:
                CameraComponentInstance componentImpl5 = this.b;
                // The AE mode disabler is derived from the quirks, so the quirks, and with them
                // the metadata and stream maps, are resolved before this control exists.
                return new State3AControl((CameraProperties) componentImpl5.cameraProperties.get(),
                        AutoFlashAEModeDisabler_Bindings_Companion_ProvideAEModeDisablerFactory
                                .provideAEModeDisabler(
                                        (CameraQuirks) componentImpl5.cameraQuirks.get()),
                        (UseCaseThreads) componentImpl5.useCaseThreadsProvider.get());
            case 7:
                CameraComponentInstance componentImpl6 = this.b;
                // Quirks depend on metadata and on the corrected stream configuration map.
                return new CameraQuirks((CameraMetadata) componentImpl6.cameraMetadata.get(),
                        (StreamConfigurationMapCompat) componentImpl6.streamConfigurationMapCompatProvider.get());
            case 8:
                CameraComponentInstance componentImpl7 = this.b;
                // The raw map is read both here and inside OutputSizesCorrector, so the corrector
                // and this wrapper work from the map that the streamConfigurationMapProvider
                // returns.
                return new StreamConfigurationMapCompat(
                        (StreamConfigurationMap) componentImpl7.streamConfigurationMapProvider.get(),
                        (OutputSizesCorrector) componentImpl7.outputSizesCorrectorProvider.get());
            case 9:
                // The raw stream configuration map comes only from the metadata.
                return CameraModule.Companion.provideStreamConfigurationMap(
                        (CameraMetadata) this.b.cameraMetadata.get());
            case 10:
                CameraComponentInstance componentImpl8 = this.b;
                // The corrector needs both the metadata and the raw map that is derived from it.
                return new OutputSizesCorrector((CameraMetadata) componentImpl8.cameraMetadata.get(),
                        (StreamConfigurationMap) componentImpl8.streamConfigurationMapProvider.get());
            case 11:
                // Threads are derived from the camera config together with field a's thread
                // config.
                return CameraModule_Companion_ProvideUseCaseThreadsFactory.provideUseCaseThreads(
                        CameraConfig_ProvideCameraConfigFactory.provideCameraConfig(
                                this.b.cameraConfig),
                        CameraAppConfig_ProvideCameraThreadConfigFactory.provideCameraThreadConfig(
                                this.a.a));
            case 12:
                // Takes no arguments; the EV compensation, low light boost, Camera2 control and
                // graph config cases all receive it through comboRequestListenerProvider.
                return new ComboRequestListener();
            case 13:
                // The control only wraps the EvCompCompat taken from the component.
                return new EvCompControl((EvCompCompat) this.b.evCompCompat.get());
            case 14:
                CameraComponentInstance componentImpl9 = this.b;
                // The EV compensation implementation reads the properties, runs on the use case
                // threads and watches results through the shared listener.
                return new EvCompImpl((CameraProperties) componentImpl9.cameraProperties.get(),
                        (UseCaseThreads) componentImpl9.useCaseThreadsProvider.get(),
                        (ComboRequestListener) componentImpl9.comboRequestListenerProvider.get());
            case 15:
                CameraComponentInstance componentImpl10 = this.b;
                // Flash depends on the torch control, and the last argument is a value that the
                // factory derives from the quirks.
                return new FlashControl((CameraProperties) componentImpl10.cameraProperties.get(),
                        (State3AControl) componentImpl10.state3AControlProvider.get(),
                        (UseCaseThreads) componentImpl10.useCaseThreadsProvider.get(),
                        (TorchControl) componentImpl10.torchControlProvider.get(),
                        UseFlashModeTorchFor3aUpdate_Bindings_Companion_ProvideUseFlashModeTorchFor3aUpdateFactory
                                .provideUseFlashModeTorchFor3aUpdate(
                                        (CameraQuirks) componentImpl10.cameraQuirks.get()));
            case 16:
                CameraComponentInstance componentImpl11 = this.b;
                // Torch shares the State3AControl with the flash and focus controls, resolved
                // through the same provider.
                return new TorchControl((CameraProperties) componentImpl11.cameraProperties.get(),
                        (State3AControl) componentImpl11.state3AControlProvider.get(),
                        (UseCaseThreads) componentImpl11.useCaseThreadsProvider.get());
            case 17:
                CameraComponentInstance componentImpl12 = this.b;
                // cameraProperties is read twice: once directly, and once to build a ZoomCompat
                // made here on its own, apart from the one in case 20.
                return new FocusMeteringControl((CameraProperties) componentImpl12.cameraProperties.get(),
                        MeteringRegionCorrection_Bindings_Companion_ProvideMeteringRegionCorrectionFactory
                                .provideMeteringRegionCorrection(
                                        (CameraQuirks) componentImpl12.cameraQuirks.get()),
                        (State3AControl) componentImpl12.state3AControlProvider.get(),
                        (UseCaseThreads) componentImpl12.useCaseThreadsProvider.get(),
                        ZoomCompat_Bindings_Companion_ProvideZoomCompatFactory.provideZoomCompat(
                                (CameraProperties) componentImpl12.cameraProperties.get()));
            case 18:
                CameraComponentInstance componentImpl13 = this.b;
                // Still capture requests depend on FlashControl, so resolving this pulls in the
                // torch and State3A controls through FlashControl's own case.
                return new StillCaptureRequestControl((FlashControl) componentImpl13.flashControlProvider.get(),
                        (UseCaseThreads) componentImpl13.useCaseThreadsProvider.get());
            case 19:
                // Takes no arguments.
                return new VideoUsageControl();
            case 20:
                // Zoom wraps a ZoomCompat built from the camera properties on each call.
                return new ZoomControl(ZoomCompat_Bindings_Companion_ProvideZoomCompatFactory
                        .provideZoomCompat((CameraProperties) this.b.cameraProperties.get()));
            case 21:
                // The Camera2 interop control is built by a factory from the compat layer, threads
                // and the shared listener.
                return CameraModule_Companion_ProvideCamera2CameraControlFactory
                        .provideCamera2CameraControl(
                                (Camera2CameraControlCompat) this.b.camera2CameraControlCompat.get(),
                                (UseCaseThreads) this.b.useCaseThreadsProvider.get(),
                                (ComboRequestListener) this.b.comboRequestListenerProvider.get());
            case 22:
                // Takes no arguments; case 21 receives it through camera2CameraControlCompat.
                return new Camera2CameraControlCompatImpl();
            case 23:
                // Takes no arguments; cases 0, 1 and 24 receive the state adapter through
                // cameraStateAdapterProvider.
                return new CameraStateAdapter();
            case 24:
                CameraComponentInstance componentImpl14 = this.b;
                // Every argument except the last two config-derived values is resolved through a
                // provider, while streamSpecsCalculator is passed as a plain field with no get().
                return new CameraInfoAdapter((CameraProperties) componentImpl14.cameraProperties.get(),
                        CameraConfig_ProvideCameraConfigFactory.provideCameraConfig(
                                componentImpl14.cameraConfig),
                        (CameraStateAdapter) componentImpl14.cameraStateAdapterProvider.get(),
                        (CameraControlStateAdapter) componentImpl14.cameraControlStateAdapterProvider.get(),
                        (CameraCallbackMap) componentImpl14.cameraCallbackMapProvider.get(),
                        (FocusMeteringControl) componentImpl14.focusMeteringControlProvider.get(),
                        (CameraQuirks) componentImpl14.cameraQuirks.get(),
                        (EncoderProfilesProvider) componentImpl14.encoderProfilesProvider.get(),
                        (StreamConfigurationMapCompat) componentImpl14.streamConfigurationMapCompatProvider.get(),
                        (IntrinsicZoomCalculator) componentImpl14.intrinsicZoomCalculatorProvider.get(),
                        componentImpl14.streamSpecsCalculator);
            case 25:
                CameraComponentInstance componentImpl15 = this.b;
                // The control state adapter collects the zoom, EV, torch and low light boost
                // controls.
                return new CameraControlStateAdapter((ZoomControl) componentImpl15.zoomControlProvider.get(),
                        (EvCompControl) componentImpl15.evCompControlProvider.get(),
                        (TorchControl) componentImpl15.torchControlProvider.get(),
                        (LowLightBoostControl) componentImpl15.lowLightBoostControlProvider.get());
            case 26:
                // Takes no arguments; cases 24 and 30 receive it through
                // cameraCallbackMapProvider.
                return new CameraCallbackMap();
            case 27:
                // The camera id comes from a provider cast to String, and the quirks decide which
                // profiles are reported.
                return CameraModule_Companion_ProvideEncoderProfilesProviderFactory
                        .provideEncoderProfilesProvider(
                                (String) this.b.cameraId.get(),
                                (CameraQuirks) this.b.cameraQuirks.get());
            case 28:
                // The id string is derived from the camera config alone.
                return CameraModule_Companion_ProvideCameraIdStringFactory.provideCameraIdString(
                        CameraConfig_ProvideCameraConfigFactory.provideCameraConfig(
                                this.b.cameraConfig));
            case 29:
                // The only input is the result of getCameraDevices() on field a, with nothing from
                // the camera component.
                return new IntrinsicZoomCalculatorImpl(this.a.getCameraDevices());
            case 30:
                CameraComponentInstance componentImpl16 = this.b;
                // The quirks are resolved twice, once passed directly and once to derive the
                // template params override, and the last two arguments come from field a's config.
                return new CameraGraphConfigProvider((CameraCallbackMap) componentImpl16.cameraCallbackMapProvider.get(),
                        (ComboRequestListener) componentImpl16.comboRequestListenerProvider.get(),
                        CameraConfig_ProvideCameraConfigFactory.provideCameraConfig(
                                componentImpl16.cameraConfig),
                        (CameraQuirks) componentImpl16.cameraQuirks.get(),
                        (ZslControl) componentImpl16.zslControlProvider.get(),
                        TemplateParamsOverride_Bindings_Companion_ProvideTemplateParamsOverrideFactory
                                .provideTemplateParamsOverride(
                                        (CameraQuirks) componentImpl16.cameraQuirks.get()),
                        (CameraMetadata) componentImpl16.cameraMetadata.get(),
                        CameraAppConfig_ProvideCameraXConfigFactory
                                .provideCameraXConfig(this.a.a),
                        CameraAppConfig_ProvideCamera2InteropCallbacksFactory
                                .provideCamera2InteropCallbacks(this.a.a));
            case 31:
                CameraComponentInstance componentImpl17 = this.b;
                // The control adapter gathers thirteen dependencies, including the UseCaseManager,
                // so resolving it also builds everything the manager needs.
                return new CameraControlAdapter((CameraProperties) componentImpl17.cameraProperties.get(),
                        (EvCompControl) componentImpl17.evCompControlProvider.get(),
                        (FlashControl) componentImpl17.flashControlProvider.get(),
                        (FocusMeteringControl) componentImpl17.focusMeteringControlProvider.get(),
                        (StillCaptureRequestControl) componentImpl17.stillCaptureRequestControlProvider.get(),
                        (TorchControl) componentImpl17.torchControlProvider.get(),
                        (LowLightBoostControl) componentImpl17.lowLightBoostControlProvider.get(),
                        (ZoomControl) componentImpl17.zoomControlProvider.get(),
                        (ZslControl) componentImpl17.zslControlProvider.get(),
                        (Camera2CameraControl) componentImpl17.camera2CameraControlProvider.get(),
                        (UseCaseManager) componentImpl17.useCaseManagerProvider.get(),
                        (UseCaseThreads) componentImpl17.useCaseThreadsProvider.get(),
                        (VideoUsageControl) componentImpl17.videoUsageControlProvider.get());
            default:
                // The index is carried in the error, so for example a provider made with id 32
                // throws AssertionError(32) on its first get().
                throw new AssertionError(this.c);
        }
    }
}
