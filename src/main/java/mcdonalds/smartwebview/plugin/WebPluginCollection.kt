/*
 * Maps plugin names to the plugin classes registered for them.
 */
package mcdonalds.smartwebview.plugin

data class WebPluginCollection(val plugins: Map<String, Class<out SmartWebPlugin>>)
