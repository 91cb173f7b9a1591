/*
 * Declares two suspending queries that return ActionCard lists, one for home and one for deals.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.presentation.advertisement.models.ActionCard

public interface ActionCardBuilder {

    public suspend fun getHomeActionCards(): List<ActionCard>

    public suspend fun getDealsActionCards(): List<ActionCard>
}
