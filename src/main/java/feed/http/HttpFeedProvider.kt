/*
 * Runs one OkHttp request described by a RequestConfig and returns a FeedProviderResult with the
 * code, headers, server time and an InputStream. start builds the headers, adding
 * If-Modified-Since and If-None-Match from the FeedHandler when caching is on. It rewrites the
 * host through HostRegistry, derives a client from the shared staticClient, and runs the call
 * synchronously while a scheduled task cancels it after timeoutLoadMs. Successful bodies are
 * copied to a file in filesDir keyed by an MD5 of url plus version, and a 304 reads that file or
 * the raw resource. requestBody, responseBody and client are per-instance state shared between
 * start and release.
 */
package feed.http

import android.content.Context
import android.content.res.Resources
import app.buildinfo.getVersionCode
import app.buildinfo.getVersionName
import feed.FeedProvider
import feed.FeedHandler
import feed.FeedProviderResult
import feed.HttpMethod
import app.hosts.HostRegistry
import logging.Logger
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Source
import okio.buffer
import okio.sink
import app.util.color.ColorUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * This feed provider allows to cache the InputStreams.
 * If the resource should include the app meta data in the header set an extra
 * [RequestConfig.includeAppMetaDataInHeader] in the [RequestConfig].
 *
 */
class HttpFeedProvider @JvmOverloads constructor(override var feedConfig: RequestConfig = RequestConfig.defaultConfig) :
        FeedProvider<RequestConfig>(feedConfig) {


    /**
     * Set by setRequestBody or cleared in start before the method switch, so each start only sees
     * its own body.
     */
    private var requestBody: RequestBody? = null

    /**
     * Kept after start returns so release can close it; for uncached responses the returned stream
     * reads from this body.
     */
    private var responseBody: ResponseBody? = null

    private lateinit var client: OkHttpClient

    private val dateFormat: SimpleDateFormat

    init {
        // Locale.UK keeps English day and month names parseable whatever the device locale is.
        this.dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.UK)
    }

    override val feedName: String
        get() = feedConfig.feedName


    override var config: RequestConfig
        get() = feedConfig
        set(feedConfig) {
            this.feedConfig = feedConfig
        }

    /**
     * Prefers the cached file and otherwise falls back to the raw resource in feedConfig.res; null
     * when neither opens or no Context is held.
     */
    override val inputStreamFromDisk: InputStream?
        get() {
            val cachedStream = loadCachedStream()
            return cachedStream
                    ?: loadRawResource(feedConfig.res)
        }

    /**
     * Closes only the body of the most recent start; a FileInputStream handed out in the result is
     * the caller's to close.
     */
    override fun release() {
        Logger.i(this, feedConfig.feedName, "Release")
        if (responseBody != null) {
            responseBody!!.close()
        }
    }


    /**
     * Keeps protocol, port and path plus query (URL.file) and swaps in the registry's host name.
     * As a side effect it rewrites the read and connect timeouts in feedConfig, so it must run
     * before buildClient. A missing host type, an unknown host or any parse error returns the url
     * unchanged.
     */
    private fun resolveHostUrl(url: String): String {
        val hostType = feedConfig.hostType ?: return url
        try {
            val parsedUrl = URL(url)
            val hostConfig = HostRegistry.getHost(hostType) ?: return url
            val url2 = URL(
                    parsedUrl.protocol,
                    hostConfig.hostName,
                    parsedUrl.port,
                    parsedUrl.file
            )
            // The host timeout is in seconds: a value of 10 becomes 10000 ms.
            feedConfig.timeoutReadMs = hostConfig.timeout * 1000L
            feedConfig.timeoutConnectMs = hostConfig.timeout * 1000L
            return url2.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return url
        }

    }

    override fun start(feedHandler: FeedHandler<*>): FeedProviderResult {
        Logger.i(this, feedConfig.feedName, "start")
        val result = FeedProviderResult()
        // Without a live Context no request is made and a fresh, unfilled result is returned.
        val context = appContext ?: return result
        // The same key names the cache file (after encodeFilename) and, unencoded, keys the stored
        // ETag and Last-Modified values.
        val fileKey = ColorUtils.md5(buildCacheKeySource())
        val headers = feedConfig.headerBuilder.build()
        // Validators are also sent when only a raw resource exists (res >= 0), because a 304 then
        // falls back to that resource through inputStreamFromDisk.
        if (feedConfig.useIfModifiedSinceHeader && feedConfig.cache) {
            val file = File(context.filesDir, encodeFilename(fileKey))
            val isCached = file.exists()
            if (isCached || feedConfig.res >= 0) {
                val modifiedSince = feedHandler.getModifiedDateFor(fileKey)
                if (modifiedSince != null) {
                    // These puts go into the map returned by headerBuilder.build(); with
                    // HttpHeaderBuilder that is the builder's own map, so the entries remain for
                    // later builds.
                    headers.put("If-Modified-Since", modifiedSince)
                }
                val eTag = feedHandler.getEtagFor(fileKey)
                if (eTag != null) {
                    headers.put("If-None-Match", eTag)
                }
            }
        }
                // Headers.Builder.add throws on non-ASCII names or values, and this runs outside
                // the try below, so such a header makes start throw.
                val builder = Headers.Builder()
                for ((key, value) in headers) {
                    builder.add(key, value)
                }

                // Non-ASCII characters are stripped so OkHttp accepts the values; for example, an
                // app name "Café" is sent as "Caf".
                if (config.includeAppMetaDataInHeader) {
                    builder.add("AIM-App-Platform", "Android")
                    builder.add(
                        "AIM-App-Name",
                        context.getString(R.string.app_name).replace(("[^\\x00-\\x7F]").toRegex(), "")
                    )
                    builder.add(
                        "AIM-App-Version-Name",
                        context.getVersionName().replace(("[^\\x00-\\x7F]").toRegex(), "")
                    )
                    builder.add("AIM-App-Version-Code", context.getVersionCode().toString())
                }
        // The cache key still uses feedConfig.url, so rewriting the host never changes which cache
        // file is used.
        val hostedUrl = resolveHostUrl(feedConfig.url)
        client = buildClient()
        val request: Request
        val requestBuilder = Request.Builder()
                .url(hostedUrl)
                .headers(builder.build())
        val postData = feedConfig.postData
        if (postData != null) {
            // The Content-Type for the body is taken from the same header map that was copied
            // above.
            setRequestBody(postData, headers)
        } else {
            requestBody = null
        }
        // Request.Builder defaults to GET, so POST, PUT or PATCH without postData, and any other
        // method, are sent as GET.
        when (feedConfig.method) {
            HttpMethod.GET -> requestBuilder.get()
            HttpMethod.HEAD -> requestBuilder.head()
            HttpMethod.POST -> if (requestBody != null) requestBuilder.post(requestBody!!)
            HttpMethod.PUT -> if (requestBody != null) requestBuilder.put(requestBody!!)
            HttpMethod.DELETE ->
                if (requestBody != null) requestBuilder.delete(requestBody!!) else requestBuilder.delete()
            HttpMethod.PATCH -> if (requestBody != null) requestBuilder.patch(requestBody!!)
            else -> { }
        }
        request = requestBuilder.build()
        val startTime = Date().time
        val call = client.newCall(request)
        // One scheduler per call; shutdownNow in finally drops the pending timeout task. The load
        // timeout therefore covers execute and any copy to the cache file, but not reading an
        // uncached stream after start returns.
        val executorService = Executors.newScheduledThreadPool(1)
        // Cancel the call once the load timeout has passed
        executorService.schedule({ cancelOnTimeout(call, this) }, feedConfig.timeoutLoadMs.toLong(), TimeUnit.MILLISECONDS)
        try {
            Logger.i(this, feedConfig.feedName, "#######################################################")
            Logger.i(this, feedConfig.feedName, "Request: ")
            logHeaders(request.headers)

            Logger.i(this, feedConfig.feedName, "Url: " + hostedUrl)
            Logger.i(this, feedConfig.feedName, "Type: " + request.method)
            if (requestBody != null) {
                Logger.d(this, feedConfig.feedName, "Post data: " + feedConfig.postData)
            }
            Logger.i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")
            // Blocks the calling thread; a cancel from the timeout task surfaces here or while
            // copying the body as an IOException, which the catch below handles.
            val response = call.execute()
            responseBody = response.body

            Logger.i(this, feedConfig.feedName, "#######################################################")
            Logger.i(this, feedConfig.feedName, "Response: ")
            Logger.i(this, feedConfig.feedName, "Response code: " + response.code)
            result.responseCode = response.code
            result.responseHeaders = response.headers.toMap()
            logHeaders(response.headers)

            Logger.i(this, feedConfig.feedName, "-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-/-")

            //Potentially update HOSTS performance values
            val responseTime = Date().time - startTime
            // OkHttp's isSuccessful covers only 2xx, so 304 is excluded explicitly and is not
            // counted as a host error.
            feedConfig.hostType?.let {
                if (response.isSuccessful) {
                    HostRegistry.setResponseTime(it, hostedUrl, responseTime)
                } else if (response.code != 304) {
                    HostRegistry.setError(it, hostedUrl)
                } else {
                    Logger.v(
                        it,
                        feedConfig.feedName,
                        "Response code 304 skipping DynamicHostManager update"
                    )
                }
            }

            if (responseBody == null) {
                Logger.d(this, feedConfig.feedName, "Body is null")
            } else if (response.code == 304) {
                result.successful = true
                // 304 means the server copy is unchanged, so the stream comes from the cache file
                // or the raw resource.
                result.inputStream = inputStreamFromDisk
            } else if (!response.isSuccessful) {
                result.exception = Exception("Request was not successful, code: " + response.code + " :- " + response.message)
                // string() reads the whole error body and closes it.
                Logger.e(this, feedConfig.feedName, "Error response: " + responseBody?.string())
            } else {
                result.inputStream = readResponseStream(context, response, feedHandler)
                result.successful = true
            }
            // Both values come from the Date header; with the device clock 1000 ms ahead the
            // offset is about +1000, and without a usable header it is 0.
            result.httpServerOffset = getServerTimeOffset(response)
            result.httpServerTime = parseServerTime(response)

        } catch (e: Exception) {
            Logger.e(this, e, feedConfig.feedName, "Network Error " + e.localizedMessage)
        } finally {
            executorService.shutdownNow()
        }

        return result
    }

    private val appContext: Context?
        get() = AppContextHolder.context.get()

    /**
     * If encoding throws, every feed shares the fallback name.
     */
    private fun encodeFilename(url: String): String {
        try {
            return URLEncoder.encode(url, "UTF-8")
        } catch (e: Exception) {
        }

        return "temp.cache"
    }

    private fun loadCachedStream(): InputStream? {
        if (!feedConfig.cache) {
            return null
        }
        val context = appContext ?: return null

        Logger.i(this, feedName, "Loading from cache...")
        val cacheFilename = encodeFilename(ColorUtils.md5(buildCacheKeySource()))
        val downloadedFile = File(context.filesDir, cacheFilename)
        return if (downloadedFile.exists()) {
            FileInputStream(downloadedFile)
        } else {
            Logger.d(this, feedName, "Cannot find in cache...")
            null
        }
    }

    /**
     * start treats res >= 0 as present; an unknown id raises NotFoundException, which is caught
     * and turned into null.
     */
    private fun loadRawResource(res: Int): InputStream? {
        Logger.i(this, feedName, "Loading from resource...")
        val context = appContext ?: return null

        try {
            return context.resources.openRawResource(res)
        } catch (e: Resources.NotFoundException) {
            Logger.w(this, e, feedName, "Can't find resource")
        } catch (e: NullPointerException) {
            Logger.w(this, e, feedName, "Can't find resource")
        }

        return null

    }

    private fun getServerTimeOffset(response: Response): Long {
        val httpServerTime = parseServerTime(response)
        // Positive when the device clock is ahead of the server's.
        return if (httpServerTime != null) System.currentTimeMillis() - httpServerTime else 0
    }

    private fun parseServerTime(response: Response): Long? {

        try {
            val serverTime = response.header("Date")
            if (serverTime != null) {
                val httpDate = dateFormat.parse(serverTime)
                return if (httpDate != null) httpDate.time else null
            }

        } catch (e: Exception) {
            Logger.e(this, feedName, "httpServerTime: null (Unknown)")
        }

        return null
    }

    private val configVersion: Int
        get() = feedConfig.version

    /**
     * For a url ending in /feed and version 3 the source is ".../feed3"; raising the version gives
     * a new file name, so older cache files stop being read.
     */
    private fun buildCacheKeySource(): String {
        return feedConfig.url + configVersion
    }

    /**
     * With caching on, the whole body is copied to the file before a stream on that file is
     * returned. ETag and Last-Modified are saved only after a complete write, so validators never
     * describe a partial file. On an IOException the partial file is deleted and the exception
     * rethrown to start's catch.
     */
    private fun readResponseStream(context: Context, response: Response, feedHandler: FeedHandler<*>): InputStream? {
        val fileName = ColorUtils.md5(buildCacheKeySource())

        if (feedConfig.cache) {
            val downloadedFile = File(context.filesDir, encodeFilename(fileName))


            try {
                Logger.d(this, feedName, "Written to cache")
                Logger.d(this, feedName, "cacheFilename: " + encodeFilename(fileName))
                // use closes the sink even when writeAll fails part-way.
                downloadedFile.sink().buffer().use { bufferedSink ->
                    bufferedSink.writeAll(response.body?.source() as Source)
                }

                saveLastModified(response, feedHandler, fileName)
                saveEtag(response, feedHandler, fileName)
                return FileInputStream(downloadedFile)
            } catch (e: IOException) {
                Logger.e(this, e, feedName, "Failed to load from cache: ")
                downloadedFile.delete()
                throw e
            }
            return response.body?.byteStream()
        }
        // Without caching the caller reads the network body directly, and it stays open until
        // release closes responseBody.
        return response.body?.byteStream()
    }

    /**
     * Only Authorization values are masked; all other header values are logged as sent or
     * received.
     */
    private fun logHeaders(headers: Headers?) {
        headers ?: return
        for (i in 0 until headers.size) {
            // Credentials are masked before logging
            val value = if (headers.name(i).equals("Authorization", ignoreCase = true)) "****" else headers.value(i)
            Logger.d(this, feedConfig.feedName, headers.name(i) + " : " + value)
        }
    }

    /**
     * Stored under the unencoded MD5 key, matching the getEtagFor lookup in start.
     */
    private fun saveEtag(response: Response, handler: FeedHandler<*>, cacheFilename: String) {
        val etag = response.header("ETag")
        if (etag != null) {
            handler.setEtagFor(cacheFilename, etag)
        }
    }

    private fun saveLastModified(
        response: Response,
        handler: FeedHandler<*>,
        cacheFilename: String
    ) {
        val lastModified = response.header("Last-Modified")
        if (lastModified != null) {
            // Stored under the same key that getModifiedDateFor reads in start.
            handler.setLastModifiedFor(cacheFilename, lastModified)
        }
    }

    /**
     * An unparseable Content-Type makes toMediaTypeOrNull return null, so the body is sent with no
     * media type.
     */
    private fun setRequestBody(postData: String, headers: HashMap<String, String>) {
        val type = headers["Content-Type"]
        if (type != null) {
            requestBody = postData.toRequestBody(type.toMediaTypeOrNull())
        } else {
            requestBody = postData.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    /**
     * newBuilder shares staticClient's connection pool and dispatcher while applying this feed's
     * timeouts and redirect setting. Interceptors are added as network interceptors, so they run
     * on each network exchange, including redirects.
     */
    private fun buildClient(): OkHttpClient {
        val builder = staticClient.newBuilder()
            .readTimeout(feedConfig.timeoutReadMs.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(feedConfig.timeoutWriteMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(feedConfig.timeoutConnectMs.toLong(), TimeUnit.MILLISECONDS)
            .followRedirects(feedConfig.followRedirects)

        feedConfig.interceptors?.run {
            this.forEach { builder.addNetworkInterceptor(it) }
        }
        return builder.build()
    }

    override fun newInstance(providerConfig: RequestConfig): HttpFeedProvider {
        return HttpFeedProvider(providerConfig)
    }

    companion object {
        /**
         * Replacing this affects only clients built by later calls to start.
         */
        var staticClient: OkHttpClient = OkHttpClient()

        /**
         * Runs on the scheduler thread; cancel makes a blocked execute, or a body read in
         * progress, fail with an IOException.
         */
        private fun cancelOnTimeout(call: Call, provider: HttpFeedProvider) {
            if (!call.isCanceled()) {
                Logger.e(provider, provider.feedConfig.feedName, "Request timeout :- " + provider.feedConfig.timeoutLoadMs + "ms")
                call.cancel()
            }
        }
    }
}
