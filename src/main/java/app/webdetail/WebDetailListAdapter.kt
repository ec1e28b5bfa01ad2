/*
 * On each bind, a row view model is initialised with the feature and that row's link and given
 * this adapter as its view, so a tap in the row calls onWebLinkSelected here and then the
 * listener. The row layout is picked from the theme when a holder is created, and the holder gives
 * the view model to whichever binding class that layout produced. cleanUp cuts the adapter off
 * from its context, lifecycle owner and listener.
 */
package app.webdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.ListItemBaseBinding
import app.databinding.WebDetailItemBindingBase
import app.databinding.WebDetailItemThemeThreeBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM

/**
 * Lists a feature's web links in the row layout of the feature's theme. The adapter is the view
 * of each row's view model and forwards link selection to the listener.
 */
class WebDetailListAdapter(var context: Context?,
                           var lifecycleOwner: LifecycleOwner?,
                           val theme: Startup.LayoutType,
                           var strings: Languages.Language.Strings,
                           val style: Styles.Style,
                           var links: List<Startup.Station.Link>,
                           val feature: Startup.Station.Feature,
                           var listener: WebLinkSelectionListener?) :
    ViewModelAdapter<WebDetailListAdapter.WebLinkHolder>(), WebDetailListItemViewVM.WebDetailListItemView {

    /**
     * The host implements this to receive taps on links.
     */
    interface WebLinkSelectionListener {
        fun onWebLinkSelected(listItem: Startup.Station.Link)
    }

    /**
     * After this, link selections are dropped and newly inflated rows get no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * The row count is the size of links, and each position indexes it directly.
     */
    override fun getItemCount(): Int = links.size

    override fun onWebLinkSelected(link: Startup.Station.Link) {
        listener?.onWebLinkSelected(link)
    }

    override fun onBindViewHolder(holder: WebLinkHolder, position: Int) {
        // A view model is obtained on every bind, so a recycled holder gets the one for its new
        // position.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, WebDetailListItemViewVM::class)
        vm.view = this
        vm.init(feature, links[position])
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebLinkHolder {
        // THEME_TWO and THEME_THREE have their own layouts; any other layout type gets theme one.
        val layout = when (theme) {
            Startup.LayoutType.THEME_TWO -> LayoutIds.web_detail_item_theme_two
            Startup.LayoutType.THEME_THREE -> LayoutIds.web_detail_item_theme_three
            else -> LayoutIds.web_detail_item_theme_one
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        // After cleanUp this is null, so rows inflated afterwards have no lifecycle owner.
        binding.lifecycleOwner = lifecycleOwner
        return WebLinkHolder(binding)
    }

    class WebLinkHolder(val binding: ViewDataBinding) : ViewModelHolder<WebDetailListItemViewVM>(binding.root) {
        override fun setViewModel(vm: WebDetailListItemViewVM) {
            super.setViewModel(vm)
            // Branches are tried in order, and a binding of none of these types receives the view
            // model only through super.setViewModel.
            when (binding) {
                is ListItemBaseBinding -> binding.setViewModel(vm)
                is WebDetailItemBindingBase -> binding.setViewModel(vm)
                is WebDetailItemThemeThreeBinding -> binding.setViewModel(vm)
            }
        }
    }
}
