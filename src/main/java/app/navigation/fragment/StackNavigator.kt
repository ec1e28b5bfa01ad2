package app.navigation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import fragmentnav.FragmentNavigator

/**
 * Several fragment stacks in one container, one shown at a time. Each stack is a [NavigatorEntry]
 * whose root comes from initialRoot(index); push, pop and clear act on the shown stack. Entries
 * restored with the activity are taken over as they are.
 */
class StackNavigator(
    private val fragmentManager: FragmentManager,
    count: Int,
    override val containerId: Int,
    initialRoot: (Int) -> Fragment
) : FragmentNavigator {

    val stackFragments: List<NavigatorEntry> = (0 until count).map { index ->
        fragmentManager.findFragmentByTag(STACK_TAG + index) as NavigatorEntry?
            ?: NavigatorEntry.newInstance(containerId).also { entry ->
                fragmentManager.beginTransaction().apply {
                    add(containerId, entry, STACK_TAG + index)
                    if (index > 0) hide(entry)
                }.commitNow()
                entry.navigator.push(initialRoot(index))
            }
    }

    var activeIndex: Int = stackFragments.indexOfFirst { !it.isHidden }.coerceAtLeast(0)
        private set

    val activeNavigator: TagNavigator
        get() = stackFragments[activeIndex].navigator

    override val current: Fragment?
        get() = activeNavigator.current

    override val previous: Fragment?
        get() = activeNavigator.previous

    override fun find(tag: String): Fragment? = activeNavigator.find(tag)

    override fun push(fragment: Fragment, tag: String, sharedElements: List<Pair<View, String>>): Boolean =
        activeNavigator.push(fragment, tag, sharedElements)

    override fun pop(): Boolean = activeNavigator.pop()

    override fun clear(tag: String?, clearBackStack: Boolean) = activeNavigator.clear(tag, clearBackStack)

    /**
     * Shows the stack at index and hides the others; an index out of range changes nothing.
     */
    fun show(index: Int) {
        if (index !in stackFragments.indices) return
        fragmentManager.beginTransaction().apply {
            stackFragments.forEachIndexed { i, entry -> if (i == index) show(entry) else hide(entry) }
        }.commit()
        activeIndex = index
    }

    /**
     * Takes every stack back to its root and shows the first.
     */
    fun clearAll() {
        stackFragments.forEach { it.navigator.clear() }
        show(0)
    }

    private companion object {
        const val STACK_TAG = "stack_"
    }
}

/**
 * The activity's [StackNavigator]: count stacks in the view fragmentContainerId, stack i starting
 * with initialRoot(i). It is made once the activity is created (unless it is finishing by then),
 * or on first use from onCreate on.
 */
fun FragmentActivity.multiStackNavigationController(
    count: Int,
    fragmentContainerId: Int,
    initialRoot: (Int) -> Fragment
): Lazy<StackNavigator> = lazy {
    StackNavigator(supportFragmentManager, count, fragmentContainerId, initialRoot)
}.also { navigator ->
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            if (!isFinishing) navigator.value
        }
    })
}
