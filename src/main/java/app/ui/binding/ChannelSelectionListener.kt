/*
 * Joins resource acquisition with the channel adapter's selection callback.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import channels.ChannelAdapter

interface ChannelSelectionListener : ResourceAcquirer, ChannelAdapter.ChannelSelectionListener
