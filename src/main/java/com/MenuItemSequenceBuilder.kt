/*
 * Suspending sequence body that walks the repository channel's menus in order, yielding each
 * menu's own items first and then, group by group, whatever yieldMenuGroupItems yields for its
 * groups.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepositoryImplementation
import app.gmal.mop.mcd.restaurantcatalog.repository.yieldMenuGroupItems
import kotlin.sequences.SequenceScope

class MenuItemSequenceBuilder(
    private val repository: RestaurantCatalogRepositoryImplementation
) : suspend (SequenceScope<RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item>) -> Unit {

    override suspend fun invoke(sequenceScope: SequenceScope<RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item>) {
        for (menu in repository.channel.menus) {
            sequenceScope.yieldAll(menu.items)
            for (group in menu.groups) {
                yieldMenuGroupItems(sequenceScope, group)
            }
        }
    }
}
