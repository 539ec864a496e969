// Stand-in for the ad service's interstitial ("insert") ad, which is not rebuilt here: it shows no
// ad and only remembers the screen that asked for one.
package insertid

import android.app.Activity

object InsertIdHelper {
    var lastShownOn: Activity? = null

    fun show(activity: Activity) {
        lastShownOn = activity
    }
}
