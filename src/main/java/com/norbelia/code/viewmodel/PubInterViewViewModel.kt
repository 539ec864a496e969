/*
 * Publishes a new interview question, with its answer, language, company and level, through the
 * API using the base class network launcher. On success only the response's data string reaches
 * onSuccess, while errors go to errBlock with a code and message.
 */
package com.norbelia.code.viewmodel

import api.ApiServices
import com.norbelia.total.viewmodel.base.BaseNetViewModel

class PubInterViewViewModel constructor(
    private val apiServices: ApiServices
) : BaseNetViewModel() {

    fun submitInterview(
        problem: String,
        answer: String,
        language: String,
        company: String,
        level: String,
        onSuccess: (String) -> Unit,
        errBlock: (Int, String) -> Unit
    ) {
        return launchNetRequest(
            {
                apiServices.publishInterview(
                    problem,
                    answer,
                    language,
                    company,
                    level
                )
            },
            {
                onSuccess(it.data)
            },
            errBlock
        )
    }
}
