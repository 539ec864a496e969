/*
 * Every method ends in showMessage, so all show the same short toast; warning, success and error
 * differ only in name.
 */
package toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.norbelia.total.AGBase

/**
 * Short toasts over the application context, by text or by string resource.
 */
object ToastUtils {

    @JvmStatic
    fun showMessage(message: String?) {
        // Uses the application context, so no activity is needed; it must be called on a thread
        // with a Looper, such as the main thread.
        Toast.makeText(AGBase.mContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessageRes(@StringRes id: Int) = showMessage(AGBase.mContext.getString(id))

    @JvmStatic
    fun show(@StringRes id: Int) = showMessageRes(id)

    @JvmStatic
    fun showResource(@StringRes id: Int) = showMessageRes(id)

    @JvmStatic
    fun showWarning(@StringRes id: Int) = showMessageRes(id)

    @JvmStatic
    fun showSuccess(@StringRes id: Int) = showMessageRes(id)

    @JvmStatic
    fun showSuccess(message: String?) = showMessage(message)

    @JvmStatic
    fun showError(message: String?) = showMessage(message)
}
