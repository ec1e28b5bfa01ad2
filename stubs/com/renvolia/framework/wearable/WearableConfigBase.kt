// Stand-in for the wearable framework's config base (in-house framework the tree lacks).
package com.renvolia.framework.wearable

import image.ImageRequestFactory

abstract class WearableConfigBase(
    open var wearableProviders: List<WearableProvider<*>>,
    open val appInitHandler: AppInitHandler,
    open var imageRequestFactory: ImageRequestFactory?,
)
