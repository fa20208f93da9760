/*
 * Builds the latest-image URL for an AMID, using the heatmap.url system property as the base or a
 * built-in default.
 */
package eu.evrolor.cerebro.heatmap

import shared.toolkit.provider.Provider

class ImageUrlProvider(private val amid: String) : Provider<String> {
    override fun get(): String {
        return "${System.getProperty("heatmap.url", "https://heatmap.example")}/heatmap/$amid/latest.jpg"
    }
}
