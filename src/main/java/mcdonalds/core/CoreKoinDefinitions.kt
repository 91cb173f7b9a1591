package mcdonalds.core

import android.content.Context

// The definitions that coreModule registers, written from that module, their only caller: no code
// asks Koin for them, so they hold no members beyond the constructors and factories it names.
class CoreStringResourceProvider

class CoreLogger

class CoreJsonLoader(val context: Context)

class ReceiptDetailsLogic

class AgeConfirmationBagFlowLogic {
    companion object {
        fun create() = AgeConfirmationBagFlowLogic()
    }
}

class BagItemsLogic {
    companion object {
        fun create() = BagItemsLogic()
    }
}

class ItemVerificationsLogic {
    companion object {
        fun create() = ItemVerificationsLogic()
    }
}

class OrderPipMetaCardLogic {
    companion object {
        fun create() = OrderPipMetaCardLogic()
    }
}

class ProfileFlowLogic {
    companion object {
        fun create() = ProfileFlowLogic()
    }
}

class CancelOrderReadyLogic {
    companion object {
        fun create() = CancelOrderReadyLogic()
    }
}

class CryptoManagerHelper {
    companion object {
        fun create() = CryptoManagerHelper()
    }
}

class RegisterLogic {
    companion object {
        fun create() = RegisterLogic()
    }
}
