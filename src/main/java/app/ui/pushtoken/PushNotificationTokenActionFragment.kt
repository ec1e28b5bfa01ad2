/*
 * Shows a sheet dialog for one push notification token. newInstance puts the token in the
 * arguments and sets the sheet style. onViewCreated registers the fragment as the view-model's
 * view and passes it the token, and the view-model can then call back through close and copyToken.
 * copyToken places a token on the system clipboard as plain text, labelled with a view-model
 * string, and confirms with a short toast.
 */
package app.ui.pushtoken

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.FragmentViewBindingProperty
import app.databinding.PushNotificationTokenActionFragmentBinding as FragmentPushNotificationTokenActionBinding
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM
import resources.R
import app.core.feeds.aimViewModels

class PushNotificationTokenActionFragment :
    Hilt_PushNotificationTokenActionFragment(),
    PushNotificationTokenActionFragmentVM.PushNotificationTokenView {

    /**
     * The token is kept in the arguments, which newInstance fills, so a sheet that the system
     * recreates still has it.
     */
    val token: String get() = requireArguments().getString("token") ?: ""

    private val viewModel: PushNotificationTokenActionFragmentVM by aimViewModels()
    val binding: FragmentPushNotificationTokenActionBinding by FragmentViewBindingProperty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(
            R.layout.fragment_push_notification_token_action,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // If the arguments exist but hold no "token" entry, init receives an empty string.
        viewModel.init(token)
    }

    override fun bindData(vm: PushNotificationTokenActionFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }


    override fun close() {
        // dismiss closes the sheet.
        dismiss()
    }

    /**
     * The copied text is the token passed in by the caller, which need not be the argument token.
     */
    override fun copyToken(token: String) {
        requireActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE)
            .let { it as ClipboardManager }
            .setPrimaryClip(
                ClipData.newPlainText(
                    viewModel.strings.fcm_token,
                    token
                )
            )

        Toast.makeText(requireContext(), viewModel.strings.token_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newInstance(token: String): PushNotificationTokenActionFragment {
            return PushNotificationTokenActionFragment().apply {
                setStyle(R.style.SheetDialog, R.style.SheetDialog)
                // The key "token" must match the one the token getter reads.
                arguments = Bundle().apply { putString("token", token) }
            }
        }
    }
}
