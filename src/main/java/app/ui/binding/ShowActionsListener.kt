package app.ui.binding

import app.resources6.ResourceAcquirer
import app.ui.hero.HeroCallback

/**
 * Lets one object take hero callbacks and also hold releasable resources.
 */
interface ShowActionsListener : HeroCallback, ResourceAcquirer
