/*
 * Runs a Volley GET and turns the response body into an instance of clazz with Gson. Volley calls
 * parseNetworkResponse off the main thread, then deliverResponse hands the parsed object to the
 * listener. Bad JSON becomes a ParseError, which goes to the error listener instead.
 */
package app.mod

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Collections

class GsonRequest<T>(
        url: String,
        private val clazz: Class<T>,
        private val headers: MutableMap<String, String>?,
        private val listener: Response.Listener<T>,
        errorListener: Response.ErrorListener
) : Request<T>(Request.Method.GET, url, errorListener) {
    private val gson = Gson()
    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        return try {
            // Decodes the body with the charset named in the response headers. A null body is read
            // as an empty string.
            val json = String(response.data ?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            Response.success(gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (v: JsonSyntaxException) {
            Response.error(ParseError(v))
        }
    }
    override fun getHeaders(): MutableMap<String, String> {
        // When no headers map was passed, an empty map is returned instead.
        return headers ?: Collections.emptyMap()
    }
    override fun deliverResponse(response: T) = listener.onResponse(response)
}
