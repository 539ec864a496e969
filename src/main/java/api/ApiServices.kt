/*
 * Sends each request as a JSON POST whose body is the caller's fields plus app_key, and parses the
 * JSON reply into the type the caller names. The public calls build a URL from host(), then go
 * through post, which parses the text postJson returns with the shared Gson. postJson blocks the
 * calling thread, so it must run off the main thread.
 */
package api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norbelia.code.bean.InterView
import com.norbelia.code.common.ApiConstants
import com.norbelia.total.bean.NetPaginationResponse
import com.norbelia.total.bean.NetResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's calls to its servers: JSON posts that carry the app key, answered with JSON.
 */
class ApiServices {

    fun getInterviewList(page: Int, params: Map<String, String>?): NetPaginationResponse<InterView> {
        // Entries from params come second and so win in Kotlin's map plus, overriding page on a
        // clash; a null params adds nothing.
        return post(host() + ApiConstants.API_INTERVIEW, mapOf("page" to page) + params.orEmpty())
    }

    fun publishInterview(problem: String, answer: String, language: String, company: String, level: String): NetResponse<String> {
        val fields = mapOf("problem" to problem, "answer" to answer, "language" to language, "company" to company, "level" to level)
        // Swapping the default host text inside UPLOAD_URL lets the api.host property redirect the
        // upload too.
        return post(ApiConstants.UPLOAD_URL.replace(ApiConstants.API_HOST, host()), fields)
    }

    inline fun <reified T> post(url: String, fields: Map<String, Any>): T {
        // Reified T keeps generic arguments such as NetResponse<List<GoodsOrder>>, so Gson builds
        // typed list items instead of maps.
        return gson.fromJson(postJson(url, fields), object : TypeToken<T>() {}.type)
    }

    fun postJson(url: String, fields: Map<String, Any>): String {
        // app_key is added last, so it replaces any app_key the caller passed.
        val body = gson.toJson(fields + ("app_key" to ApiConstants.APP_KEY)).toRequestBody("application/json".toMediaType())
        // use closes the response; a reply with no body throws.
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { return it.body!!.string() }
    }

    companion object {
        /**
         * Public because the inline post reads it from the caller's code.
         */
        val gson = Gson()
        private val client = OkHttpClient()

        /**
         * A server's address: the given one unless the system property api.host points elsewhere.
         */
        fun host(default: String = ApiConstants.API_HOST): String = System.getProperty("api.host") ?: default
    }
}
