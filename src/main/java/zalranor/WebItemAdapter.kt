/*
 * Shows up to five web links in a recycler list, using one of three item layouts chosen by the
 * theme passed at construction. For each bind, the adapter gets a WebItemVM from
 * recyclerViewAdapterAIMViewModelLazy, registers itself as that view model's view, initialises it
 * with the theme, link and feature, and hands it to the holder. The holder then puts it on its
 * binding. Item selections come back through onItemSelected and are forwarded to the listener.
 */
package zalranor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM
import app.databinding.HomeContentBeltWebItemViewThemeOneBinding
import app.databinding.VeltaRioWebItemViewThemeThreeBinding as HomeContentBeltWebItemViewThemeThreeBinding
import app.databinding.VeltaRioWebItemViewThemeTwoBinding as HomeContentBeltWebItemViewThemeTwoBinding
import app.ui.ViewModelRecyclerView.ViewModelAdapter as AIMRecyclerAdapter
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy

class WebItemAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var links: List<Startup.Station.Link>,
    val feature: Startup.Station.Feature,
    var listener: WebItemSelectionListener?
) : AIMRecyclerAdapter<WebItemAdapter.WebItemViewHolder>(), WebItemVM.WebItemView {


    /*
   * -------------------------------------------------------------------------------------------------------------------------------------
   * CLEAN UP
   * -------------------------------------------------------------------------------------------------------------------------------------
   */
    override fun cleanUp() {
        // After this call, holders created later bind with a null lifecycle owner.
        context = null
        lifecycleOwner = null
    }


    /*
    * -------------------------------------------------------------------------------------------------------------------------------------
    * RECYCLER VIEW ADAPTER (COUNT/BIND/CREATE)
    * -------------------------------------------------------------------------------------------------------------------------------------
    */
    override fun getItemCount(): Int {
        // The count is capped at five. With 8 links the count is 5, so only positions 0 to 4 are
        // bound and the rest never appear. With 3 links all 3 are shown.
        return if (links.size < 5) links.size else 5 // only ever 5 - if feed has more than 5 then removing extra
    }


    /**
     * Only delegates to the superclass and adds nothing of its own.
     */
    override fun bindData(vm: WebItemVM) {
        super.bindData(vm)
    }


    /**
     * A WebItemVM calls this through the WebItemView interface that this adapter implements. The
     * selected link is passed on together with the adapter's single feature. Nothing happens when
     * listener is null.
     */
    override fun onItemSelected(link: Startup.Station.Link) {
        listener?.onWebItemSelected(link, feature)
    }


    override fun onBindViewHolder(holder: WebItemViewHolder, position: Int) {
        // The position is always below getItemCount, which never exceeds links.size, so this index
        // is in range.
        val v = links[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, WebItemVM::class) as WebItemVM
        // setView runs before init, so the view model already knows this adapter when it is
        // initialised with the theme, link and feature.
        vm.setView(this)
        vm.init(theme, v, feature)
        holder.setViewModel(vm)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout depends only on the adapter-wide theme, and viewType is ignored, so every
        // holder in one adapter shares a layout. THEME_THREE and THEME_TWO have their own layouts,
        // and every other layout type falls back to the theme one layout.
        return when (theme) {

            Startup.LayoutType.THEME_THREE -> {
                val binding: HomeContentBeltWebItemViewThemeThreeBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_web_item_view_theme_three,
                        parent,
                        false
                    )
                // Gives the inflated binding the adapter's lifecycle owner, which is null once
                // cleanUp has run.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }

            Startup.LayoutType.THEME_TWO -> {
                val binding: HomeContentBeltWebItemViewThemeTwoBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_web_item_view_theme_two,
                        parent,
                        false
                    )
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }

            else -> {
                val binding: HomeContentBeltWebItemViewThemeOneBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_web_item_view_theme_one,
                        parent,
                        false
                    )
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }


    /**
     * Shared holder type that lets onBindViewHolder hand a WebItemVM to any of the three themed
     * holders.
     */
    abstract class WebItemViewHolder(view: View) :
        ViewModelRecyclerView.ViewModelHolder<WebItemVM>(view)


    class ThemeThreeViewHolder(val binding: HomeContentBeltWebItemViewThemeThreeBinding) :
        WebItemViewHolder(binding.root) {

        /**
         * The superclass call runs first, then the view model is set on this theme's binding.
         */
        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Glide.with rejects a destroyed activity, so the image is cleared only while the
            // view's context is still alive.
            if (!ActivityUtils.isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }

    }


    class ThemeTwoViewHolder(val binding: HomeContentBeltWebItemViewThemeTwoBinding) :
        WebItemViewHolder(binding.root) {

        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Uses the same destroyed-activity check as the theme three holder before clearing the
            // image.
            if (!ActivityUtils.isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }

    }


    class ThemeOneViewHolder(val binding: HomeContentBeltWebItemViewThemeOneBinding) :
        WebItemViewHolder(binding.root) {

        override fun setViewModel(vm: WebItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            // Uses the same destroyed-activity check as the other holders before clearing the
            // image.
            if (!ActivityUtils.isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwArt)
        }

    }


    /*
    * -------------------------------------------------------------------------------------------------------------------------------------
    * LISTENER
    * -------------------------------------------------------------------------------------------------------------------------------------
    */
    interface WebItemSelectionListener {

        /**
         * The station parameter carries a Link, not a Station, together with the feature the
         * adapter was built with.
         */
        fun onWebItemSelected(station: Startup.Station.Link, feature: Startup.Station.Feature)

    }

}
