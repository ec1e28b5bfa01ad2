/*
 * Binds the tracks hero views to a Tracks1VM whose changing values are LiveData. executeBindings
 * takes and clears the dirty bits under the lock, then reads every LiveData through observe.
 * observe registers each one under its field id, so a later change returns through onFieldChange
 * as that field's bit. Each group of views is rewritten only when its own bit, the viewModel bit
 * or the full-rebind bit is set. Style, colours and strings follow only the last two, and the
 * click and check listeners are attached only on a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewExtensionsKt;
import app.image.ImageBindingAdapter;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.CheckBoxKt;
import app.ui.IconBindings;
import app.ui.TextViewBindingKt;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

/**
 * Binds the tracks hero to Tracks1VM: the track art (blurred behind when a track plays), the
 * "now playing" label, title and artist shown while track info is visible, the like box following
 * isFavourite, and the like and options clicks.
 * Dirty bits: 0-8 the view model's LiveData (see the field order below), 9 viewModel, 10 full rebind.
 */
public class HeroTracks1BindingImpl extends HeroTracks1Binding {

    /**
     * No included layouts, so mapBindings needs only the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; the root takes index 0, and the
     * constructor reads the views back by these indices.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwHeroBackground, 1);
        sViewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 2);
        sViewsWithIds.put(ViewIds.imgVwArt, 3);
        sViewsWithIds.put(ViewIds.txtVwPlaybackType, 4);
        sViewsWithIds.put(ViewIds.txtVwTitle, 5);
        sViewsWithIds.put(ViewIds.txtVwSubTitle, 6);
        sViewsWithIds.put(ViewIds.ckBoxLike, 7);
        sViewsWithIds.put(ViewIds.imgBtOptions, 8);
    }

    /**
     * These serve both as local field ids and as bit positions in mDirtyFlags; the nine ids, 0 to
     * 8, match the local field count passed to super.
     */
    private static final int TITLE = 0, ARTIST = 1, ART_URL = 2, ART_ERROR_URL = 3, ART_ERROR_RES = 4,
            INFO_VISIBLE = 5, BLUR = 6, FAVOURITE_VISIBLE = 7, FAVOURITE = 8;
    /**
     * Bits 9 (viewModel set) and 10 (full rebind); either one makes every group below rebind.
     */
    private static final long VM_OR_ALL = 0x600L;
    /**
     * The art view and the background both depend on these four values, so a change to any of them
     * redraws both images; the mask is 0x4 | 0x8 | 0x10 | 0x40 = 0x5C.
     */
    private static final long IMAGES = (1L << ART_URL) | (1L << ART_ERROR_URL) | (1L << ART_ERROR_RES) | (1L << BLUR);

    /**
     * The listeners read mViewModel at click time, so they keep working across setViewModel
     * without being reattached, and a click with no view model does nothing.
     */
    private final View.OnClickListener likeListener = v -> { Tracks1VM vm = mViewModel; if (vm != null) vm.onTrackFavouriteToggle(); };
    private final View.OnClickListener optionsListener = v -> { Tracks1VM vm = mViewModel; if (vm != null) vm.onMoreOptionSelected(); };
    // writes the box's state back into viewModel.isFavourite
    private final InverseBindingListener favouriteChanged = () -> {
        // Reads the current view model on each change; without one, the checked state is not
        // written anywhere.
        Tracks1VM vm = mViewModel;
        if (vm != null) vm.isFavourite().setValue(ckBoxLike.isChecked());
    };

