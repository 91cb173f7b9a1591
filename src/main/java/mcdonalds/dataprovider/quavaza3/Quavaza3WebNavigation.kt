/*
 * Passes the URL to the given MopKmpIntegration to open in a web view.
 */
package mcdonalds.dataprovider.quavaza3

fun navigateToWebView(url: String, mopKmpIntegration: MopKmpIntegration) {
    mopKmpIntegration.navigateToWebView(url)
}
