/*
 * Shows one web link in a content belt row, taking the thumbnail URL and title from the item
 * model's Link.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

/**
 * Binding for home_content_belt_web_item_view_theme_one: a web link's image and title; a tap opens it.
 */
public class HomeContentBeltWebItemViewThemeOneBinding extends ViewModelItemBinding<WebItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;

    public HomeContentBeltWebItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        // Checked at tap time, so taps are ignored while no model is bound.
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onItemSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(WebItemVM vm) {
        com.renvolia.templateapp.core.startup.Startup.Station.Link link = vm.getLink();
        // With no link, both views are cleared with nulls, so a view bound earlier to another link
        // shows none of its data.
        if (link == null) {
            image(imgVwArt, null, null, null);
            text(txtVwTitle, null);

            return;
        }
        image(imgVwArt, link.getThumbnailImageUrl(), null, null);
        text(txtVwTitle, link.getTitle());
    }
}
