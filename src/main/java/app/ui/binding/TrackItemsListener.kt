/*
 * Combines the track list adapter's callback with resource acquisition for the tracks binder.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import app.tracks.TrackListAdapter

interface TrackItemsListener : TrackListAdapter.Callback, ResourceAcquirer
