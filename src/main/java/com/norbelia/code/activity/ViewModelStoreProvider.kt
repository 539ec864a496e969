/*
 * Supplies the activity's view-model store on demand, so a lazy view-model lookup can find it.
 */
package com.norbelia.code.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore

    }
}
