/*
 * Runs the data binding cycle for the hero options row. mapBindings collects twelve views by
 * index. Setters and LiveData changes set dirty bits under the lock and schedule a rebind.
 * executeBindings takes and clears the bits, re-registers isFavourite in slot 0, then updates only
 * the parts whose bits are set. A change of isFavourite alone touches just the checked state,
 * while a new view model or a full rebind also reloads the like drawables and recolours the icons.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.di.HeroIconColor;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.CheckBoxKt;
import app.ui.IconBindings;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

/**
 * Binds the hero option buttons: the like box follows isFavourite, and the like box and every
 * option icon take the hero icon colour. Clicks and which options show are set by
 * HomeHeroOptionsHorizontal itself. Dirty bits: 0 isFavourite, 1 viewModel, 2 full rebind.
 */
public class HomeHeroOptionsHorizontalBindingImpl extends HomeHeroOptionsHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array filled by mapBindings; index 0 holds the root
     * layout, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ckBoxLike, 1);
        sViewsWithIds.put(ViewIds.imgBtnMoreInfo, 2);
        sViewsWithIds.put(ViewIds.imgBtShare, 3);
        sViewsWithIds.put(ViewIds.imgBtWebsite, 4);
        sViewsWithIds.put(ViewIds.imgBtCallUs, 5);
        sViewsWithIds.put(ViewIds.imgBtTextUs, 6);
        sViewsWithIds.put(ViewIds.imgBtWhatsApp, 7);
        sViewsWithIds.put(ViewIds.imgBtEmailus, 8);
        sViewsWithIds.put(ViewIds.imgBtRecordMessage, 9);
        sViewsWithIds.put(ViewIds.vwSpacer, 10);
        sViewsWithIds.put(ViewIds.imgBtMore, 11);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces the value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeHeroOptionsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array: the root at 0 plus the eleven ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeHeroOptionsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for isFavourite. The array indices follow the constructor
        // parameter order, not the table order; for example, bindings[5] is imgBtCallUs, passed
        // second.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[1]
            , (AIMImageView) bindings[5]
            , (AIMImageView) bindings[8]
            , (AIMImageView) bindings[11]
            , (AIMImageView) bindings[9]
            , (AIMImageView) bindings[3]
            , (AIMImageView) bindings[6]
            , (AIMImageView) bindings[4]
            , (AIMImageView) bindings[7]
            , (AIMImageView) bindings[2]
            , (View) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone matches both masks in executeBindings
            // and so already covers every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HomeHeroOptionsVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeHeroOptionsVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 reported with the whole-object id BR._all sets bit 0; any other change is
        // ignored and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeHeroOptionsVM viewModel = mViewModel;
        MutableLiveData<Boolean> isFavourite = viewModel != null ? viewModel.isFavourite() : null;
        // Re-registered on every pass, so slot 0 follows the current view model's LiveData, or is
        // cleared when there is no view model.
        updateLiveDataRegistration(0, isFavourite);

        // Mask 0x7 accepts any bit. For example, a favourite change gives flags 0x1, which passes
        // here but fails the 0x6 test below.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null value or a missing view model into false, leaving the box
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike,
                    ViewDataBinding.safeUnbox(isFavourite != null ? isFavourite.getValue() : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            HeroIconColor heroIconColor = viewModel != null ? viewModel.getHeroIconColor() : null;
            // Null when the view model or its colour is missing; that null is passed to every
            // setter as it is.
            Integer color = heroIconColor != null ? heroIconColor.getColor() : null;
            // Both drawables are fetched again on each pass that reaches this block.
            Drawable likeSelected = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector_selected);
            Drawable like = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector);
            CheckBoxKt.setCheckBoxStateListDrawable(this.ckBoxLike, likeSelected, like, color, color);
            for (AIMImageView icon : new AIMImageView[] {imgBtnMoreInfo, imgBtShare, imgBtWebsite, imgBtCallUs,
                    imgBtTextUs, imgBtWhatsApp, imgBtEmailus, imgBtRecordMessage, imgBtMore}) {
                IconBindings.setImageIconColor(icon, color);
            }
        }
    }
}
