/*
 * Binds a podcast hero slide. The same art URL, with its error fallback, fills both the background
 * view and the art view. The title fills the text view, and the info button shows only when a
 * description is available. The constructor finds the views once; bind then reads each value
 * through its own numbered observe slot, 0 to 3.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;

/**
 * Binding for home_hero_podcasts1: a podcast's art and title; the info button asks for more.
 */
public class HomeHeroPodcasts1Binding extends ViewModelItemBinding<Podcasts1VM> {

    public final ImageView imgVwHeroBackground;
    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final View imgBtInfo;

    public HomeHeroPodcasts1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwHeroBackground = find(ViewIds.imgVwHeroBackground);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        imgBtInfo = find(ViewIds.imgBtInfo);
        // The listener is attached before any view model is bound, so it checks mViewModel at
        // click time and does nothing while it is null.
        imgBtInfo.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onMoreInfoSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(Podcasts1VM vm) {
        String art = observe(0, vm.getArtImageUrl());
        String artError = observe(1, vm.getArtImageErrorUrl());
        image(imgVwHeroBackground, art, artError, null);
        image(imgVwArt, art, artError, null);
        text(txtVwTitle, observe(2, vm.getTitle()));
        visible(imgBtInfo, observe(3, vm.getDescriptionAvailable()));
    }
}
