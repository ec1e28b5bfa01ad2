/*
 * Settings whose fields are all open for subclasses to override; providers is star-projected, so
 * handlers with different config types fit in one list.
 */
package app.rating

import app.lifecycle.AppLifecycleManager

open class PromptConfig(
    open val lifecycleManager: AppLifecycleManager?,
    open val targetActivity : Class<*>?,
    open val behaviour : RatingBehaviour?,
    open val providers : List<AbstractPromptHandler<*>>
    )
