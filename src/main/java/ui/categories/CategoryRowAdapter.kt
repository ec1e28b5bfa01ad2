/*
 * Shows notification topics as rows. onBindViewHolder gets a CategoryRowVM per bind, makes the
 * adapter its view and gives it the row's topic. The view model's selection reaches
 * onCategorySelected here and goes on to the callback, if one is still set. cleanUp clears the
 * context, lifecycle owner and callback.
 */
package ui.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.core.feeds.recyclerViewAdapterAIMViewModelLazy
import app.databinding.CategoryRowBinding
import app.resources.LayoutIds
import app.ui.ViewModelRecyclerView.ViewModelAdapter
import app.ui.ViewModelRecyclerView.ViewModelHolder
import com.renvolia.templateapp.model.notification.NotificationRepo.NotificationTopic
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM

/**
 * Binds notification topic rows and acts as each row view model's view, forwarding selections to
 * the callback.
 */
class CategoryRowAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var categories: List<NotificationTopic>,
    var callback: OnCategorySelectedListener?
) : ViewModelAdapter<CategoryRowAdapter.CategoryViewHolder>(),
    CategoryRowVM.CategoryRowView {

    interface OnCategorySelectedListener {
        fun onCategorySelected(notificationTopic: NotificationTopic)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    override fun getItemCount(): Int = categories.size

    /**
     * After cleanUp the callback is null and selections are dropped.
     */
    override fun onCategorySelected(topic: NotificationTopic) {
        callback?.onCategorySelected(topic)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(CategoryRowVM::class)
        vm.setView(this)
        vm.init(categories[position])
        holder.setViewModel(vm)
    }

    /**
     * viewType is ignored, and every row is built as a CategoryRowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val mBinding: CategoryRowBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.category_row,
            parent, false
        )
        mBinding?.lifecycleOwner = lifecycleOwner
        // Throws NullPointerException if inflation yields no binding. The lifecycle owner set just
        // above is null after cleanUp.
        return CategoryRowViewHolder(mBinding!!)
    }

    /**
     * An abstract base lets the adapter be typed on this while onCreateViewHolder returns a
     * concrete row type.
     */
    abstract class CategoryViewHolder(view: View) :
        ViewModelHolder<CategoryRowVM>(view)

    internal class CategoryRowViewHolder(val binding: CategoryRowBinding) :
        CategoryViewHolder(binding.root) {

        override fun setViewModel(vm: CategoryRowVM) {
            // The base holder gets the view model first, then the layout binding.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
