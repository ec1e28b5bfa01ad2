/*
 * Binds a LatestPodcast1VM. The date and the description flag come through observe calls, while
 * the images and title come from the episode held by the nested ValvoTro model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM;

/**
 * Binding for home_hero_latest_podcast1: the newest podcast episode with its date; the info button asks for more.
 */
public class HomeHeroLatestPodcast1Binding extends ViewModelItemBinding<LatestPodcast1VM> {

    public final ImageView imgVwHeroBackground;
    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;
    public final View imgBtInfo;

    public HomeHeroLatestPodcast1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwHeroBackground = find(ViewIds.imgVwHeroBackground);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        imgBtInfo = find(ViewIds.imgBtInfo);
        // Reads the model at tap time, so taps made before binding are ignored.
        imgBtInfo.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onMoreInfoSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(LatestPodcast1VM vm) {
        // Both observe calls run before the null check below, so the date is read and the info
        // button is shown or hidden even when there is no episode.
        String date = observe(0, vm.getDate());
        visible(imgBtInfo, observe(1, vm.getDescriptionAvailable()));
        com.renvolia.templateapp.core.od.ValvoTro item = vm.getValvoTroVM().getValvoTro();
        // With no episode, the images and texts keep their previous content.
        if (item == null) return;
        // The same image URL feeds both the background and the art view.
        image(imgVwHeroBackground, item.getImageUrl(), null, null);
        image(imgVwArt, item.getImageUrl(), null, null);
        text(txtVwTitle, item.getTitle());
        text(txtVwSubTitle, date);
    }
}
