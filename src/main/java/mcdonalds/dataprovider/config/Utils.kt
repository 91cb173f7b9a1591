/*
 * Gives every RecyclerView.ViewHolder a config property that returns
 * ConfigurationManager.getInstance() on each access.
 */
package mcdonalds.dataprovider.config

import androidx.recyclerview.widget.RecyclerView
import mcdonalds.dataprovider.ConfigurationManager

val RecyclerView.ViewHolder.config: ConfigurationManager
    get() {
        return ConfigurationManager.getInstance()
    }
