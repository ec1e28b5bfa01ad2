/*
 * Media item whose id, image URL, title, description and duration override PlaybackService's
 * properties and are also passed to its constructor.
 */
package app.player3

class MediaItemData(
    override var theId: String? = null,
    override var theImageUrl: String? = null,
    override var theTitle: String? = null,
    override var theDescription: String? = null,
    override var theDuration: Long? = -1L
) : PlaybackService(
    theId = theId,
    theImageUrl = theImageUrl,
    theTitle = theTitle,
    theDescription = theDescription,
    theDuration = theDuration
)
