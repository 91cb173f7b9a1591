package com.ralnotra.mds.orderdetails.layout

import com.ralnotra.core.delegates.layout.buildLayout as buildLayoutCore
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsFragment
import com.ralnotra.mds.orderdetails.UiState
import com.SetupDefinitionFactory

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Builds the order details list with the shared core layout builder, using a
 * SetupDefinitionFactory made from config with the argument 2.
 */
fun DeliveryOrderDetailsFragment.buildLayout(
    state: UiState.Data,
    translations: RemoteStringHelper?,
    config: ConfigurationManager
): List<AdapterDelegateItem> = buildLayoutCore(
    state,
    translations,
    SetupDefinitionFactory(config, 2)
)
