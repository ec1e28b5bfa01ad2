/*
 * Adopts SkipPolicy with no members, so its defaults apply.
 */
package app.player4

import media.playback.SkipPolicy

class DefaultSkipPolicy : SkipPolicy
