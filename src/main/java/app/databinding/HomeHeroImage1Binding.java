/*
 * Loads the background URL of an Image1VM into a single image view; there are no listeners and no
 * observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM;

/**
 * Binding for home_hero_image1: the slide's image over the whole hero.
 */
public class HomeHeroImage1Binding extends ViewModelItemBinding<Image1VM> {

    public final ImageView imgVwHeroBackground;

    public HomeHeroImage1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgVwHeroBackground = find(ViewIds.imgVwHeroBackground);
        // Called only after imgVwHeroBackground is assigned, since bind reads that field.
        invalidateAll();
    }

    @Override
    protected void bind(Image1VM vm) {
        image(imgVwHeroBackground, vm.getHeroBackgroundUrl(), null, null);
    }
}
