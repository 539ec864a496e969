package com.norbelia.total.utils

import android.app.Activity
import billing.Billing
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

object AGVipUtils {

    fun isVip(): Boolean = Billing.isPaid()

    /**
     * Runs block for a VIP user; anyone else is offered VIP, and block runs only once it is bought.
     */
    fun vipFunction(activity: Activity, block: () -> Unit) {
        if (isVip()) {
            block()
            return
        }
        MessageDialog.show(activity.getString(R.string.vip_title), activity.getString(R.string.vip_message),
            activity.getString(R.string.vip_buy), activity.getString(R.string.cancel))
            .setOkButton { _: MessageDialog?, _ ->
                Billing.purchase(activity) { paid -> if (paid) block() }
                false
            }
    }
}
