/*
 * Keeps the views of a now-playing hero card in step with a NowPlaying1VM through Android data
 * binding. Each of twenty LiveData values from the view model owns one bit of mDirtyFlags: field
 * id n sets bit 1 shifted left by n. Replacing the view model adds 0x100000, and invalidateAll
 * sets 0x200000. onFieldChange and setViewModel raise bits and request a rebind; executeBindings
 * then takes and clears the bits under the lock, re-reads and re-registers only the LiveData
 * groups whose bits are set, and writes each result to its view under the same mask. Clicks come
 * back through ClickHandler ids 1 to 3, and the favourite checkbox writes its checked state back
 * into isFavourite.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

import app.image.ImageBindingAdapter;
import callback.ClickHandler;
import app.di.HeroIconColor;
import app.di.PrimaryColor;
import app.resources.BR;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.ui.style.CornerType;
import app.ui.CheckBoxKt;
import app.ui.IconBindings;
import app.ui.ProgressBinder;
import app.ui.TextViewBindingKt;

/**
 * The views live in fields of HeroBindingBase, filled by the private constructor. This class owns
 * the dirty bits, the three click listeners and the two-way favourite callback. Every read and
 * write of mDirtyFlags happens inside synchronized on this instance, which is the same lock the
 * onChange handlers use.
 */
