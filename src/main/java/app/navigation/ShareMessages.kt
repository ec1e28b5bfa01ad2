/*
 * Builds share text for articles, social posts, web pages, stations, tracks, shows and on-demand
 * items, each wrapped in a ShareDialogManager. Builders fill #...# placeholders in a localized
 * template, treating null values as empty, then append an optional @handle and a link. Every
 * builder except shareShow passes an onShare block that sends an analytics event. shareNowPlaying
 * chooses a builder from the player's current source and service and the repos' current show,
 * track and station. It then hands the result to a callback, sometimes after an asynchronous link
 * lookup.
 */
package app.navigation

import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import media.playback.StreamType
import analytics2.AnalyticsEvent2
import analytics3.Analytics
import app.share.ShareDialogManager
import app.lifecycle3.ActivityLifecycleTracker
import app.core.feeds.StationRepo
import app.analytics3.ConsentUpdateHandler as AppAnalytics
import deeplink.generateCurrentStationDynamicLink
import deeplink.generateOdDynamicLink

fun shareArticle(articleTitle: String?, placeHolderText: String, stationName: String?, twitterHandle: String?, link: String): ShareDialogManager =
    ShareDialogManager(placeHolderText
        .replace("#STATIONNAME#", stationName ?: "")
        .replace("#ARTICLETITLE#", articleTitle ?: "")
            + (if (twitterHandle != null && twitterHandle.isNotEmpty()) " @${twitterHandle}" else "")
            + " $link",
        onShare = {
            val event = Analytics.newEvent(AppAnalytics.AnalyticsEvent2.ARTICLE_ITEM_SHARE, ActivityLifecycleTracker.currentFragment?.let { it::class.java })
            event.values.put(AppAnalytics.PlaceHolder.ARTICLE_TITLE, articleTitle ?: "")
            AppAnalytics.sendAnalyticEvent(event)
        }
    )

/**
 * Results go through callback rather than a return value because some paths wait for a generated
 * link. On a non-IP source with no current service, callback is never invoked.
 */
fun shareNowPlaying(strings: Languages.Language.Strings, callback: (ShareDialogManager?) -> Unit) {
    val isIpSource = Player.getCurrentSource()?.sourceType == StreamType.IP
    // Both flags are read once, before any link is generated, and choose the branch even if the
    // repos change while the link is pending.
    val isNowPlaying = TracksFeedRepo.currentNowPlaying != null
    val isScheduleShow = ScheduleFeedRepo.currentShow != null
    val playStore = StationRepo.playStoreUrl

    if (isIpSource) {
        // Inside the lambda a scheduled show wins over a now-playing track, which wins over the
        // plain station. Each link falls back from the dynamic link to the captured store URL,
        // then to an empty string.
        generateCurrentStationDynamicLink { dynamicLink ->
            val shareMessage = when {
                // currentShow is read again here. If it became null after the flag was set,
                // shareMessage is null instead of falling through to the track branch.
                isScheduleShow -> ScheduleFeedRepo.currentShow?.let {
                    shareShow(
                        strings.share_show_text ?: "",
                        it.episodeTitle,
                        StationRepo.currentStation?.name,
                        dynamicLink ?: playStore ?: ""
                    )
                }
                isNowPlaying -> TracksFeedRepo.currentNowPlaying?.let {
                    shareTrack(
                        strings.share_track_text ?: "",
                        it.trackTitle,
                        it.trackArtist,
                        StationRepo.currentStation?.name,
                        StationRepo.currentStationTwitterHandle,
                        dynamicLink ?: playStore ?: ""
                    )
                }
                else -> StationRepo.currentStation?.let {
                    // This branch is reached only when neither flag was set; with no current
                    // station the callback receives null.
                    shareStation(
                        strings.share_station_text ?: "",
                        it.name,
                        StationRepo.currentStationTwitterHandle,
                        dynamicLink ?: playStore ?: ""
                    )
                }
            }
            callback(shareMessage)
        }
    }
    else {
        // Non-IP sources are handled by service type. ValvoTro items get a generated link, and
        // Episode items are shared with no link at all.
        val service = Player.getCurrentService()
        if (service != null) {
            if (service is ValvoTro) {
                // The fallback order here is the generated link, then the service's RSS item link,
                // then the store URL, then an empty string.
                generateOdDynamicLink(service) { dynamicLink ->
                    callback(shareOnDemand(
                        strings.share_podcast_text ?: "",
                        service.title,
                        StationRepo.currentStation?.name,
                        StationRepo.currentStationTwitterHandle,
                        dynamicLink ?: service.rssItem?.link ?: playStore ?: ""
                    ))
                }
            }
            else if (service is Episode) {
                // This message is built synchronously with an empty URL, and no handle is added
                // because shareShow takes none.
                callback(shareShow(
                    strings.share_show_text ?: "",
                    service.episodeTitle,
                    StationRepo.currentStation?.name,
                    ""
                ))
            }
            else {
                // Only ValvoTro and Episode services can be shared. Any other service gets null.
                callback(null)
            }
        }
    }


}

