/*
 * Binds a track row for theme one: the art, title and artist come from the track item's view
 * model. When there is no track all three views are cleared, and the row sets no click handling.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

/**
 * Binding for home_content_belt_track_item_view_theme_one: a recently played track's art, title and artist.
 */
public class HomeVeltaRioTrackItemViewThemeOneBinding extends ViewModelItemBinding<VeltaRioTrackItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;

    public HomeVeltaRioTrackItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        invalidateAll();
    }

    @Override
    protected void bind(VeltaRioTrackItemVM vm) {
        com.renvolia.templateapp.core.tracks.TrackType track = vm.getTrackItemVM().getTrack();
        // A null track clears the views so a recycled row does not keep showing the previous
        // track.
        if (track == null) {
            image(imgVwArt, null, null, null);
            text(txtVwTitle, null);
            text(txtVwSubTitle, null);
            return;
        }

        // Both the error URL and the error resource come from the track item's view model, beside
        // the track's own image URL.
        image(imgVwArt, track.getImageUrl(), vm.getTrackItemVM().getTrackArtErrorUrl(), vm.getTrackItemVM().getTrackArtErrorRes());
        text(txtVwTitle, track.getTitle());
        text(txtVwSubTitle, track.getArtist());
    }
}
