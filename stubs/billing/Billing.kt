// Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid and
// refuses every purchase; only a test's own call to setPaidForTest makes the user VIP.
package billing

import android.app.Activity

object Billing {
    private var paid = false

    fun isPaid(): Boolean = paid

    fun purchase(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }

    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}
