/*
 * Enumerates the menu's possible actions as ActionItem.ActionType values, one constant per action.
 */
package app.menu

import ui.banner.ActionItem

enum class MenuAction : ActionItem.ActionType {
    SHARE,
    LIKE,
    CALL_US,
    TEXT_US,
    EMAIL_US,
    RECORD_MESSAGE,
    WHATS_APP,
    MORE
}
