/*
 * Carries a banner's image URL, error-image fallbacks, title and subtitle.
 */
package ui.banner

class BannerContent(
    val imageUrl: String?,
    val errorImageUrl: String?,
    val errorImageRes: Int?,
    val title: String,
    val subTitle: String
)
