package app.navigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Holds one stack of a [StackNavigator]: its view is the container of the stack's fragments, which
 * live in its child fragment manager and are saved and restored with it.
 */
class NavigatorEntry : Fragment() {

    val navigator: TagNavigator by lazy {
        TagNavigator(childFragmentManager, requireArguments().getInt(ARG_CONTAINER_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        // Same id as the activity's container: the child fragment manager finds the view itself.
        FrameLayout(inflater.context).apply { id = navigator.containerId }

    companion object {
        private const val ARG_CONTAINER_ID = "container_id"

        fun newInstance(containerId: Int) = NavigatorEntry().apply {
            arguments = bundleOf(ARG_CONTAINER_ID to containerId)
        }
    }
}
