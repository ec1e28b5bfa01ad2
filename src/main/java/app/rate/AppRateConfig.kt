/*
 * Bundles an optional lifecycle manager, target activity class, rating behaviour and an ordered
 * list of prompt handlers for PromptConfig, plus a replaceable default instance.
 */
package app.rate

import app.lifecycle.AppLifecycleManager
import app.rating.AbstractPromptHandler
import app.rating.PromptConfig
import app.rating.RatingBehaviour

/**
 * Only lifecycleManager is a var, so it alone can be reassigned after construction.
 */
class AppRateConfig(
    override var lifecycleManager: AppLifecycleManager?,
    override val targetActivity: Class<*>?,
    override val behaviour: RatingBehaviour?,
    override val providers: List<AbstractPromptHandler<*>>) :
    PromptConfig(lifecycleManager, targetActivity, behaviour, providers) {

    /**
     * Because defaultConfig is a var, any caller can swap the shared default; its empty provider
     * list leaves a prompt with no handler to try.
     */
    companion object {

        /** The default configuration, with no lifecycle manager, target, behaviour or providers */
        var defaultConfig : AppRateConfig = AppRateConfig(
            lifecycleManager = null,
            targetActivity = null,
            behaviour = null,
            providers = listOf()
        )

    }

}
