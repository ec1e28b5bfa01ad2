// Stand-in for the YouTube player wrapper (app.youtube): what a player view is set up with.
package app.youtube

import analytics3.Analytics

class PlayerConfig(
    val apiKey: String,
    val isAutoPlay: Boolean,
    val analytics: Analytics,
    val idFullScreenContainer: Int
)
