package app.analytics3

/**
 * Marks a fragment that shows a player or media item. ConsentUpdateHandler sends no page
 * navigation event for such a fragment.
 */
interface PlayerFragment
