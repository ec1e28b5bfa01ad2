package ua

import macros.MacroValues

/**
 * Maps a value to its macro string, or an empty string when there is none
 */
internal object MacroValueMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Never returns null, so callers need no null check.
        p1 ?: return ""
        return MacroValues.macroValue(p1) ?: ""
    }
}