/**
 * The event is built directly as AnalyticsEvent2 rather than through Analytics.newEvent, so no
 * fragment class is passed as the other builders do.
 */
fun shareOnDemand(placeHolderText: String, podcastName: String?, stationName: String?, twitterHandle: String?, podcastUrl: String): ShareDialogManager =
    ShareDialogManager(placeHolderText
        .replace("#PODCASTNAME#", podcastName ?: "")
        .replace("#STATIONNAME#", stationName ?: "")
            + (if (twitterHandle != null && twitterHandle.isNotEmpty()) " @${twitterHandle}" else "")
            + " $podcastUrl",
        onShare = {
            val event = AnalyticsEvent2(AppAnalytics.AnalyticsEvent2.PODCAST_ITEM_SHARED)
            event.values.put(AppAnalytics.PlaceHolder.PODCAST_TITLE, podcastName ?: "")
            AppAnalytics.sendAnalyticEvent(event)
        }
    )

/**
 * shareShow is the only builder without an onShare block or a handle, so sharing a show sends no
 * analytics event from here.
 */
fun shareShow(placeHolderText: String, showName: String?, stationName: String?, url: String): ShareDialogManager =
    ShareDialogManager(placeHolderText
        .replace("#SHOWNAME#", showName ?: "")
        .replace("#STATIONNAME#", stationName ?: "")
            + " $url")

/**
 * Title and URL are joined with one space and no template. The trailing lambda is onShare, logging
 * the title with the current fragment's class, or null when none is tracked.
 */
fun shareSocialItem(title: String, url: String): ShareDialogManager =
    ShareDialogManager(title + " " + url) {
        val event = Analytics.newEvent(AppAnalytics.AnalyticsEvent2.SOCIAL_ITEM_SHARED, ActivityLifecycleTracker.currentFragment?.let { it::class.java })
        event.values.put(AppAnalytics.PlaceHolder.SOCIAL_TITLE, title)
        AppAnalytics.sendAnalyticEvent(event)
    }

/**
 * Only #STATIONNAME# is replaced, and the event records the station name, empty when null.
 */
fun shareStation(placeHolderText: String, stationName: String?, twitterHandle: String?, playStoreUrl: String): ShareDialogManager =
    ShareDialogManager(placeHolderText
        .replace("#STATIONNAME#", stationName ?: "")
            + (if (twitterHandle != null && twitterHandle.isNotEmpty()) " @${twitterHandle}" else "")
            + " $playStoreUrl",
        onShare = {
            val event = Analytics.newEvent(AppAnalytics.AnalyticsEvent2.STATION_SHARED, ActivityLifecycleTracker.currentFragment?.let { it::class.java })
            event.values.put(AppAnalytics.PlaceHolder.STATION_NAME, stationName ?: "")
            AppAnalytics.sendAnalyticEvent(event)
        }
    )

fun shareTrack(placeHolderText: String, nowPlayingTrackTitle: String?, nowPlayingTrackArtist: String?, stationName: String?, twitterHandle: String?, playStoreUrl: String): ShareDialogManager =
    ShareDialogManager(placeHolderText
        .replace("#TRACKTITLE#", nowPlayingTrackTitle ?: "")
        .replace("#TRACKARTIST#", nowPlayingTrackArtist ?: "")
        .replace("#STATIONNAME#", stationName ?: "")
            + (if (twitterHandle != null && twitterHandle.isNotEmpty()) " @${twitterHandle}" else "")
            + " $playStoreUrl",
        onShare = {
            val event = Analytics.newEvent(AppAnalytics.AnalyticsEvent2.TRACK_SHARED, ActivityLifecycleTracker.currentFragment?.let { it::class.java })
            event.values.put(AppAnalytics.PlaceHolder.STATION_NAME, stationName ?: "")
            AppAnalytics.sendAnalyticEvent(event)
        }
    )

/**
 * This has the same shape as shareSocialItem, but logs WEB_PAGE_SHARED with the title under
 * WEBSITE_TITLE.
 */
fun shareWebsite(title: String, url: String): ShareDialogManager =
    ShareDialogManager(title + " " + url) {
        val event = Analytics.newEvent(AppAnalytics.AnalyticsEvent2.WEB_PAGE_SHARED, ActivityLifecycleTracker.currentFragment?.let { it::class.java })
        event.values.put(AppAnalytics.PlaceHolder.WEBSITE_TITLE, title)
        AppAnalytics.sendAnalyticEvent(event)
    }
