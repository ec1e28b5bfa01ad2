package app.stream

import media.playback.FailableBearer
import media.playback.StreamSource

/**
 * The source's HQ stream when [hq] is set, otherwise its LQ stream; null when that one is absent.
 */
fun getHQOrLQStream(source: StreamSource, hq: Boolean): FailableBearer? =
    if (hq) source.hqStream else source.lqStream
