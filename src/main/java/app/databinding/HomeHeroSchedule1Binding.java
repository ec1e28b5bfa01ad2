/*
 * Binds a schedule hero slide: a background image with its error URL, a title, a subtitle, and an
 * info button shown only when a description is available. The constructor finds the views and
 * wires the button once. bind fills the views from the view model, taking each value through its
 * own observe slot, 0 to 4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;

/**
 * Binding for home_hero_schedule1: the show on air or next, over its image; the info button asks for more.
 */
public class HomeHeroSchedule1Binding extends ViewModelItemBinding<Schedule1VM> {

    public final ImageView imgVwHeroBackground;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;
    public final View imgBtInfo;

    public HomeHeroSchedule1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwHeroBackground = find(ViewIds.imgVwHeroBackground);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        imgBtInfo = find(ViewIds.imgBtInfo);
        // This is checked at click time because no view model is bound yet when the listener is
        // set.
        imgBtInfo.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onMoreInfoSelected(); });
        invalidateAll();
    }

    @Override
    protected void bind(Schedule1VM vm) {
        image(imgVwHeroBackground, observe(0, vm.getHeroBackgroundUrl()), observe(1, vm.getHeroBackgroundErrorUrl()), null);
        text(txtVwTitle, observe(2, vm.getTitle()));
        text(txtVwSubTitle, observe(3, vm.getSubTitle()));
        visible(imgBtInfo, observe(4, vm.getDescriptionAvailable()));
    }
}
