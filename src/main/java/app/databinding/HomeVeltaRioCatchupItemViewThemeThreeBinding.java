/*
 * Binds a theme-three catch-up item through the shared ViewModelItemBinding. The constructor finds
 * the art, title and subtitle views and makes the whole item selectable. bind fills those views
 * from the episode and from the item's date-time text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

/**
 * Binding for home_content_belt_catchup_item_view_theme_three: a catch-up episode's art, title and air time; a tap opens it.
 */
public class HomeVeltaRioCatchupItemViewThemeThreeBinding extends ViewModelItemBinding<VeltaRioCatchupItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;

    public HomeVeltaRioCatchupItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        // The click checks mViewModel at tap time, since none is set when the listener is
        // attached.
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onItemSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(VeltaRioCatchupItemVM vm) {
        com.renvolia.templateapp.core.schedule.Episode episode = vm.getEpisodeVM().getEpisode();
        // With no episode, the three views are cleared rather than left with earlier content.
        if (episode == null) {
            image(imgVwArt, null, null, null);
            text(txtVwTitle, null);
            text(txtVwSubTitle, null);

            return;
        }
        // The error URL and resource come from the episode view model and serve as fallbacks for
        // the art.
        image(imgVwArt, episode.getImageUrl(), vm.getEpisodeVM().getScheduleErrorArtImageUrl(), vm.getEpisodeVM().getScheduleErrorArtImageRes());
        text(txtVwTitle, episode.getTitle());
        text(txtVwSubTitle, vm.getDateTime());
    }
}
