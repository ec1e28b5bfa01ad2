/*
 * Describes one notification action by action string, display name and image resource id.
 */
package media.playback

interface NotificationButton {
     val action: String
     val name: String
     val imageResourceId: Int
}
