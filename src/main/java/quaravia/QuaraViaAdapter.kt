/*
 * Shows up to maxSize news items in a RecyclerView, with one themed row layout per adapter.
 * onCreateViewHolder picks a data-binding holder from the theme. onBindViewHolder gives each
 * holder a VeltaRioNewsItemVM that has this adapter as its view, and selections flow from the view
 * model back to the optional listener. updateList swaps in a new list and dispatches the
 * difference computed by NewsItemDiffCallback under the same cap.
 */
package quaravia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.VeltaRioNewsItemViewThemeOneBinding as HomeContentBeltNewsItemViewThemeOneBinding
import app.databinding.HomeVeltaRioNewsItemViewThreeBinding as HomeContentBeltNewsItemViewThemeThreeBinding
import app.databinding.HomeContentBeltNewsItemViewThemeTwoBinding
import app.ui.ViewModelRecyclerView.ViewModelAdapter as BaseRecyclerAdapter
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView
import app.utils.ActivityUtils

/**
 * maxSize caps both getItemCount and the diff; cleanUp clears context and lifecycleOwner, and a
 * null listener means selections are dropped.
 */
class QuaraViaAdapter(
    var context : Context?,
    var lifecycleOwner : LifecycleOwner?,
    val theme: Startup.LayoutType,
    var newsItems : List<NewsItem>,
    val feature: Startup.Station.Feature,
    var listener: NewsItemSelectionListener?,
    private val maxSize: Int = 5
) : BaseRecyclerAdapter<QuaraViaAdapter.QuaraViaViewHolder>(), VeltaRioNewsItemVM.View {

    // view holder
    abstract class QuaraViaViewHolder(view: View) : ViewModelRecyclerView.ViewModelHolder<VeltaRioNewsItemVM>(view)

    /**
     * Each holder puts the view model into its binding; the three holders differ only in binding
     * type.
     */
    class ThemeThreeViewHolder(val binding : HomeContentBeltNewsItemViewThemeThreeBinding) : QuaraViaViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioNewsItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            // Pending Glide image loads are cleared on clean-up only while the context's activity
            // is not destroyed.
            if (!ActivityUtils.isDestroyedActivity(ctx))
                Glide.with(ctx).clear(binding.imgVwArt)
        }
    }

    class ThemeTwoViewHolder(val binding : HomeContentBeltNewsItemViewThemeTwoBinding) : QuaraViaViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioNewsItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(ctx))
                Glide.with(ctx).clear(binding.imgVwArt)
        }
    }

    class ThemeOneViewHolder(val binding: HomeContentBeltNewsItemViewThemeOneBinding) : QuaraViaViewHolder(binding.root) {
        override fun setViewModel(vm: VeltaRioNewsItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            val ctx = binding.root.context
            if (!ActivityUtils.isDestroyedActivity(ctx))
                Glide.with(ctx).clear(binding.imgVwArt)
        }
    }

    // NewsItem selection listener
    interface NewsItemSelectionListener {
        fun onNewsItemSelected(item: NewsItem)
    }

    // cleanup
    override fun cleanUp() {
        // Only the context and lifecycle owner are dropped; holders created after this get a
        // binding with no lifecycle owner.
        context = null
        lifecycleOwner = null
    }

    // get item count
    override fun getItemCount(): Int {
        // Example: 8 items with maxSize 5 shows 5 rows, and 3 items shows 3.
        return if (newsItems.size < maxSize) newsItems.size else maxSize
    }

    // VeltaRioNewsItemVM.View2 implementation
    override fun bindData(vm: VeltaRioNewsItemVM) {
        // Delegates to the default in VeltaRioNewsItemVM.View2.
        super<VeltaRioNewsItemVM.View>.bindData(vm)
    }

    // [VeltaRioNewsItemVM.View2.onNewsItemSelected]
    override fun onNewsItemSelected(item: NewsItem) {
        listener?.onNewsItemSelected(item)
    }

    // update list
    fun updateList(newList : List<NewsItem>) {
        // The diff must be computed against the current list before it is replaced. newsItems must
        // hold the new list before dispatch, since rebinding reads it. Example: 7 old and 3 new
        // items with maxSize 5 compare 5 old rows with 3 new.
        val diffResult = DiffUtil.calculateDiff(NewsItemDiffCallback(newList, newsItems, maxSize))
        newsItems = newList
        diffResult.dispatchUpdatesTo(this)
    }


    // OVERRIDE METHODS
    /* on bind view holder - bind data to the holder */
    override fun onBindViewHolder(holder: QuaraViaViewHolder, position: Int) {
        // position is below getItemCount, which never exceeds newsItems.size, so the index is in
        // range.
        val newsItem = newsItems[position]

        val vm = recyclerViewAdapterAIMViewModelLazy(this, VeltaRioNewsItemVM::class)
        // The view model gets this adapter as its view before init, so it can report selections
        // back through onNewsItemSelected.
        vm.setView(this)
        vm.init(theme, newsItem)
        holder.setViewModel(vm)
    }

    /* create the view holder for the current theme */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (theme) {
        // viewType is ignored and the fixed theme chooses the layout; any theme other than THREE
        // and TWO uses the theme one layout. Setting the lifecycle owner lets the binding follow
        // LiveData in the view model.
        Startup.LayoutType.THEME_THREE -> {
            ThemeThreeViewHolder((DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.home_content_belt_news_item_view_theme_three,
                parent,
                false
            ) as HomeContentBeltNewsItemViewThemeThreeBinding)
                .apply { lifecycleOwner = this@QuaraViaAdapter.lifecycleOwner })
        }

        Startup.LayoutType.THEME_TWO -> {
            ThemeTwoViewHolder((DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.home_content_belt_news_item_view_theme_two,
                parent,
                false
            ) as HomeContentBeltNewsItemViewThemeTwoBinding)
                .apply { lifecycleOwner = this@QuaraViaAdapter.lifecycleOwner })
        }
        else -> {
            ThemeOneViewHolder((DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.home_content_belt_news_item_view_theme_one,
                parent,
                false
            ) as HomeContentBeltNewsItemViewThemeOneBinding)
                .apply { lifecycleOwner = this@QuaraViaAdapter.lifecycleOwner })
        }
    }

}
