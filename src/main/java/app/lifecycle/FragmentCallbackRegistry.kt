/*
 * Declares how LifecycleCallbacks listeners are added, removed or all cleared for fragment
 * lifecycle notifications.
 */
package app.lifecycle

interface FragmentCallbackRegistry {

	// region Fragment binding
	fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks)

	fun clearDown()

	fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks)

	// endregion

}
