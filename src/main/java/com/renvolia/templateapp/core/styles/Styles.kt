/*
 * Holds the two themes read from the styles feed, one Style each for light and dark mode. Gson
 * fills the properties by matching JSON keys to their names, so a key that matches no property is
 * ignored. Every value is nullable, which lets one Style carry any mix of overrides. StyleDefault
 * stands in for a Style until the feed is read.
 */
package com.renvolia.templateapp.core.styles

/**
 * The styles feed (Gson): a light and a dark style. Colours are hex strings ("#RRGGBB" or
 * "#AARRGGBB"), font sizes are in sp, opacities run from 0 to 1. A value the feed leaves out
 * stays null, and the views keep their own look for it.
 */
class Styles {

    /**
     * Null when the feed has no light object at all, as opposed to a light object whose properties
     * are all null.
     */
    var light: Style? = null
    var dark: Style? = null

    /**
     * Gson maps this enum by constant name, so the feed must send exactly "LIGHT" or "DARK"; any
     * other string leaves type null.
     */
    enum class StyleType { LIGHT, DARK }

    /**
     * Open only so that StyleDefault can extend it. Each property defaults to null, which means no
     * override for that view.
     */
    open class Style {
        /**
         * The feed's own label for this style. Nothing here ties it to the light or dark slot it
         * was read into.
         */
        var type: StyleType? = null
        var areaDescriptionFontSize: Float? = null
        var areaDescriptionTextColor: String? = null
        var areasTableBackgroundColor: String? = null
        var blockLabelFontSize: Float? = null
        var blockLabelTextColor: String? = null
        var cardThemeBackgroundColor: String? = null
        var highlightedPanelColor: String? = null
        /**
         * Works with highlightedPanelColor above. The views apply the two separately, so either
         * one can be set without the other.
         */
        var highlightedPanelOpacity: Float? = null
        var homeCarouselOnAirTextColor: String? = null
        var homeCarouselShowFontSize: Float? = null
        var homeCarouselShowTextColor: String? = null
        var homeSeeAllFontSize: Float? = null
        var listDescriptionFontSize: Float? = null
        var listDescriptionTextColor: String? = null
        var listDetailFontSize: Float? = null
        var listDetailTextColor: String? = null
        var listSeparatorColor: String? = null
        var listTitleFontSize: Float? = null
        var listTitleTextColor: String? = null
        var menuGridSelectedColor: String? = null
        var menuGridSelectedColorSolid: String? = null
        var menuGridUnselectedColor: String? = null
        var menuIconColor: String? = null
        var menuOtherStationsBackgroundColor: String? = null
        var menuStationBackgroundColor: String? = null
        var menuTextColor: String? = null
        /**
         * An opacity like highlightedPanelOpacity, kept in the 0 to 1 range the class comment
         * gives. For example, 0.6 leaves 40% of what is under the overlay showing through.
         */
        var nowPlayingOverlayOpacity: Float? = null
        var primaryBackgroundColor: String? = null
        var privacyBodyFontSize: Float? = null
        var privacyBodyTextColor: String? = null
        var privacyButtonTextColor: String? = null
        var privacyHeaderFontSize: Float? = null
        var privacyHeaderTextColor: String? = null
        var recordCountdownFontSize: Float? = null
        var recordCountdownTextColor: String? = null
        var recordDisclaimerFontSize: Float? = null
        var recordDisclaimerTextColor: String? = null
        var recordLargeFontSize: Float? = null
        var recordMediumFontSize: Float? = null
        var recordSubTitleTextColor: String? = null
        var recordTitleTextColor: String? = null
        var rssDetailBackgroundColor: String? = null
        var rssDetailBodyFontSize: Float? = null
        var rssDetailBodyTextColor: String? = null
        var rssDetailDateFontSize: Float? = null
        var rssDetailDateTextColor: String? = null
        var rssDetailTitleFontSize: Float? = null
        var rssDetailTitleTextColor: String? = null
        var rssTitleFontSize: Float? = null
        var rssTitleTextColorInverse: String? = null
        var scheduleDayOfWeekTextColor: String? = null
        var searchResultsQueryFontSize: Float? = null
        var searchResultsQueryTextColor: String? = null
        var secondaryBackgroundColor: String? = null
        var sectionHeaderFontSize: Float? = null
        var sectionHeaderTextColor: String? = null
        var settingsFontSize: Float? = null
        var settingsTableBackgroundColor: String? = null
        var settingsTextColor: String? = null
        var showNameFontSize: Float? = null
        var showNameTextColor: String? = null
        var showTimeFontSize: Float? = null
        var showTimeTextColor: String? = null
        var socialTitleTextColor: String? = null
        var trackArtistFontSize: Float? = null
        var trackArtistTextColor: String? = null
        var trackArtistTextColorInverse: String? = null
        var trackTitleFontSize: Float? = null
        var trackTitleTextColor: String? = null
        var trackTitleTextColorInverse: String? = null
    }

    /** Used until the feed delivers: a light style with no overrides. */
    class StyleDefault : Style() {
        /**
         * Only the type is set, so every override stays null and each view keeps its built-in look
         * until real styles replace this object.
         */
        init {
            type = StyleType.LIGHT
        }
    }
}
