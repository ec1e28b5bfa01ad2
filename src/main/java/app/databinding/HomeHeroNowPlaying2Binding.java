/*
 * Binds a NowPlaying2VM in which all eleven values come through observe. They cover five image
 * URLs for three image views, four texts and the visibility of the two art views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

/**
 * Binding for home_hero_now_playing2: the track and the show on air, each with its art, over the hero image.
 */
public class HomeHeroNowPlaying2Binding extends ViewModelItemBinding<NowPlaying2VM> {

    public final ImageView imgVwHeroBackground;
    public final ImageView imgVwArtShow;
    public final ImageView imgVwArtTrack;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;
    public final TextView txtVwShowTitle;
    public final TextView txtVwOnAirTime;

    public HomeHeroNowPlaying2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwHeroBackground = find(ViewIds.imgVwHeroBackground);
        imgVwArtShow = find(ViewIds.imgVwArtShow);
        imgVwArtTrack = find(ViewIds.imgVwArtTrack);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        txtVwShowTitle = find(ViewIds.txtVwShowTitle);
        txtVwOnAirTime = find(ViewIds.txtVwOnAirTime);
        // No click listeners here; the constructor only finds the views and then invalidates.
        invalidateAll();
    }

    @Override
    protected void bind(NowPlaying2VM vm) {
        // Each source gets its own index, 0 through 10; a new source needs an index not used yet.
        image(imgVwHeroBackground, observe(0, vm.getHeroBackgroundUrl()), null, null);
        // The second URL is the model's error artwork for this view; the hero background is given
        // none.
        image(imgVwArtShow, observe(1, vm.getShowArtworkUrl()), observe(2, vm.getShowArtworkErrorUrl()), null);
        image(imgVwArtTrack, observe(3, vm.getTrackArtworkUrl()), observe(4, vm.getTrackArtworkErrorUrl()), null);
        text(txtVwTitle, observe(5, vm.getTrackTitle()));
        text(txtVwSubTitle, observe(6, vm.getTrackSubTitle()));
        text(txtVwShowTitle, observe(7, vm.getShowTitle()));
        text(txtVwOnAirTime, observe(8, vm.getOnAirTime()));
        // Visibility is set from getTrackLytVisible after the artwork, and it does not depend on
        // whether a track URL exists.
        visible(imgVwArtTrack, observe(9, vm.getTrackLytVisible()));
        visible(imgVwArtShow, observe(10, vm.getShowLytVisible()));
    }
}
