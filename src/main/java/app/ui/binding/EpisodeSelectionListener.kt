/*
 * Joins resource acquisition with the episode adapter's selection callback.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import schedule.EpisodeAdapter

interface EpisodeSelectionListener : ResourceAcquirer,
    EpisodeAdapter.EpisodeSelectionListener
