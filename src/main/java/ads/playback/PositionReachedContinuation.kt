/*
 * When active, marks the ad at i, or at index if i is null, Completed unless it was Skipped, and
 * emits an event for it.
 */
package ads.playback

internal suspend fun AdPlayer.positionReachedContinuation(i: Int?) {
    if (active) {
        // Read before the Completed write below, which would otherwise hide the Playing state.
        val wasBuffering = if (index != -1)
            states[index] == AdState.Playing
        else
            false

        val idx = i ?: index
        if (idx >= 0 && idx < items.size && states[idx] != AdState.Skipped) {
            states[idx] = AdState.Completed
            notifyEvent(
                AdEvent(
                    adState = states[idx],
                    ad = items[idx]))
        }

        if (index != -1 && index == idx && wasBuffering) {
            buffer?.stopBuffering()
            adPositions.newPositionReached(AdPosition.Unknown)
                ?.let { positionsReached(it) }
        }
    }
}
