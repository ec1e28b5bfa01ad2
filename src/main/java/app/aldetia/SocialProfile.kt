/*
 * Holds one social profile entry: its platform, the raw ID, an icon resource, the full link and an
 * optional content description.
 */
package app.aldetia

/* -- SOCIAL MEDIA PROFILE CLASS -- */
class SocialProfile(
    val id: String,
    val type: SocialPlatform,
    val icon: Int,
    val link: String,
    val contentDescription: String?
) {
    // -- SOCIAL PLATFORMS --
    enum class SocialPlatform {
        FACEBOOK,
        INSTAGRAM,
        TWITTER,
        YOUTUBE,
        WHATSAPP,
        TIKTOK
    }
}
