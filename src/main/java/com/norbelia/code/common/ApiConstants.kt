/*
 * Holds compile-time constants for the interview API: host, endpoint path, upload address and
 * session key.
 */
package com.norbelia.code.common

/**
 * Const values are inlined into callers, so changing one means recompiling everything that uses
 * it.
 */
object ApiConstants {
    //接口地址
    const val API_HOST = "https://www.api-host.example/app/code/interview/v1"
    //接口名称
    const val API_INTERVIEW = "/index.php"
    //本地数据上传地址
    const val UPLOAD_URL = "https://www.api-host.example/app/code/interview/v1/pub_app.php"

    //接口会话
    const val APP_KEY = "YOUR_APP_KEY"

}