    /**
     * Stays -1 only until the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public HeroTracks1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of views in the bindings array: the root plus the eight ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HeroTracks1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 9 is the local field count, one slot for each LiveData id from TITLE to FAVOURITE.
        super(bindingComponent, root, 9
            , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
        );
        // lytHeader is the root view, bindings[0]; its binding tag is cleared before setRootTag
        // marks the root for this binding.
        this.lytHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is bit 10 alone, so the next pass rebinds everything and also attaches the
            // listeners.
            mDirtyFlags = 0x400L;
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
            setViewModel((Tracks1VM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(Tracks1VM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 9 makes the next pass rewrite every group, but it does not reattach the
            // listeners, which only bit 10 does.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) from the nine registered ids mark a bit. For example,
        // a new title value under id 0 sets 0x1 and returns true, so the base schedules a rebind.
        if (localFieldId < 0 || localFieldId > FAVOURITE || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T observe(int localFieldId, LiveData<T> liveData) {
        // Registration runs on every pass, so the observed LiveData follow whatever view model is
        // current, with null registered for the id when there is none.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static boolean changed(long dirtyFlags, long fields) {
        // After a title change the flags are 0x1: changed(0x1, 1L << TITLE) is true, but
        // changed(0x1, IMAGES) is false. After setViewModel the flags are 0x200, and every call is
        // true.
        return (dirtyFlags & (fields | VM_OR_ALL)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock keeps any bits set by a change during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tracks1VM vm = mViewModel;
        boolean has = vm != null;
        // All nine values are read and registered on every pass, even when only one bit is set, so
        // no registration drops out.
        String title = observe(TITLE, has ? vm.getTrackTitle() : null);
        String artist = observe(ARTIST, has ? vm.getTrackArtist() : null);
        String artUrl = observe(ART_URL, has ? vm.getTrackArtUrl() : null);
        String artErrorUrl = observe(ART_ERROR_URL, has ? vm.getTrackArtErrorUrl() : null);
        Integer artErrorRes = observe(ART_ERROR_RES, has ? vm.getTrackArtErrorRes() : null);
        // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData, into
        // false, which hides the details wrapper and the like box below.
        boolean infoVisible = ViewDataBinding.safeUnbox(observe(INFO_VISIBLE, has ? vm.getTrackInfoVisible() : null));
        boolean blur = ViewDataBinding.safeUnbox(observe(BLUR, has ? vm.getBlurBackgroundImage() : null));
        boolean favouriteVisible = ViewDataBinding.safeUnbox(observe(FAVOURITE_VISIBLE, has ? vm.getTrackFavouriteVisible() : null));
        boolean favourite = ViewDataBinding.safeUnbox(observe(FAVOURITE, has ? vm.isFavourite() : null));

        if (changed(dirtyFlags, 1L << TITLE)) {
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
        if (changed(dirtyFlags, 1L << ARTIST)) {
            TextViewBindingAdapter.setText(this.txtVwSubTitle, artist);
        }
        if (changed(dirtyFlags, IMAGES)) {
            // blurred, the background is decoded at the blurred hero size with radius 10
            float blurSize = blur ? imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size) : -1.0F;
            // The art view gets only the plain URLs and error resource, while the background call
            // adds the radius and the size from above, with -1 in all three when blur is off.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, artUrl, artErrorUrl, artErrorRes, null, null, null, null, null, null, null);
            ImageBindingAdapter.setImageUrl(this.imgVwHeroBackground, artUrl, artErrorUrl, artErrorRes,
                    blur ? 10 : -1, blurSize, blurSize, null, null, null, null);
        }
        if (changed(dirtyFlags, 1L << INFO_VISIBLE)) {
            // GONE rather than INVISIBLE, so hidden details take no space in the layout.
            this.lytHeroDetailsWrapper.setVisibility(infoVisible ? View.VISIBLE : View.GONE);
        }
        if (changed(dirtyFlags, 1L << FAVOURITE_VISIBLE)) {
            this.ckBoxLike.setVisibility(favouriteVisible ? View.VISIBLE : View.GONE);
        }
        if (changed(dirtyFlags, 1L << FAVOURITE)) {
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, favourite);
        }
        // Runs only on a new view model or a full rebind, since style, colours and strings are not
        // LiveData and no field bit can signal a change to them.
        if ((dirtyFlags & VM_OR_ALL) != 0) {
            Styles.Style style = has ? vm.getStyle() : null;
            // iconColor stays null without a view model; it is passed twice to
            // setCheckBoxStateListDrawable and once to setImageIconColor.
            Integer iconColor = has ? Integer.valueOf(vm.getHeroIconColor().getColor()) : null;
            // Both like drawables are fetched from the root's context again on each such pass.
            Drawable likeSelected = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector_selected);
            Drawable like = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector);
            CheckBoxKt.setCheckBoxStateListDrawable(this.ckBoxLike, likeSelected, like, iconColor, iconColor);
            IconBindings.setImageIconColor(this.imgBtOptions, iconColor);
            TextViewBindingAdapter.setText(this.txtVwPlaybackType, has ? vm.getStrings().getSchedule_programme_nowplaying() : null);
            ViewExtensionsKt.setBackgroundColor(this.txtVwPlaybackType, has ? vm.getPrimaryColor().getColor() : null);
            ViewExtensionsKt.setTextColor(this.txtVwPlaybackType, style != null ? style.getBlockLabelTextColor() : null);
            TextViewBindingKt.setTextSizeSP(this.txtVwPlaybackType, style != null ? style.getBlockLabelFontSize() : null);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, style != null ? style.getShowNameTextColor() : null);
            TextViewBindingKt.setTextSizeSP(this.txtVwTitle, style != null ? style.getShowNameFontSize() : null);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, style != null ? style.getShowTimeTextColor() : null);
            TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, style != null ? style.getShowTimeFontSize() : null);
            // The content description is set only when there is a view model; with none, it keeps
            // its previous value.
            if (has) {
                this.imgBtOptions.setContentDescription(vm.getStrings().getAccess_home_more_button());
            }
        }
        // Runs only on a full rebind (construction or invalidateAll), since the listeners read
        // mViewModel themselves.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ckBoxLike.setOnClickListener(likeListener);
            // Hooks favouriteChanged in as the check box's inverse listener, so user toggles flow
            // back into isFavourite; the null argument adds no checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, favouriteChanged);
            this.imgBtOptions.setOnClickListener(optionsListener);
            // Rounds the art's corners with the platform darker_gray colour, and the playback
            // label's corners with no colour.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            app.ui.style.ViewExtensionsKt.setRoundedCorners(this.txtVwPlaybackType, Boolean.TRUE, null, null, null);
        }
    }
}
