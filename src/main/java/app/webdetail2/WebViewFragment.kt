/*
 * Shows a web page whose url, featureId and title are kept in the fragment's argument Bundle.
 * onAttach takes the hosting context as a WebDetailHost, and onViewCreated registers this fragment
 * as the view model's view before initialising it with the arguments and the host's page indexer.
 * Share and call requests are passed on to the host, and bindData gives the view model to the
 * layout binding.
 */
package app.webdetail2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentViewBindingProperty
import app.databinding.WebViewBinding
import app.core.feeds.aimViewModels
import app.resources.LayoutIds
import app.share.PhoneIntent
import app.share.ShareDialogManager
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM
import logging.Logger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WebViewFragment : Hilt_WebViewFragment(LayoutIds.fragment_web_view), WebViewFragmentVM.WebViewView {

	private val binding: WebViewBinding by FragmentViewBindingProperty()
	private val viewModel: WebViewFragmentVM by aimViewModels()
	private var host: WebDetailHost? = null

	/**
	 * Each delegated property reads and writes its own key, named after the property, in the
	 * argument Bundle.
	 */
	var url: String? by stringArgument()

	var featureId: String? by stringArgument()

	var title: String? by stringArgument()

	// Keeps the value in the fragment arguments under the property's name.
	private fun stringArgument(): ReadWriteProperty<Fragment, String?> =
		object : ReadWriteProperty<Fragment, String?> {
			override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
				// An empty Bundle is created on first access, so requireArguments does not throw
				// when no argument was set.
				if (this@WebViewFragment.arguments == null) {
					this@WebViewFragment.arguments = Bundle()
				}
				// If the key is absent, the result is null.
				return this@WebViewFragment.requireArguments().get(property.name) as String?
			}

			override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
				if (this@WebViewFragment.arguments == null) {
					this@WebViewFragment.arguments = Bundle()
				}
				// Writes one key; a null value is stored as null.
				this@WebViewFragment.requireArguments().putAll(bundleOf(property.name to value))
			}
		}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		try {
			// If the cast fails, the error is logged and host stays null, so share and call do
			// nothing.
			host = context as WebDetailHost
		} catch (e: ClassCastException) {
			Logger.e(
				this,
				"${context.javaClass.simpleName} must implement ${WebDetailHost::class.java.simpleName}"
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.setView(this)
		// If the host is null, the view model gets a null page indexer.
		viewModel.init(url, featureId, host?.getPageIndexer(), title)
	}

	override fun share(shareWebsite: ShareDialogManager) {
		host?.share(shareWebsite)
	}

	override fun call(telephone: PhoneIntent) {
		host?.call(telephone)
	}

	override fun bindData(vm: WebViewFragmentVM) {
		binding.viewModel = vm
	}

	companion object {
		fun newInstance(
			url: String? = null,
			featureId: String? = null,
			title: String? = null
		): WebViewFragment {
			// Each assignment goes through the delegates, so all three keys are written, even when
			// a value is null.
			return WebViewFragment().also {
				it.url = url
				it.featureId = featureId
				it.title = title
			}
		}
	}
}
