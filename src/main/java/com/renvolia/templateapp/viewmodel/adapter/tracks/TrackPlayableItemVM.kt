package com.renvolia.templateapp.viewmodel.adapter.tracks

import media.playback.PlaybackItem
import app.player.PlayerViewModel

class TrackPlayableItemVM : PlayerViewModel() {
    /**
     * override to also match when this item's id equals the id of its player's current service
     */
    override fun isCurrentService(service: PlaybackItem?): Boolean {
        // With no service of its own it falls back to super. Otherwise it also matches when its id
        // equals the player's current service id, and a null id never matches.
        return this.service?.let {
            super.isCurrentService(service)
                    || (this.service?.id?.equals(it.player?.getCurrentService()?.id) ?: false)
        } ?: super.isCurrentService(service)
    }
}
