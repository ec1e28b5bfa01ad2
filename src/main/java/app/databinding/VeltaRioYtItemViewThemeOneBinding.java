/*
 * Binds a YouTube list item to its VeltaRioYouTubeItemVM through ViewModelItemBinding. The
 * constructor finds the three views by id and wires the root tap. bind then fills the views from
 * the item each time the base class runs a pass with a non-null view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;

/**
 * Binding for home_content_belt_yt_item_view_theme_one: a video's thumbnail, title and date; a tap opens it.
 */
public class VeltaRioYtItemViewThemeOneBinding extends ViewModelItemBinding<VeltaRioYouTubeItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;

    public VeltaRioYtItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        // The listener reads mViewModel when tapped, so it stays valid across setViewModel calls
        // and ignores taps made before one.
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onItemSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(VeltaRioYouTubeItemVM vm) {
        app.youtube.YouTubeItem2 item = vm.getYouTubeItemVM().getItem();
        // With no item the three views are cleared rather than left alone, so a reused view does
        // not keep the previous video.
        if (item == null) {
            image(imgVwArt, null, null, null);
            text(txtVwTitle, null);
            text(txtVwSubTitle, null);
            return;
        }

        // The item's thumbnail url goes in as the errorUrl argument, behind the main image url.
        image(imgVwArt, item.getImageUrl(), item.getThumbnailUrl(), null);
        text(txtVwTitle, item.getTitle());
        text(txtVwSubTitle, vm.getYouTubeItemVM().getDate());
    }
}
