package player

import events.BufferState
import media.playback.PlaybackItem

/** A buffering state change of one item, as BufferingController's listeners hear it. */
data class BufferEvent(val state: BufferState.Type.Event, val item: PlaybackItem)
