package com.renvolia.framework.feed

import app.util.color.ColorUtils
import util.IoTasks
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import feed.CachePolicy
import feed.FeedConfig
import feed.FeedHandler
import feed.FeedHandlerResult
import feed.FeedProvider
import feed.FeedProviderResult
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.BroadcastChannel

class FeedHelper<DataType> {

    private var feedJob: Deferred<Unit>? = null
    private var lastResponse: FeedProviderResult = FeedProviderResult()
    private var networkJob: Job? = null

    fun stopFeed() {
        feedJob?.cancel()
        networkJob?.cancel()
    }

    private fun saveCacheHeaders(
        descriptor: AIMBundledResourceDescriptor,
        handler: FeedHandler<DataType>,
        url: String,
        version: Int) {
        handler.let {
            val lastModifiedHeader = descriptor.lastModified
            val eTagHeader = descriptor.etag

            // The key is the MD5 of the URL with the version appended as text. For example,
            // "feed.json" with version 2 hashes "feed.json2".
            val key = ColorUtils.md5(url + version)
            if (key.isNotEmpty()) {
                if (!lastModifiedHeader.isNullOrEmpty()) {
                    val lastModifiedDate = it.getModifiedDateFor(key)
                    // The bundled descriptor only seeds the handler when nothing is stored for
                    // this key, so a stored value is never overwritten.
                    if (lastModifiedDate.isNullOrEmpty()) {
                        it.setLastModifiedFor(key, lastModifiedHeader)
                    }
                }
                if (!eTagHeader.isNullOrEmpty()) {
                    val eTag = it.getEtagFor(key)
                    if (eTag.isNullOrEmpty()) {
                        it.setEtagFor(key, eTagHeader)
                    }
                }
            }
        }
    }

    // isRetryable does basic matching to check if a retry should be performed.
    private fun isRetryable(result: FeedProviderResult?): Boolean {
        val responseCode = result?.responseCode
        // A null result or null response code counts as retryable, so thrown exceptions and
        // responses without a code are retried. Only 4xx codes stop retries; 5xx and other codes
        // are retried.
        return !(responseCode != null && responseCode in 400..499)
    }

    suspend fun handleFeedLoadError(
        provider: FeedProvider<*>,
        result: FeedProviderResult? = null,
        attempt: Int,
        ex: Throwable,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): FeedProviderResult {

        // Stop propagation scenarios
        if (attempt >= feedConfig.maxLoadErrors || !isRetryable(result)) {
            if (attempt >= feedConfig.maxLoadErrors) {
                Logger.i(this, provider.feedName, "Exceeded max load errors")
            } else if (!isRetryable(result)) {
                Logger.i(this, provider.feedName, "Will not attempt retry, sender is in error")
            }

            // A non-null result is returned as is, and ex is not attached to it. On the exception
            // path this is the caller's result, not a provider response. For disk-then-network
            // this is the disk result.
            val retval = result ?: FeedProviderResult(
                successful = false,
                exception = ex
            )
            return retval
        }

        Logger.i(this, provider.feedName, "Retrying...")
        // The retry wait is a fixed 300 ms with no backoff. Each retry adds one level of
        // recursion.
        delay(300L)

        return startProviderNetworkAttempt(
            attempt + 1,
            provider,
            result,
            feedConfig,
            handler
        )
    }

    fun parseFeed(
        name: String,
        providerResult: FeedProviderResult,
        handler: FeedHandler<DataType>,
        handlerResult: FeedHandlerResult<DataType>
    ): FeedHandlerResult<DataType> {
        // With no input stream, the result is unsuccessful but has no exception set.
        providerResult.inputStream?.let {
            try {
                handler.onParseData(providerResult, handlerResult)
                handlerResult.successful = true
            } catch (ex: Exception) {
                Logger.e(it, ex, name, "Error parsing the feed")
                handlerResult.exception = ex
                handlerResult.successful = false
            }
        } ?: run {
            handlerResult.successful = false
        }

        return handlerResult
    }

    /**
     * Request content from the provider asynchronously.
     *
     * @param parentScope This is the scope which the IO job will be launched from
     * @param channel The channel by which the parsed results are sent
     * @param provider The feed provider (can be file or network based)
     * @param handler The feed handler (must have onParseData overriden to extract data)
     * @param handlerResult The result from the handler parsing
     * @param onRequest A lambda triggered on every request (before the provider is started)
     */
    fun startFeedAsync(
        parentScope: CoroutineScope,
        channel: BroadcastChannel<FeedHandlerResult<DataType>>,
        provider: FeedProvider<*>,
        handler: FeedHandler<DataType>,
        feedConfig: FeedConfig,
        handlerResult: FeedHandlerResult<DataType>,
        onRequest: () -> Unit = {}
    ): Deferred<Unit> {

        return IoTasks.ioTaskAsync(parentScope) {
            // Checked before any work, and again before sending, so a cancelled job or closed
            // channel sends nothing.
            if (channel.isClosedForSend || !isActive) return@ioTaskAsync

            // Pre-process any attributes of the descriptor
            feedConfig.bundledResourceDescriptor?.let {
                saveCacheHeaders(it, handler, provider.config.url, provider.config.version)
            }

            Logger.d(this@FeedHelper, provider.feedName, "startFeedAsync")

            // Start loading the feed
            Logger.i(this@FeedHelper, provider.feedName, "Feed loading strategy :- ${feedConfig.loadingStrategy}")
            // The same handlerResult instance is cleared and reused on every cycle, and it is the
            // object sent each time.
            handlerResult.clear()

            onRequest.invoke()

            lastResponse = startProvider(
                parentScope,
                provider,
                feedConfig,
                channel,
                handler,
                handlerResult
            )

            // Response metadata is copied before parsing, so it is set even when parsing fails.
            handlerResult.responseCode = lastResponse.responseCode
            handlerResult.httpServerOffset = lastResponse.httpServerOffset
            handlerResult.httpServerTime = lastResponse.httpServerTime
            handlerResult.responseHeaders = lastResponse.responseHeaders

            parseFeed(provider.feedName, lastResponse, handler, handlerResult)

            if (channel.isClosedForSend || !isActive) return@ioTaskAsync

            channel.send(handlerResult)

            // Set the feed job to iterate and update the feed
            if (feedConfig.updateIntervalMs != -1L) {
                delay(feedConfig.updateIntervalMs) // An interval means the next request is delayed from the last response
                // stopFeed cancels feedJob, which this keeps pointing at the latest cycle. The
                // Deferred returned to the caller covers only the first cycle.
                feedJob = startFeedAsync(parentScope, channel, provider, handler, feedConfig, handlerResult, onRequest)
            }
        }
    }

