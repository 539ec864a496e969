package com.norbelia.total.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseNetViewModel : ViewModel() {

    /**
     * Runs block off the main thread; back on the main thread a success code goes to onSuccess, a
     * failure code or a failed call to errBlock(code, msg).
     */
    fun <T : NetResult> launchNetRequest(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        errBlock: (Int, String) -> Unit
    ) {
        viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { block() } }
            val response = result.getOrNull()
            when {
                response == null -> errBlock(-1, result.exceptionOrNull()?.message ?: "")
                response.code == 200 -> onSuccess(response)
                else -> errBlock(response.code, response.msg ?: "")
            }
        }
    }
}
