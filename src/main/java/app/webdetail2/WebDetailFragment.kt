/*
 * Shows a web detail page for a feature id held in the fragment arguments. newInstance stores the
 * id through the featureId delegate. onAttach picks the parent fragment or the activity as the
 * PageIndexerHost. onViewCreated registers the fragment with its view model and starts it with the
 * id and the host's page navigator, which is null when no host was found.
 */
package app.webdetail2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.core.feeds.aimViewModels
import logging.loge as logE
import app.resources.LayoutIds
import app.databinding.WebDetailFragmentBinding as FragmentWebDetailBinding
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WebDetailFragment : Hilt_WebDetailFragment(
    LayoutIds.fragment_web_detail
), WebDetailFragmentVM.WebDetailView {

    /**
     * Stays null when neither the parent fragment nor the context implements PageIndexerHost; the
     * catch below only logs that case.
     */
    private var host: PageIndexerHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            host = (parentFragment as? PageIndexerHost) ?: context as PageIndexerHost
        } catch (e: ClassCastException) {
            logE("${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    // VM
    private val viewModel by aimViewModels<WebDetailFragmentVM>()

    // Arguments
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Arguments are created on first access so the bundle is never missing
            if (this@WebDetailFragment.arguments == null) {
                this@WebDetailFragment.arguments = Bundle()
            }
            // The key is the property name, featureId. A missing key yields null, and a non-string
            // value under that key would fail the cast.
            return this@WebDetailFragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (this@WebDetailFragment.arguments == null) {
                this@WebDetailFragment.arguments = Bundle()
            }
            // Writes null as an explicit entry rather than removing the key, and replaces any
            // earlier value.
            this@WebDetailFragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // VM Access
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(view = this)
        viewModel.init(
            featureId = featureId,
            pageManager = host?.getPageIndexer()
        )
    }

    private val binding: FragmentWebDetailBinding by FragmentViewBindingProperty()
    override fun bindData(vm: WebDetailFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    companion object {
        fun newInstance(featureId: String?) =
            WebDetailFragment().apply {
                // The id goes into the arguments bundle, which the framework restores when the
                // fragment is recreated, rather than into a plain field.
                this.featureId = featureId
            }
    }
}
