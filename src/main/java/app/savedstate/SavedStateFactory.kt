/*
 * Builds a SavedStateRestorer under a key, using one object as both the lifecycle owner and the
 * saved-state registry owner.
 */
@file:JvmName("SavedStateFactory")

package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

inline fun <reified T> savedStateFor(
    owner: T, key: String
): SavedStateRestorer where T : LifecycleOwner, T : SavedStateRegistryOwner =
    SavedStateRestorer(key, owner, owner)
