package service

import com.renvolia.templateapp.core.od.ValvoTro
import com.renvolia.templateapp.core.schedule.Episode
import media.playback.PlayerController2

/**
 * Tells what kind of item the player holds.
 */
object ServiceTypeChecker {

    /**
     * A catch-up episode or an on-demand podcast, rather than a live station.
     */
    fun currentServiceIsCatchupOrPodcast(player: PlayerController2) =
        player.getCurrentService().let { it is Episode || it is ValvoTro }
}
