package app.recordmessage

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.View
import app.R
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import app.databinding.FragmentRecordMessageBinding
import logging.Logger
import app.share.EmailIntent
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM

class RecordMessageFragment :
        Hilt_RecordMessageFragment(R.layout.fragment_record_message),
        RecordMessageFragmentVM.RecordMessageView {

    // ====================================
    // Host

    /*
     The host activity or parent fragment must implement this interface
     */
    private var pageIndexerHost: PageIndexerHost? = null

    // ====================================
    // The view model

    private val viewModel: RecordMessageFragmentVM by aimViewModels()

    // ====================================
    // Binding

    private val binding: FragmentRecordMessageBinding by FragmentViewBindingProperty()

    // ====================================
    // Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that does not implement the host falls back to the activity context.
        // If neither implements it, the cast throws, the error is logged and pageIndexerHost stays
        // null.
        try {
            // If this fragment is created by a parent fragment, the parent fragment must implement
            // PageIndexerHost. Otherwise the host activity must implement it.
            pageIndexerHost = parentFragment?.let { try { it as PageIndexerHost } catch (e: ClassCastException) { context as PageIndexerHost } } ?: run { context as PageIndexerHost }
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + PageIndexerHost::class.java.simpleName)
        }
    }

    // ====================================
    // Intents

    /*
     A recording has been selected to be sent
     */
    fun onSendRecordingSelected() = viewModel.onSendRecordingSelected()

    // ====================================
    // ViewBinding

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        viewModel.setView(this)
        // Receives null when onAttach found no host.
        viewModel.init(pageIndexerHost?.getPageIndexer())
    }

    override fun bindData(vm: RecordMessageFragmentVM) {
        binding.viewModel = vm
    }

    // ====================================
    // Callbacks

    /*
     Send the given email from the host activity, if attached
     */
    override fun emailStation(email: EmailIntent) {
        // Skipped while detached, because sending needs the activity.
        activity?.let { email.send(it) }
    }

}
