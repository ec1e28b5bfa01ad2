package updater

import app.config.ConfigHolder
import app.update.AppUpdater

/**
 * An [AppUpdater] that is set up through its config and can be cleared down on exit.
 */
abstract class UpdateCheckerBase<C : ConfigBase> : ConfigHolder<C>(), AppUpdater {
    abstract fun clearDown()
}
