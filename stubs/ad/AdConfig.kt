// Stand-in for the ad service's settings, which is not rebuilt here: whether ads are on.
package ad

object AdConfig {
    var enabled = true

    fun showAD(): Boolean = enabled
}