public class NowPlaying1HeroBinding extends HeroBindingBase implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array that the private constructor unpacks.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * A ClickHandler with source id 3, which _internalCallbackOnClick routes to
     * onMoreInfoSelected.
     */
    private final View.OnClickListener moreInfoClickListener;

    /**
     * A ClickHandler with source id 1, which _internalCallbackOnClick routes to
     * onTrackFavouriteToggle.
     */
    private final View.OnClickListener favouriteClickListener;

    /**
     * A ClickHandler with source id 2, which _internalCallbackOnClick routes to
     * onMoreOptionSelected.
     */
    private final View.OnClickListener moreOptionsClickListener;

    /**
     * This is the reverse half of the favourite binding. It is attached to ckBoxLike only on a
     * full rebind (bit 0x200000), and it copies the checkbox state into the view model's
     * isFavourite LiveData.
     */
    private InverseBindingListener favouriteChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel?.isFavourite()?.value = ckBoxLike.isChecked()
            boolean isChecked = NowPlaying1HeroBinding.this.ckBoxLike.isChecked();
            boolean viewmodelJavaLangObjectNotNull;
            boolean viewmodelIsFavouriteJavaLangObjectNull;

            // Reading mViewModel once into a local keeps one reference for both the null check and
            // the call.
            NowPlaying1VM viewmodel = NowPlaying1HeroBinding.this.mViewModel;

            viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNotNull) {

                var _favourite = viewmodel.isFavourite();
                viewmodelIsFavouriteJavaLangObjectNull = (_favourite) == (null);
                // With no view model or no isFavourite LiveData the toggle is dropped. When the
                // binding observes isFavourite, setting the value comes back through
                // onChangeIsFavourite as bit 0x10000.
                if (!viewmodelIsFavouriteJavaLangObjectNull) {
                    _favourite.setValue(isChecked);
                }
            }

        }
    };

    /**
     * Bitmask of pending rebind work. It starts at -1, with every bit set, so hasPendingBindings
     * reports true until the constructor's invalidateAll narrows it to 0x200000. Bits 0 to 19
     * mirror the LiveData field ids, 0x100000 marks a new view model and 0x200000 a full rebind.
     * Higher bits are set only inside executeBindings, on its local copy.
     */
    private long mDirtyFlags = -1L;

    static {
        // The LinearLayout with this id lands at index 10, the slot the private constructor casts
        // to LinearLayout.
        sViewsWithIds.put(ViewIds.lytHeroDetailsWrapper, 10);
    }

    public NowPlaying1HeroBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array; the private constructor unpacks indexes 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Every onChange handler follows one pattern. It marks the dirty bit equal to 1 shifted by its
     * field id in onFieldChange; artWorkVisible is id 12, so it sets 0x1000. It then returns true
     * so a rebind is scheduled. Any fieldId other than BR._all is ignored and returns false.
     */
    private boolean onChangeArtWorkVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 4, bit 0x10. The description group reads this to choose the header corner type.
     */
    private boolean onChangeDescriptionAvailable(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 3, bit 0x8. This error resource is passed only to the background image, not to the
     * artwork.
     */
    private boolean onChangeHeroArtErrorRes(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 10, bit 0x400. The error URL is used by both imgVwArt and imgVwHeroBackground.
     */
    private boolean onChangeHeroArtErrorUrl(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 15, bit 0x8000. The art URL feeds both image loads.
     */
    private boolean onChangeHeroArtUrl(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 11, bit 0x800. It switches the blur radius and size given to the background image.
     */
    private boolean onChangeHeroBackgroundBlur(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 16, bit 0x10000. It drives the checked state of ckBoxLike, and it is also raised
     * when favouriteChangeCallback writes the checkbox state back.
     */
    private boolean onChangeIsFavourite(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 5, bit 0x20. It is inside the progress mask 0x300121, so a change makes the binding
     * choose again between on-demand and show progress.
     */
    private boolean onChangeLive(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 7, bit 0x80. It controls the visibility of imgBtnMoreInfo.
     */
    private boolean onChangeMoreInfoVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0, bit 0x1. executeBindings reads this value only while live is false.
     */
    private boolean onChangeOdProgress(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 6, bit 0x40. It sets the text of txtVwPlaybackType.
     */
    private boolean onChangePlaybackType(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 17, bit 0x20000. It controls the visibility of txtVwPlaybackType.
     */
    private boolean onChangePlaybackTypeVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 9, bit 0x200. It controls the visibility of progPanelHero.
     */
    private boolean onChangeProgressPanelVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 8, bit 0x100. executeBindings reads this value only while live is true.
     */
    private boolean onChangeShowProgress(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 1, bit 0x2. It sets the text of txtVwSubTitle.
     */
    private boolean onChangeSubTitle(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 14, bit 0x4000. It controls the visibility of txtVwSubTitle.
     */
    private boolean onChangeSubTitleVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 2, bit 0x4. It sets the text of txtVwTitle.
     */
    private boolean onChangeTitle(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 18, bit 0x40000. It sets the max lines of txtVwTitle.
     */
    private boolean onChangeTitleMaxLines(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 13, bit 0x2000. It controls the visibility of txtVwTitle.
     */
    private boolean onChangeTitleVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 19, bit 0x80000. It controls the visibility of ckBoxLike.
     */
    private boolean onChangeTrackFavouriteVisible(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (NowPlaying1HeroBinding.this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives clicks from the three ClickHandler listeners by source id. Each case calls the view
     * model only if one is set, so a click before setViewModel does nothing. An id other than 1, 2
     * or 3 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNotNull;
        NowPlaying1VM viewmodel = mViewModel;

        switch (sourceId) {
            case 1: {
                viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNotNull) {
                    viewmodel.onTrackFavouriteToggle();

                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNotNull) {
                    viewmodel.onMoreOptionSelected();

                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNotNull) {
                    viewmodel.onMoreInfoSelected();

                }
                break;
            }
        }
    }

    /**
     * Returns true while any bit is set. That covers the initial -1 and any bit raised after the
     * last executeBindings took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First it computes each value whose group mask overlaps the snapshot,
     * re-registering that group's LiveData under its field id so that later changes return through
     * onFieldChange. Then it writes each view under the same mask. A value left at its fallback of
     * null, 0 or false is never written, because its view update is guarded by the mask that would
     * have computed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a change that arrives during the pass
        // raises a fresh bit and leads to another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NowPlaying1VM viewModel = mViewModel;
        // bits set when the view model is replaced or everything is rebound
        long viewModelFlags = dirtyFlags & 0x300000L;
        Drawable likeSelectedDrawable;
        Drawable likeDrawable;
        // The like drawables are applied only under 0x300000, so they are loaded only when the
        // view model changes or a full rebind runs.
        if (viewModelFlags != 0L) {
            likeSelectedDrawable = ContextCompat.getDrawable(getRoot().getContext(),
                    DrawableIds.aim_like_large_selector_selected);
            likeDrawable = ContextCompat.getDrawable(getRoot().getContext(), DrawableIds.aim_like_large_selector);
        } else {
            likeSelectedDrawable = null;
            likeDrawable = null;
        }
        // This default survives only when the hero image group is skipped, and in that case the
        // background image is not touched.
        float heroBackgroundBlurSize = 0.0F;
        int ckBoxLikeVisibility;
        String titleValue;
        Float blockLabelFontSize;
        String blockLabelTextColor;
        boolean live;
        int moreInfoVisibility;
        int progressPanelVisibility;
        int titleMaxLinesValue;
        String accessHomeMoreButton;
        Integer heroArtErrorResValue;
        CornerType headerCornerType;
        int artWorkVisibility;
        int titleVisibility;
        int subTitleVisibility;
        String heroArtUrlValue;
        String heroArtErrorUrlValue;
        int playbackTypeVisibility;
        String subTitleValue;
        Float showTimeFontSize;
        int heroBackgroundBlurRadius;
        boolean favourite;
        String primaryColorValue;
        String showTimeTextColor;
        String playbackTypeValue;
        String accessibilityMoreInfo;
        int heroIconColorValue;
        String showNameTextColor;
        Float showNameFontSize;
        // 0x3fffff covers the twenty field bits plus the two view-model bits. If none is set,
        // every write below is skipped, since the progress-mode bits are set only inside this
        // block.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // Each group mask is 0x300000 plus that group's own field bits, so a new view model or
            // a full rebind recomputes every group.
            if ((dirtyFlags & 0x300002L) != 0L) {
                LiveData<String> subTitle;
                if (viewModel != null) {
                    subTitle = viewModel.getSubTitle();
                } else {
                    subTitle = null;
                }
                // This swaps the LiveData observed under field id 1. Passing null removes the
                // earlier observation, for example after the view model is cleared.
                updateLiveDataRegistration(1, subTitle);
                if (subTitle != null) {
                    subTitleValue = subTitle.getValue();
                } else {
                    subTitleValue = null;
                }
            } else {
                subTitleValue = null;
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                LiveData<String> title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    titleValue = title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // Colours, strings and styles come from plain getters, not LiveData, so nothing
            // observes them. They are re-read only when the view model changes or everything is
            // rebound.
            if (viewModelFlags != 0L) {
                PrimaryColor primaryColor;
                HeroIconColor heroIconColor;
                Languages.Language.Strings strings;
                Styles.Style style;
                if (viewModel != null) {
                    primaryColor = viewModel.getPrimaryColor();
                    heroIconColor = viewModel.getHeroIconColor();
                    strings = viewModel.getStrings();
                    style = viewModel.getStyle();
                } else {
                    primaryColor = null;
                    heroIconColor = null;
                    strings = null;
                    style = null;
                }
                primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
                // A missing icon colour becomes 0, and that 0 is later passed as the tint for the
                // checkbox and the options icon.
                heroIconColorValue = heroIconColor != null ? heroIconColor.getColor() : 0;
                if (strings != null) {
                    accessibilityMoreInfo = strings.getAccessibility_more_info();
                    accessHomeMoreButton = strings.getAccess_home_more_button();
                } else {
                    accessHomeMoreButton = null;
                    accessibilityMoreInfo = null;
                }
                if (style != null) {
                    showTimeFontSize = style.getShowTimeFontSize();
                    blockLabelFontSize = style.getBlockLabelFontSize();
                    showNameTextColor = style.getShowNameTextColor();
                    showTimeTextColor = style.getShowTimeTextColor();
                    blockLabelTextColor = style.getBlockLabelTextColor();
                    showNameFontSize = style.getShowNameFontSize();
                } else {
                    showNameFontSize = null;
                    showTimeFontSize = null;
                    blockLabelFontSize = null;
                    showNameTextColor = null;
                    showTimeTextColor = null;
                    blockLabelTextColor = null;
                }
            } else {
                primaryColorValue = null;
                heroIconColorValue = 0;
                accessHomeMoreButton = null;
                showNameFontSize = null;
                accessibilityMoreInfo = null;
                showTimeFontSize = null;
                blockLabelFontSize = null;
                showNameTextColor = null;
                showTimeTextColor = null;
                blockLabelTextColor = null;
            }
            // 0x308c08 joins error res (0x8), error URL (0x400), blur (0x800) and art URL (0x8000)
            // with the view-model bits, because the background image call needs all four inputs.
            long heroImageFlags = dirtyFlags & 0x308c08L;
            if (heroImageFlags != 0L) {
                LiveData<Integer> heroArtErrorRes;
                LiveData<String> heroArtErrorUrl;
                LiveData<Boolean> heroBackgroundBlur;
                LiveData<String> heroArtUrl;
                if (viewModel != null) {
                    heroArtErrorRes = viewModel.getHeroArtErrorRes();
                    heroArtErrorUrl = viewModel.getHeroArtErrorUrl();
                    heroBackgroundBlur = viewModel.getHeroBackgroundBlur();
                    heroArtUrl = viewModel.getHeroArtUrl();
                } else {
                    heroArtUrl = null;
                    heroArtErrorRes = null;
                    heroArtErrorUrl = null;
                    heroBackgroundBlur = null;
                }
                updateLiveDataRegistration(3, heroArtErrorRes);
                updateLiveDataRegistration(10, heroArtErrorUrl);
                updateLiveDataRegistration(11, heroBackgroundBlur);
                updateLiveDataRegistration(15, heroArtUrl);
                if (heroArtErrorRes != null) {
                    heroArtErrorResValue = heroArtErrorRes.getValue();
                } else {
                    heroArtErrorResValue = null;
                }
                heroArtErrorUrlValue = heroArtErrorUrl != null ? heroArtErrorUrl.getValue() : null;
                Boolean heroBackgroundBlurValue = heroBackgroundBlur != null ? heroBackgroundBlur.getValue() : null;
                heroArtUrlValue = heroArtUrl != null ? heroArtUrl.getValue() : null;
                // A null blur value unboxes to false, so the image is then loaded without blur.
                boolean blurEnabled = ViewDataBinding.safeUnbox(heroBackgroundBlurValue);
                if (heroImageFlags != 0L) {
                    if (blurEnabled) {
                        dirtyFlags |= 0x2000000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    }
                }
                // With blur on, the radius is 10 and the blurred-image dimension is passed twice
                // to setImageUrl. With blur off, -1 goes in all three places.
                heroBackgroundBlurSize = blurEnabled
                        ? imgVwHeroBackground.getResources().getDimension(DimenIds.hero_background_blurred_image_size)
                        : -1.0F;
                heroBackgroundBlurRadius = blurEnabled ? 10 : -1;
            } else {
                heroArtErrorResValue = null;
                heroArtUrlValue = null;
                heroArtErrorUrlValue = null;
                // heroBackgroundBlurSize keeps its declared 0.0F here; no image write uses either
                // value in this case.
                heroBackgroundBlurRadius = 0;
            }
            long descriptionFlags = dirtyFlags & 0x300010L;
            if (descriptionFlags != 0L) {
                LiveData<Boolean> descriptionAvailable;
                if (viewModel != null) {
                    descriptionAvailable = viewModel.getDescriptionAvailable();
                } else {
                    descriptionAvailable = null;
                }
                updateLiveDataRegistration(4, descriptionAvailable);
                // A null LiveData or a null value counts as no description, which gives
                // ALL_CORNERS.
                boolean hasDescription = ViewDataBinding.safeUnbox(descriptionAvailable != null
                        ? descriptionAvailable.getValue() : null);
                if (descriptionFlags != 0L) {
                    dirtyFlags |= hasDescription ? 0x80000000L : 0x40000000L;
                }
                // with a description below, only the top corners of the header are rounded
                if (hasDescription) {
                    headerCornerType = CornerType.TOP_CORNERS;
                } else {
                    headerCornerType = CornerType.ALL_CORNERS;
                }
            } else {
                headerCornerType = null;
            }
            // 0x300121 is live (0x20), show progress (0x100) and on-demand progress (0x1) plus the
            // view-model bits, so a change to any progress source re-reads live first.
            long liveFlags = dirtyFlags & 0x300121L;
            if (liveFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                live = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (liveFlags != 0L) {
                    // The chosen mode is recorded as a high bit on the local copy, and the
                    // progress reads below test 0x800000000 and 0x400000000 to fetch only the
                    // source for that mode. Example: odProgress changes while live is false. Only
                    // 0x1 is set, so liveFlags is nonzero, live is re-read as false, and
                    // 0x400000000 makes the pass read odProgress.
                    if (live) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                live = false;
            }
            if ((dirtyFlags & 0x300040L) != 0L) {
                LiveData<String> playbackType;
                if (viewModel != null) {
                    playbackType = viewModel.getPlaybackType();
                } else {
                    playbackType = null;
                }
                updateLiveDataRegistration(6, playbackType);
                if (playbackType != null) {
                    playbackTypeValue = playbackType.getValue();
                } else {
                    playbackTypeValue = null;
                }
            } else {
                playbackTypeValue = null;
            }
            long moreInfoFlags = dirtyFlags & 0x300080L;
            if (moreInfoFlags != 0L) {
                LiveData<Boolean> moreInfoVisible;
                if (viewModel != null) {
                    moreInfoVisible = viewModel.getMoreInfoVisible();
                } else {
                    moreInfoVisible = null;
                }
                updateLiveDataRegistration(7, moreInfoVisible);
                // A null LiveData or a null value unboxes to false, which hides the button with
                // GONE.
                boolean visible = ViewDataBinding.safeUnbox(moreInfoVisible != null ? moreInfoVisible.getValue()
                        : null);
                if (moreInfoFlags != 0L) {
                    dirtyFlags |= visible ? 0x8000000L : 0x4000000L;
                }
                if (!visible) {
                    moreInfoVisibility = View.GONE;
                } else {
                    moreInfoVisibility = View.VISIBLE;
                }
            } else {
                moreInfoVisibility = 0;
            }
            long progressPanelFlags = dirtyFlags & 0x300200L;
            if (progressPanelFlags != 0L) {
                LiveData<Boolean> progressPanelVisible;
                if (viewModel != null) {
                    progressPanelVisible = viewModel.getProgressPanelVisible();
                } else {
                    progressPanelVisible = null;
                }
                updateLiveDataRegistration(9, progressPanelVisible);
                // A null value hides the panel with GONE, so it takes no layout space.
                boolean visible = ViewDataBinding.safeUnbox(progressPanelVisible != null
                        ? progressPanelVisible.getValue() : null);
                if (progressPanelFlags != 0L) {
                    dirtyFlags |= visible ? 0x20000000000L : 0x10000000000L;
                }
                if (!visible) {
                    progressPanelVisibility = View.GONE;
                } else {
                    progressPanelVisibility = View.VISIBLE;
                }
            } else {
                progressPanelVisibility = 0;
            }
            long artWorkFlags = dirtyFlags & 0x301000L;
            if (artWorkFlags != 0L) {
                LiveData<Boolean> artWorkVisible;
                if (viewModel != null) {
                    artWorkVisible = viewModel.getArtWorkVisible();
                } else {
                    artWorkVisible = null;
                }
                updateLiveDataRegistration(12, artWorkVisible);
                // A null value counts as hidden.
                boolean visible = ViewDataBinding.safeUnbox(artWorkVisible != null ? artWorkVisible.getValue()
                        : null);
                if (artWorkFlags != 0L) {
                    dirtyFlags |= visible ? 0x200000000L : 0x100000000L;
                }
                // Hidden artwork uses INVISIBLE rather than GONE, so imgVwArt keeps its layout
                // space, unlike every other view toggled in this pass.
                if (!visible) {
                    artWorkVisibility = View.INVISIBLE;
                } else {
                    artWorkVisibility = View.VISIBLE;
                }
            } else {
                artWorkVisibility = 0;
            }
            long titleVisibleFlags = dirtyFlags & 0x302000L;
            if (titleVisibleFlags != 0L) {
                LiveData<Boolean> titleVisible;
                if (viewModel != null) {
                    titleVisible = viewModel.getTitleVisible();
                } else {
                    titleVisible = null;
                }
                updateLiveDataRegistration(13, titleVisible);
                // A null value gives GONE for the title.
                boolean visible = ViewDataBinding.safeUnbox(titleVisible != null ? titleVisible.getValue() : null);
                if (titleVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x8000000000L : 0x4000000000L;
                }
                if (!visible) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = 0;
            }
            long subTitleVisibleFlags = dirtyFlags & 0x304000L;
            if (subTitleVisibleFlags != 0L) {
                LiveData<Boolean> subTitleVisible;
                if (viewModel != null) {
                    subTitleVisible = viewModel.getSubTitleVisible();
                } else {
                    subTitleVisible = null;
                }
                updateLiveDataRegistration(14, subTitleVisible);
                // A null value gives GONE for the subtitle.
                boolean visible = ViewDataBinding.safeUnbox(subTitleVisible != null ? subTitleVisible.getValue()
                        : null);
                if (subTitleVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x80000000000L : 0x40000000000L;
                }
                if (!visible) {
                    subTitleVisibility = View.GONE;
                } else {
                    subTitleVisibility = View.VISIBLE;
                }
            } else {
                subTitleVisibility = 0;
            }
            if ((dirtyFlags & 0x310000L) != 0L) {
                LiveData<Boolean> isFavourite;
                if (viewModel != null) {
                    isFavourite = viewModel.isFavourite();
                } else {
                    isFavourite = null;
                }
                updateLiveDataRegistration(16, isFavourite);
                // A null favourite value leaves the checkbox unchecked.
                favourite = ViewDataBinding.safeUnbox(isFavourite != null ? isFavourite.getValue() : null);
            } else {
                favourite = false;
            }
            long playbackTypeVisibleFlags = dirtyFlags & 0x320000L;
            if (playbackTypeVisibleFlags != 0L) {
                LiveData<Boolean> playbackTypeVisible;
                if (viewModel != null) {
                    playbackTypeVisible = viewModel.getPlaybackTypeVisible();
                } else {
                    playbackTypeVisible = null;
                }
                updateLiveDataRegistration(17, playbackTypeVisible);
                // A null value gives GONE for the playback type label.
                boolean visible = ViewDataBinding.safeUnbox(playbackTypeVisible != null
                        ? playbackTypeVisible.getValue() : null);
                if (playbackTypeVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 0x800000L : 0x400000L;
                }
                if (!visible) {
                    playbackTypeVisibility = View.GONE;
                } else {
                    playbackTypeVisibility = View.VISIBLE;
                }
            } else {
                playbackTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x340000L) != 0L) {
                LiveData<Integer> titleMaxLines;
                if (viewModel != null) {
                    titleMaxLines = viewModel.getTitleMaxLines();
                } else {
                    titleMaxLines = null;
                }
                updateLiveDataRegistration(18, titleMaxLines);
                // A missing max-lines value unboxes to 0, and that 0 is still passed to
                // setMaxLines.
                titleMaxLinesValue = ViewDataBinding.safeUnbox(titleMaxLines != null ? titleMaxLines.getValue() : null);
            } else {
                titleMaxLinesValue = 0;
            }
            long trackFavouriteFlags = dirtyFlags & 0x380000L;
            if (trackFavouriteFlags != 0L) {
                LiveData<Boolean> trackFavouriteVisible;
                if (viewModel != null) {
                    trackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                } else {
                    trackFavouriteVisible = null;
                }
                updateLiveDataRegistration(19, trackFavouriteVisible);
                // A null value gives GONE for the like checkbox.
                boolean visible = ViewDataBinding.safeUnbox(trackFavouriteVisible != null
                        ? trackFavouriteVisible.getValue() : null);
                if (trackFavouriteFlags != 0L) {
                    dirtyFlags |= visible ? 0x2000000000L : 0x1000000000L;
                }
                ckBoxLikeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                ckBoxLikeVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty. These fallbacks exist only because Java requires the
            // locals to be assigned, and none of the view writes below will run.
            heroBackgroundBlurSize = 0.0F;
            live = false;
            ckBoxLikeVisibility = 0;
            showNameTextColor = null;
            showTimeFontSize = null;
            showTimeTextColor = null;
            blockLabelTextColor = null;
            primaryColorValue = null;
            showNameFontSize = null;
            favourite = false;
            blockLabelFontSize = null;
            titleVisibility = 0;
            subTitleVisibility = 0;
            subTitleValue = null;
            heroIconColorValue = 0;
            heroBackgroundBlurRadius = 0;
            playbackTypeVisibility = 0;
            playbackTypeValue = null;
            progressPanelVisibility = 0;
            headerCornerType = null;
            artWorkVisibility = 0;
            moreInfoVisibility = 0;
            accessibilityMoreInfo = null;
            heroArtErrorResValue = null;
            accessHomeMoreButton = null;
            heroArtUrlValue = null;
            heroArtErrorUrlValue = null;
            titleMaxLinesValue = 0;
            titleValue = null;
        }
        // on-demand progress is read while not live, show progress while live
        Integer odProgressValue;
        // While live is true this branch is skipped, so odProgress is neither read nor
        // re-registered in that pass.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            LiveData<Integer> odProgress;
            if (viewModel != null) {
                odProgress = viewModel.getOdProgress();
            } else {
                odProgress = null;
            }
            updateLiveDataRegistration(0, odProgress);
            if (odProgress != null) {
                odProgressValue = odProgress.getValue();
            } else {
                odProgressValue = null;
            }
        } else {
            odProgressValue = null;
        }
        Integer showProgressValue;
        // Set only when live was read as true in this pass, so show progress is fetched only for
        // live content.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData<Integer> showProgress;
            if (viewModel != null) {
                showProgress = viewModel.getShowProgress();
            } else {
                showProgress = null;
            }
            updateLiveDataRegistration(8, showProgress);
            if (showProgress != null) {
                showProgressValue = showProgress.getValue();
            } else {
                showProgressValue = null;
            }
        } else {
            showProgressValue = null;
        }
        // This uses the same mask as liveFlags. The source follows live: with live true and
        // showProgress 40, the panel gets 40 whatever odProgress holds, and a null source gives 0.
        long progressFlags = dirtyFlags & 0x300121L;
        int progress;
        if (progressFlags != 0L) {
            progress = ViewDataBinding.safeUnbox(live ? showProgressValue : odProgressValue);
        } else {
            progress = 0;
        }
        // The checked state follows isFavourite, and null counts as unchecked.
        if ((dirtyFlags & 0x310000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(ckBoxLike, favourite);
        }
        // Only invalidateAll sets 0x200000, while setViewModel sets 0x100000. So the listeners,
        // the rounded corners and the 1.6 aspect ratio of lytHeader are applied on full rebinds
        // only, starting with the one the constructor requests.
        if ((dirtyFlags & 0x200000L) != 0L) {
            ckBoxLike.setOnClickListener(favouriteClickListener);
            // This attaches favouriteChangeCallback so user toggles flow back into isFavourite;
            // the null argument adds no separate checked-change listener.
            CompoundButtonBindingAdapter.setListeners(ckBoxLike, null, favouriteChangeCallback);
            imgBtOptions.setOnClickListener(moreOptionsClickListener);
            imgBtnMoreInfo.setOnClickListener(moreInfoClickListener);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(imgVwArt, Boolean.TRUE, null, null,
                    getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            lytHeader.setAspectRatio(1.6F);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(txtVwPlaybackType, Boolean.TRUE, null, null, null);
        }
        if ((dirtyFlags & 0x380000L) != 0L) {
            ckBoxLike.setVisibility(ckBoxLikeVisibility);
        }
        if ((dirtyFlags & 0x300000L) != 0L) {
            // The same icon colour is passed for both the selected and the unselected drawable.
            CheckBoxKt.setCheckBoxStateListDrawable(ckBoxLike, likeSelectedDrawable, likeDrawable,
                    Integer.valueOf(heroIconColorValue), Integer.valueOf(heroIconColorValue));
            IconBindings.setImageIconColor(imgBtOptions, Integer.valueOf(heroIconColorValue));
            app.binding.ViewExtensionsKt.setBackgroundColor(progPanelHero, primaryColorValue);
            app.binding.ViewExtensionsKt.setBackgroundColor(txtVwPlaybackType, primaryColorValue);
            app.binding.ViewExtensionsKt.setTextColor(txtVwPlaybackType, blockLabelTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwPlaybackType, blockLabelFontSize);
            app.binding.ViewExtensionsKt.setTextColor(txtVwSubTitle, showTimeTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwSubTitle, showTimeFontSize);
            app.binding.ViewExtensionsKt.setTextColor(txtVwTitle, showNameTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwTitle, showNameFontSize);
            // Content descriptions are set only when the build SDK reported by the binding is at
            // least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imgBtOptions.setContentDescription(accessHomeMoreButton);
                imgBtnMoreInfo.setContentDescription(accessibilityMoreInfo);
            }
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            imgBtnMoreInfo.setVisibility(moreInfoVisibility);
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            imgVwArt.setVisibility(artWorkVisibility);
        }
        // The artwork gets only the URL and error URL, so changes to blur or to the error resource
        // do not reload it.
        if ((dirtyFlags & 0x308400L) != 0L) {
            ImageBindingAdapter.setImageUrl(imgVwArt, heroArtUrlValue, heroArtErrorUrlValue, null, null, null, null,
                    null, null, null, null);
        }
        // The background reloads when any of its four image inputs changes, and it receives the
        // blur radius and size computed above.
        if ((dirtyFlags & 0x308c08L) != 0L) {
            ImageBindingAdapter.setImageUrl(imgVwHeroBackground, heroArtUrlValue, heroArtErrorUrlValue,
                    heroArtErrorResValue, heroBackgroundBlurRadius, heroBackgroundBlurSize, heroBackgroundBlurSize,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            // Corner type is TOP_CORNERS or ALL_CORNERS from the description group; the other
            // corner arguments stay null.
            app.ui.style.ViewExtensionsKt.setRoundedCorners(lytHeader, null, null, headerCornerType, null);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            progPanelHero.setVisibility(progressPanelVisibility);
        }
        if (progressFlags != 0L) {
            // Progress is written whenever a progress source or live changes, even while the panel
            // is hidden.
            ProgressBinder.setProgress(progPanelHero, progress);
        }
        if ((dirtyFlags & 0x300040L) != 0L) {
            TextViewBindingAdapter.setText(txtVwPlaybackType, playbackTypeValue);
        }
        if ((dirtyFlags & 0x320000L) != 0L) {
            txtVwPlaybackType.setVisibility(playbackTypeVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            TextViewBindingAdapter.setText(txtVwSubTitle, subTitleValue);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            txtVwSubTitle.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 0x340000L) != 0L) {
            txtVwTitle.setMaxLines(titleMaxLinesValue);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            TextViewBindingAdapter.setText(txtVwTitle, titleValue);
        }
        if ((dirtyFlags & 0x302000L) != 0L) {
            txtVwTitle.setVisibility(titleVisibility);
        }
    }

    /**
     * Replaces the flags with the full-rebind bit instead of adding to them. Every group
     * recomputes, because each mask includes 0x200000, and this bit alone also reattaches the
     * listeners and static styling.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel, and a value of another type fails at the cast. Any other id
     * returns false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NowPlaying1VM) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before raising 0x100000, so the requested rebind reads the new one.
     * Every LiveData group is re-read and re-registered, and colours, strings and styles are
     * refreshed. Click listeners and static styling are not reapplied.
     */
    @Override
    public void setViewModel(NowPlaying1VM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps the local field id used in updateLiveDataRegistration to its handler. An id outside 0
     * to 19 returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdProgress((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeHeroArtErrorRes((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLive((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangePlaybackType((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeMoreInfoVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeShowProgress((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeProgressPanelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeHeroArtErrorUrl((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeHeroBackgroundBlur((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeArtWorkVisible((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeTitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeSubTitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeHeroArtUrl((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeIsFavourite((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangePlaybackTypeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeTitleMaxLines((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeTrackFavouriteVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Unpacks the mapped views into HeroBindingBase. 20 is the number of observable field ids that
     * onFieldChange handles.
     */
    private NowPlaying1HeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20, (AIMCheckBox) bindings[2], (AIMImageButton) bindings[3],
                (ImageButton) bindings[8], (ImageView) bindings[4], (ImageView) bindings[1],
                (AIMAspectRatioFrameLayout) bindings[0], (LinearLayout) bindings[10],
                (AIMHorizontalProgressPanel) bindings[9], (AimTextView) bindings[5], (AimTextView) bindings[7],
                (AimTextView) bindings[6]);
        // Clears the tags left on the bound views from layout mapping.
        ckBoxLike.setTag(null);
        imgBtOptions.setTag(null);
        imgBtnMoreInfo.setTag(null);
        imgVwArt.setTag(null);
        imgVwHeroBackground.setTag(null);
        lytHeader.setTag(null);
        progPanelHero.setTag(null);
        txtVwPlaybackType.setTag(null);
        txtVwSubTitle.setTag(null);
        txtVwTitle.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // The source ids given here must match the cases in _internalCallbackOnClick: 3 is more
        // info, 1 is favourite and 2 is more options.
        moreInfoClickListener = new ClickHandler(this, 3);
        favouriteClickListener = new ClickHandler(this, 1);
        moreOptionsClickListener = new ClickHandler(this, 2);
        // Schedules the first full rebind, which replaces the initial -1 flags with 0x200000.
        invalidateAll();
    }

}
