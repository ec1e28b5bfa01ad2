/*
 * Base class for feeds that hand their loading and parsing to a FeedHelper. A start call passes
 * the helper the provider, config, shared handlerResult and onRequest callback, and keeps the
 * returned Deferred in task. Results are broadcast on resultChannel to any open subscription. The
 * companion's SharedPreferences store last-modified and ETag values keyed by an md5 URL. Until
 * init has run, reads return null and writes are skipped. Subclasses supply onParseData.
 */
package com.renvolia.framework.feed

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import feed.FeedConfig
import feed.FeedHandlerResult
import feed.FeedLoader
import feed.FeedProviderResult
import logging.Logger
import org.xml.sax.SAXException

abstract class Feed<DataType>(
    feedConfig: FeedConfig,
    private val onRequest: () -> Unit = {}
) : FeedLoader<DataType>(feedConfig) {

    companion object {

        fun init(context: Context) {
            modifiedDates = context.getSharedPreferences(
                "ModifiedDates",
                Context.MODE_PRIVATE
            )
            eTags = context.getSharedPreferences("eTags", Context.MODE_PRIVATE)
        }

        var modifiedDates: SharedPreferences? = null
        var eTags: SharedPreferences? = null
    }

    override var feedConfig = feedConfig

    // With capacity 1 each subscription buffers one pending result, and a subscription opened
    // after a send does not receive earlier results.
    var resultChannel = BroadcastChannel<FeedHandlerResult<DataType>>(1)
    var task: Deferred<Unit?>? = null

    private val helper = FeedHelper<DataType>()

    override val feedName get() = feedConfig.provider.feedName
    override val handlerResult = FeedHandlerResult<DataType>()

    /**
     * Returns true if currently running
     */
    fun isRunning() = task != null

    /**
     * Start the feed off running
     * Returns a [BroadcastChannel] which will receive the results of running the feed
     */
    override suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<FeedHandlerResult<DataType>> {
        // While task is non-null, the existing channel is returned without launching the helper
        // again.
        if (isRunning()) return resultChannel
        val t = resultChannel
        // launch returns at once, so the channel is returned before the feed finishes. task is set
        // only once the coroutine runs, so isRunning can still be false right after this call.
        parentScope.launch {
            task = helper.startFeedAsync(
                this,
                t,
                feedConfig.provider,
                this@Feed,
                feedConfig,
                handlerResult,
                onRequest
            )
            task?.await()
        }
        return t
    }

    override suspend fun startFeedSync(parentScope: CoroutineScope): FeedHandlerResult<DataType> {
        // Unlike startFeedAsync, this skips the isRunning check and suspends until the helper's
        // Deferred completes. It then returns handlerResult, the same object handed to the helper.
        val task = helper.startFeedAsync(
            parentScope,
            resultChannel,
            feedConfig.provider,
            this,
            feedConfig,
            handlerResult,
            onRequest
        )
        this.task = task
        task?.await()
        return handlerResult
    }

    override fun openSubscription(): ReceiveChannel<FeedHandlerResult<DataType>> {
        return resultChannel.openSubscription()
    }

    /**
     * Stop the feed from running
     */
    override fun stopFeed() = stopFeed(null)


    // Setting task to null after cancelling makes isRunning report false, so a later start
    // launches the helper again.
    private fun stopFeed(e: Throwable?) {
        if (e == null) Logger.i(this, "stopFeed") else Logger.i(this, e, "stopFeed")
        handlerResult.data = null
        helper.stopFeed()
        task?.cancel()
        task = null
    }

    override fun getModifiedDateFor(md5Url: String): String? {
        return modifiedDates?.getString(md5Url, null)
    }

    override fun setLastModifiedFor(md5Url: String, httpLastModified: String) {
        // commit writes synchronously. If init was never called, modifiedDates is null and the
        // value is dropped.
        modifiedDates?.let {
            with(it.edit()) {
                putString(md5Url, httpLastModified)
                commit()
            }
        }
    }

    override fun getEtagFor(md5Url: String): String? {
        return eTags?.getString(md5Url, null)
    }

    override fun setEtagFor(md5Url: String, eTag: String) {
        eTags?.let {
            with(it.edit()) {
                putString(md5Url, eTag)
                commit()
            }
        }
    }

    // Subclasses turn the provider result into a handler result. The annotation exposes these
    // checked exceptions to Java callers.
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    abstract override fun onParseData(
        feedProviderResult: FeedProviderResult,
        handlerResult: FeedHandlerResult<DataType>
    ): FeedHandlerResult<DataType>?

}
