package app.ui.binding

import ui.banner.ActionItem

/**
 * Actions offered on hero slides, list items and action sheets, carried by an ActionItem as its
 * action type.
 */
enum class ItemAction : ActionItem.ActionType {
    CALL_US,
    TEXT_US,
    EMAIL_US,
    WHATS_APP,
    RECORD_MESSAGE,
    SHARE,
    LIKE,
    MORE,
    MORE_INFO,
    OPEN_WEBSITE,
    OPEN_LINK_EXTERNAL,
    SET_AS_DEFAULT_STATION,
    START_DOWNLOAD,
    CANCEL_DOWNLOAD,
    DELETE_DOWNLOAD
}
