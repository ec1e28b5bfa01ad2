package media.notification

import media.playback.NotificationButton

/**
 * A notification button: its spoken name, its action suffix (".action.PAUSE") and its icon.
 */
class DefaultMediaButton(
    override val name: String,
    override val action: String,
    override val imageResourceId: Int
) : NotificationButton
