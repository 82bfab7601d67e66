/*
 * Speaks HTTP for the download code. HEAD gives the length and range support, and GET gives a body
 * stream. Both go through one open helper that sets the headers and Range and rejects any status
 * outside 2xx.
 */
package app.task.request

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/** What the server says of a file before it is fetched. [length] is -1 when unknown. */
data class Head(val length: Long, val acceptsRanges: Boolean)

interface Request {
    fun head(url: String, headers: Map<String, String>): Head

    /** The body of [url], or only the inclusive byte [range] of it when one is given. */
    fun get(url: String, headers: Map<String, String>, range: LongRange?): InputStream
}

/** HTTP over HttpURLConnection; a status outside 2xx throws IOException. */
object DefaultRequest : Request {

    override fun head(url: String, headers: Map<String, String>): Head {
        val connection = open(url, "HEAD", headers, null)
        try {
            // contentLengthLong is -1 when no length was sent; ranges count as accepted only when
            // the header is exactly bytes.
            return Head(connection.contentLengthLong, connection.getHeaderField("Accept-Ranges") == "bytes")
        } finally {
            connection.disconnect()
        }
    }

    override fun get(url: String, headers: Map<String, String>, range: LongRange?): InputStream =
        open(url, "GET", headers, range).inputStream

    private fun open(url: String, method: String, headers: Map<String, String>, range: LongRange?): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        // The range is inclusive at both ends, so 0..8191 becomes bytes=0-8191.
        if (range != null) connection.setRequestProperty("Range", "bytes=${range.first}-${range.last}")
        // Reading responseCode sends the request; a 206 answer to a range passes the 2xx check.
        val status = connection.responseCode
        if (status !in 200..299) {
            connection.disconnect()
            throw IOException("HTTP $status for $method $url")
        }
        return connection
    }
}
