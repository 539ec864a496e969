/*
 * Fetches one page of interview questions through the base class network launcher. The service is
 * called with the page and optional filter params, the whole paged response goes to onSuccess, and
 * failures go to errBlock with a code and message.
 */
package com.norbelia.code.viewmodel

import api.ApiServices
import com.norbelia.code.bean.InterView
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class InterviewFragmentViewModel constructor(
    private val apiServices: ApiServices
) : BaseNetViewModel() {

    fun fetchInterviews(
        page: Int,
        params: Map<String, String>?,
        onSuccess: (NetPaginationResponse<InterView>) -> Unit,
        errBlock: (Int, String) -> Unit
    ) {
        return launchNetRequest(
            {
                apiServices.getInterviewList(page, params)
            },
            {
                onSuccess(it)
            },
            errBlock
        )
    }
}
