/*
 * Builds the list of social media profiles for the current station. For each of six platforms it
 * reads an ID from StationRepo and skips that platform when the ID is null or empty. Each
 * remaining ID is paired with an icon, a URL from profileUrl and a content-description string from
 * LanguagesFeedRepo.strings. Nothing is cached: every call reads StationRepo again and builds a
 * new list.
 */
package app.aldetia

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import app.core.feeds.StationRepo
import app.resources.DrawableIds as ButtonIds

object AldeTiaProvider {

    // -- MAX SOCIAL PLATFORMS PER ROW --
    const val MAX_SOCIAL_PROFILES_IN_A_GRID_ROW = 3
    const val MAX_SOCIAL_PROFILES_IN_A_ROW = 4

    // -- CREATE A SOCIAL MEDIA PROFILE URL --
    private fun profileUrl(type: SocialProfile.SocialPlatform, id: String): String =
        when (type) {
            SocialProfile.SocialPlatform.FACEBOOK -> "https://www.facebook.com/$id"
            SocialProfile.SocialPlatform.INSTAGRAM -> "https://www.instagram.com/$id"
            SocialProfile.SocialPlatform.TWITTER -> "https://twitter.com/$id"
            SocialProfile.SocialPlatform.YOUTUBE -> "https://www.youtube.com/$id"
            SocialProfile.SocialPlatform.WHATSAPP -> "https://wa.me/$id"
            SocialProfile.SocialPlatform.TIKTOK -> "https://tiktok.com/$id"
        }

    // -- GET AVAILABLE SOCIAL MEDIA FOR CURRENT STATION --
    fun getAldeTiaForCurrentStation(): List<SocialProfile> {

        // -- CREATE SOCIAL PROFILES AND ADD IF AVAILABLE --
        val socials: MutableList<SocialProfile> = mutableListOf()

        // Facebook
        val facebookPageUserName = StationRepo.currentStationFacebookPageUserName
        // Null and empty IDs are both skipped, so a station with no Facebook page name gets no
        // Facebook entry. A string of only spaces passes isNotEmpty and is still added.
        if (facebookPageUserName != null && facebookPageUserName.isNotEmpty()) {
            // The same string is used twice: once as the profile's id and once as the path of its
            // link.
            socials.add(SocialProfile(facebookPageUserName,
                SocialProfile.SocialPlatform.FACEBOOK,
                ButtonIds.aim_garderia_facebook,
                profileUrl(SocialProfile.SocialPlatform.FACEBOOK,
                    facebookPageUserName),
                LanguagesFeedRepo.strings.access_home_facebook_button))
        }
        // Instagram
        val instagramId = StationRepo.currentStationInstagramId
        if (instagramId != null && instagramId.isNotEmpty()) {
            socials.add(SocialProfile(instagramId,
                SocialProfile.SocialPlatform.INSTAGRAM,
                ButtonIds.aim_garderia_instagram,
                profileUrl(SocialProfile.SocialPlatform.INSTAGRAM,
                    instagramId),
                LanguagesFeedRepo.strings.access_home_instagram_button))
        }
        // TikTok
        val tiktokId = StationRepo.currentStationTiktokId
        if (tiktokId != null && tiktokId.isNotEmpty()) {
            socials.add(SocialProfile(tiktokId,
                SocialProfile.SocialPlatform.TIKTOK,
                ButtonIds.aim_garderia_tiktok,
                profileUrl(SocialProfile.SocialPlatform.TIKTOK,
                    tiktokId),
                LanguagesFeedRepo.strings.access_home_tiktok_button))
        }
        // Twitter
        val twitterHandle = StationRepo.currentStationTwitterHandle
        if (twitterHandle != null && twitterHandle.isNotEmpty()) {
            socials.add(SocialProfile(twitterHandle,
                SocialProfile.SocialPlatform.TWITTER,
                ButtonIds.aim_garderia_twitter,
                profileUrl(SocialProfile.SocialPlatform.TWITTER,
                    twitterHandle),
                LanguagesFeedRepo.strings.access_home_twitter_button))
        }
        // WhatsApp
        val whatsAppId = StationRepo.currentStationWhatsAppId
        if (whatsAppId != null && whatsAppId.isNotEmpty()) {
            socials.add(SocialProfile(whatsAppId,
                SocialProfile.SocialPlatform.WHATSAPP,
                ButtonIds.aim_garderia_whatsapp,
                profileUrl(SocialProfile.SocialPlatform.WHATSAPP,
                    whatsAppId),
                LanguagesFeedRepo.strings.access_home_whatsapp_button))
        }
        // YouTube
        val youtubeId = StationRepo.currentStationYoutubeId
        if (youtubeId != null && youtubeId.isNotEmpty()) {
            socials.add(SocialProfile(youtubeId,
                SocialProfile.SocialPlatform.YOUTUBE,
                ButtonIds.aim_garderia_youtube,
                profileUrl(SocialProfile.SocialPlatform.YOUTUBE,
                    youtubeId),
                LanguagesFeedRepo.strings.access_home_youtube_button))
        }

        // The list is empty when the station has no IDs. Otherwise entries follow the order of the
        // checks above: Facebook, Instagram, TikTok, Twitter, WhatsApp, YouTube. This is not the
        // order in which the enum declares them.
        return socials
    }

}
