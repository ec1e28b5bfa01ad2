/*
 * Fills one news row from its VeltaRioNewsItemVM through the shared item binding helpers, reading
 * the image, title and time from the nested news item model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;

/**
 * Binding for home_content_belt_news_item_view_theme_two: a news story's image, headline and date; a tap opens it.
 */
public class HomeContentBeltNewsItemViewThemeTwoBinding extends ViewModelItemBinding<VeltaRioNewsItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;

    public HomeContentBeltNewsItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        // The view model is read when the tap happens, so a tap before any model is bound does
        // nothing.
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onItemSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(VeltaRioNewsItemVM vm) {
        // A null RSS item gives a null image URL; the default image resource is passed either way.
        rss.RssItem item = vm.getNewsItemVM().getItem();
        image(imgVwArt, item == null ? null : item.getImageUrl(), null, vm.getNewsItemVM().getDefaultImageRes());
        text(txtVwTitle, vm.getNewsItemVM().getTitle());
        text(txtVwSubTitle, vm.getNewsItemVM().getTime());
    }
}
