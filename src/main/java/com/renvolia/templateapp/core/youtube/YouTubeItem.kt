package com.renvolia.templateapp.core.youtube

import app.youtube.YouTubeItem2
import com.renvolia.templateapp.core.startup.Startup

/**
 * One video of a YouTube feed, with the feature and feed it came from. Its guid is the video id.
 */
class YouTubeItem(val item: YouTubeItem2,
                  val feature: Startup.Station.Feature,
                  val feed: Startup.Station.Feed)

private val youTubeVideoId = Regex("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})")

/**
 * The video id in a YouTube watch, short, embed or youtu.be url, or null when there is none.
 */
fun String.extractYouTubeVideoId(): String? = youTubeVideoId.find(this)?.groupValues?.get(1)
