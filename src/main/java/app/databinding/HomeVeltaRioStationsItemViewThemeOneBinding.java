/*
 * Binds a station entry for theme one: the station's image, name and description, with a click on
 * the root that selects the station. The views are looked up once in the constructor with find,
 * and bind fills them from the view model through the base class's image and text helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station.VeltaRioStationItemVM;

/**
 * Binding for home_content_belt_stations_item_view_theme_one: a station's logo and name; a tap selects it.
 */
public class HomeVeltaRioStationsItemViewThemeOneBinding extends ViewModelItemBinding<VeltaRioStationItemVM> {

    public final ImageView imgVwArt;
    public final TextView txtVwTitle;
    public final TextView txtVwSubTitle;

    public HomeVeltaRioStationsItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwArt = find(ViewIds.imgVwArt);
        txtVwTitle = find(ViewIds.txtVwTitle);
        txtVwSubTitle = find(ViewIds.txtVwSubTitle);
        // The listener reads mViewModel at click time, so it serves any model set later and
        // ignores taps before one is set.
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.selectStation(); });
        invalidateAll();
    }

    @Override
    protected void bind(VeltaRioStationItemVM vm) {
        com.renvolia.templateapp.core.startup.Startup.Station station = vm.getStation();
        // With no station all three views are cleared, so a reused row shows no stale logo or
        // text.
        if (station == null) {
            image(imgVwArt, null, null, null);
            text(txtVwTitle, null);
            text(txtVwSubTitle, null);
            return;
        }

        // The fourth argument is the station item's switcher image resource; the third is null,
        // whereas the track binding passes a URL there.
        image(imgVwArt, station.getImageUrl(), null, vm.getStationItemVM().getStationSwitcherImageResId());
        text(txtVwTitle, station.getName());
        text(txtVwSubTitle, station.getDescription());
    }
}
