package events

/** Buffering states of a playable item, as the buffering tasks record them. */
object BufferState {
    object Type {
        enum class Event { Idle, Starting, Restarting, Stopping, Stopped }
    }
}