    /**
     * Start the feed in the correct order depending on the [CachePolicy]
     *
     * @param provider The base provider to load from
     * @param feedConfig The config to provide to the provider
     * @param handler The handler to use to parse the feed
     */
    suspend fun startProvider(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: BroadcastChannel<FeedHandlerResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: FeedHandlerResult<DataType>
    ): FeedProviderResult {
        return when (feedConfig.loadingStrategy) {
            CachePolicy.NETWORK_FALLBACK_TO_DISK -> startProviderNetworkFallbackToDisk(
                provider,
                feedConfig,
                handler
            )

            CachePolicy.DISK_THEN_NETWORK -> startProviderDiskThenNetwork(
                parentScope,
                provider,
                feedConfig,
                channel,
                handler,
                handlerResult
            )

            CachePolicy.NETWORK_ONLY -> startProviderNetworkOnly(
                provider,
                feedConfig,
                handler
            )

            CachePolicy.DISK_ONLY -> startProviderDiskOnly(provider)
        }
    }


    fun startProviderDiskOnly(provider: FeedProvider<*>): FeedProviderResult {
        val providerResult = FeedProviderResult(successful = false)
        providerResult.inputStream = provider.inputStreamFromDisk
        // Success here means only that a disk stream exists.
        providerResult.successful = providerResult.inputStream != null

        return providerResult
    }

    suspend fun startProviderDiskThenNetwork(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: BroadcastChannel<FeedHandlerResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: FeedHandlerResult<DataType>
    ): FeedProviderResult {
        val providerResult = FeedProviderResult(successful = false)
        providerResult.inputStream = provider.inputStreamFromDisk
        providerResult.successful = providerResult.inputStream != null

        // The disk copy is returned at once. The network copy is parsed into a result of its own
        // (the disk copy's may not have been read yet) and sent separately, so the channel can
        // receive two results per cycle.
        if (providerResult.successful == true) {

            // If we can grab from disk then do so, and also grab a network copy
            networkJob = IoTasks.ioJob(parentScope) {
                // The network response is kept local to this job.
                val networkResponse = startProviderNetworkAttempt(
                    0,
                    provider,
                    null,
                    feedConfig,
                    handler
                )
                val networkResult = FeedHandlerResult<DataType>().apply {
                    responseCode = networkResponse.responseCode
                    httpServerOffset = networkResponse.httpServerOffset
                    httpServerTime = networkResponse.httpServerTime
                    responseHeaders = networkResponse.responseHeaders
                }
                parseFeed(provider.feedName, networkResponse, handler, networkResult)

                if (!channel.isClosedForSend && isActive) {
                    channel.send(networkResult)
                }
            }

            return providerResult
        } else {
            return startProviderNetworkAttempt(
                0,
                provider,
                providerResult,
                feedConfig,
                handler
            )
        }
    }

    suspend fun startProviderNetworkAttempt(
        attempt: Int,
        provider: FeedProvider<*>,
        result: FeedProviderResult? = null,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): FeedProviderResult {
        try {
            val f = provider.start(handler)

            // This is equivalent to successful != true.
            if (f.successful != true || f.successful == null) {
                val ex = Exception("Error loading feed")

                Logger.e(this, ex.message ?: "")
                return handleFeedLoadError(
                    provider,
                    f,
                    attempt,
                    ex,
                    feedConfig,
                    handler
                )
            }

            return f
        } catch (ex: Exception) {
            Logger.e(this, ex, "Error loading feed")
            return handleFeedLoadError(
                provider,
                result,
                attempt,
                ex,
                feedConfig,
                handler
            )
        }
    }

    suspend fun startProviderNetworkFallbackToDisk(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): FeedProviderResult {
        val f = startProviderNetworkAttempt(
            0,
            provider,
            null,
            feedConfig,
            handler
        )

        // successful stays false even when a disk stream is attached. parseFeed checks only the
        // input stream, so the handler result can still report success.
        if (f.successful == null || f.successful == false) {
            f.inputStream = provider.inputStreamFromDisk
        }

        return f
    }

    suspend fun startProviderNetworkOnly(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): FeedProviderResult {
        return startProviderNetworkAttempt(
            0,
            provider,
            null,
            feedConfig,
            handler
        )
    }
}
