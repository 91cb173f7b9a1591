package mcdonalds.dataprovider

import android.content.Context

/** The hyper alert dependency that dataProviderBaseModule provides; written from that module, its only caller. */
class HyperAlertProvider(val context: Context)
