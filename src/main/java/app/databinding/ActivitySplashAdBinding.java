/*
 * The view model's version and showAdvert LiveData are registered in local slots 0 and 1 on each
 * pass. onFieldChange turns their changes into bits 0x1 and 0x2, so only the matching view is
 * redone. Advert config and listener are reapplied only when a new view model or a full invalidate
 * marks the pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.adverts.view.AIMAdView;

import app.advert2.AdvertViewHelper;
import app.resources.BR;
import splash.SplashViewModel;

/**
 * Binding for activity_splash_ad: the advert view gets the view model's advert config and
 * listener and is shown once the advert has loaded; the text shows the version. The bits are
 * 0x1 version LiveData, 0x2 showAdvert LiveData, 0x4 viewModel and 0x8 full invalidate.
 */
public class ActivitySplashAdBinding extends ViewDataBinding {

    public final AIMAdView advertView;
    public final TextView txtVersion;

    protected SplashViewModel viewModel;

    private long dirtyFlags = -1;

    public ActivitySplashAdBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, advertView and txtVersion; neither an include table nor an id map is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivitySplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: version in slot 0 and showAdvert in slot 1.
        super(bindingComponent, root, 2);
        this.advertView = (AIMAdView) bindings[1];
        this.txtVersion = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.advertView.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 with BR._all, a value change, are handled; slot 0 sets 0x1 and slot 1
        // sets 0x2.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashViewModel viewModel = this.viewModel;
        MutableLiveData<String> version = null;
        MutableLiveData<Boolean> showAdvert = null;
        if (viewModel != null) {
            version = viewModel.getVersion();
            showAdvert = viewModel.getShowAdvert();
        }
        // 0xD joins version 0x1, viewModel 0x4 and full 0x8, so a showAdvert change alone (0x2)
        // leaves the text unchanged.
        if ((dirtyFlags & 0xDL) != 0) {
            updateLiveDataRegistration(0, version);
            TextViewBindingAdapter.setText(this.txtVersion, version != null ? version.getValue() : null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // Re-registering moves the observer to the current model's LiveData, or drops it when
            // the model is null.
            updateLiveDataRegistration(1, showAdvert);
            boolean shown = showAdvert != null && safeUnbox(showAdvert.getValue());
            // A null or false value hides the advert with INVISIBLE, which keeps its layout space,
            // unlike GONE.
            this.advertView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
        // Mask 0xC excludes both LiveData bits; with a null view model the advert view keeps its
        // earlier config.
        if ((dirtyFlags & 0xCL) != 0 && viewModel != null) {
            AdvertViewHelper.setAdvertConfig(this.advertView, viewModel.getAdvertConfig(), viewModel.getAdvertListener());
        }
    }
}
