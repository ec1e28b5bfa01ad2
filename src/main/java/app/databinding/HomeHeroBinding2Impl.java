/*
 * Tracks three dirty bits, described on dirtyFlags. Setters and LiveData changes OR these in under
 * the lock before asking for a rebind, and executeBindings swaps them out and updates only the
 * matching views. The description text and its wrapper's visibility follow LiveData held in slots
 * 0 and 1. The pager is handed the slides again only when bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.binding.HeroSlides;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

/**
 * Binds home_hero_layout: the hero pager pages through the view model's slides (set up again when
 * the view model or lso changes) and the description below it follows its LiveData.
 */
public class HomeHeroBinding2Impl extends HomeHeroBinding2 {

    // bit 0: description, bit 1: descriptionAvailable, bit 2: viewModel or lso (pager set up again)
    private long dirtyFlags = 0x7L;

    public HomeHeroBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // Two local field slots, one per LiveData registered in executeBindings; their indices
        // match bits 0 and 1.
        super(bindingComponent, root, 2,
                (FrameLayout) root.findViewById(ViewIds.lytDescriptionWrapper),
                (LinearLayout) root.findViewById(ViewIds.lytHero),
                (ViewPager2) root.findViewById(ViewIds.pgrHero),
                (AimTextView) root.findViewById(ViewIds.txtVwDescription));
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.lso = lso;
        // A new lso only redoes the pager, which takes lso as an argument; the text and wrapper
        // keep their state.
        rebind(0x4L, BR.lso);
    }

    @Override
    public void setViewModel(@Nullable HomeHeroVM viewModel) {
        this.viewModel = viewModel;
        rebind(0x7L, BR.viewModel);
    }

    private void rebind(long flags, int property) {
        synchronized (this) {
            dirtyFlags |= flags;
        }
        notifyPropertyChanged(property);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.lso == variableId) setLso((LifecycleOwner) variable);
        else if (BR.viewModel == variableId) setViewModel((HomeHeroVM) variable);
        else return false;
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0L;
    }

    @Override
    public void invalidateAll() {
        rebind(0x7L, BR._all);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The slot number equals the bit number. For example, a descriptionAvailable change
            // arrives as slot 1 and sets 0x2, so only the wrapper's visibility is redone.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HomeHeroVM vm = viewModel;
        // Registrations are refreshed on every pass, so swapping view models moves both observers
        // to the new LiveData, or drops them when the model is null.
        updateLiveDataRegistration(0, vm == null ? null : vm.getDescription());
        updateLiveDataRegistration(1, vm == null ? null : vm.getDescriptionAvailable());
        // With a null view model, the views keep what they last showed.
        if (vm == null) return;
        if ((flags & 0x1L) != 0L) txtVwDescription.setText(vm.getDescription().getValue());
        if ((flags & 0x2L) != 0L) {
            // Only Boolean.TRUE shows the wrapper; false or a null value hides it with GONE.
            lytDescriptionWrapper.setVisibility(Boolean.TRUE.equals(vm.getDescriptionAvailable().getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x4L) != 0L) HeroSlides.setHeroSlides(pgrHero, vm.getHeroSlides(), vm.getHeroCallbacks(), lso);
    }
}
