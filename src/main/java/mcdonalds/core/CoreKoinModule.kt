package mcdonalds.core

import mcdonalds.core.tracking.KochavaTracking
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.core.util.McDialogBuilderImpl
import mcdonalds.dataprovider.tracking.TrackingManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val coreModule = module {
    single { CoreStringResourceProvider() }
    single { CoreLogger() }
    single { CoreJsonLoader(get()) }
    // Factory: each lookup gets a new instance, unlike the singletons around it.
    factory { ReceiptDetailsLogic() }
    singleOf(AgeConfirmationBagFlowLogic::create)
    singleOf(BagItemsLogic::create)
    singleOf(ItemVerificationsLogic::create)
    singleOf(OrderPipMetaCardLogic::create)
    singleOf(ProfileFlowLogic::create)
    singleOf(CancelOrderReadyLogic::create)
    singleOf(CryptoManagerHelper::create)
    singleOf(RegisterLogic::create)
    // The dialogs of the ordering, payment and address screens (compiled: com/ComposeLambdaDispatcher7 case 21).
    single<McDialogBuilder> { McDialogBuilderImpl() }
    // Registered each time this module body runs, as the compiled module does after the dialog builder.
    TrackingManager.registerTracker(KochavaTracking())
}
