package app.ui.pushtoken

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentSettingsBinding
import app.navigation.PageNavigator
import app.navigation.PageNavigator2.Page
import app.resources.LayoutIds
import com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM

/**
 * The settings screen: inflates the settings binding, binds its view model and carries out what
 * the view model asks of its view.
 */
class SettingsFragment : Hilt_SettingsFragment(LayoutIds.fragment_settings), SettingsFragmentVM.SettingsView {

    private val viewModel by aimViewModels<SettingsFragmentVM>()
    private val binding: FragmentSettingsBinding by FragmentViewBindingProperty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(PageNavigator)
    }

    override fun bindData(vm: SettingsFragmentVM) {
        binding.viewModel = vm
    }

    /**
     * The station change page switches the station; playback there follows the player's own state.
     */
    override fun switchStation(stationId: String, isPlaying: Boolean) {
        PageNavigator.showPageFor(Page.STATION_CHANGE, null, null, stationId)
    }

    /**
     * The token sheet is shown only when there is a token.
     */
    override fun showPushNotificationToken(token: String?) {
        token?.let { PushNotificationTokenActionFragment.newInstance(it).show(childFragmentManager, null) }
    }

    override fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts the app again from its launch screen and closes this one.
     */
    override fun restartApp() {
        val activity = requireActivity()
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
        activity.finish()
    }

    override fun deleteAreYouSure(
        title: String, text: String, okText: String, cancelText: String,
        onResult: (ok: Boolean) -> Unit
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(okText) { _, _ -> onResult(true) }
            .setNegativeButton(cancelText) { _, _ -> onResult(false) }
            .show()
    }
}
