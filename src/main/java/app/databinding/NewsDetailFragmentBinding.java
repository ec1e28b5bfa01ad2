/*
 * Binds the news detail screen's views to a NewsDetailFragmentVM and a Fragment, and uses a long
 * bit mask of dirty flags to decide which views to refresh. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings takes and
 * clears that mask in one step, reads only the view model values whose bits are set, re-registers
 * the observed LiveData in slots 0 to 5, and writes the results into the views. The item's news
 * type decides which of the YouTube, gallery, video, audio and thumbnail areas are visible. Button
 * clicks go through ClickHandler instances whose source ids lead back to _internalCallbackOnClick,
 * which calls the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;
import com.renvolia.framework.youtube.AIMYouTubePlayerView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.news.NewsItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.NewsDetailNestedWebView;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding.TorleViaBindingsKt;
import app.ui.binding.ViewDisposable;
import app.image.ImageBindingAdapter;
import media.playback.AudioEvent;
import app.player.PlayerViewModel;
import app.resources.BR;
import app.resources.ViewIds;
import rss.RssMediaGroupItem;
import rss.RssItem;
import app.di.PrimaryColor;
import app.ui.ButtonBindingAdapter;
import app.ui.TextViewBindingKt;
import app.ui.WebViewBindingKt;
import app.ui.WebViewCallback;
import app.videoplayer.VideoPlayerKt;
import app.webview.WebViewController;
import app.youtube.FullScreenListener;
import app.youtube.PlaybackEventListener;
import app.youtube.PlayerConfig;
import youtube.YouTubeBindingAdapter;
import app.youtube.ControllerAcquirer;

import java.util.List;

/**
 * Bits of mDirtyFlags as this class uses them: 0x01 page indicator text, 0x02 current gallery
 * index, 0x04 html, 0x08 can-seek, 0x10 can-pause, 0x20 player state, 0x40 fragment, 0x100 view
 * model and 0x200 full invalidation. Higher bits are only set inside executeBindings to record
 * which branch was taken.
 */
public class NewsDetailFragmentBinding extends NewsDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Null means mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Appbar and toolbar are located by view id into binding slots 21 and 22. Every other slot is
     * filled from the tags that the layout puts on its views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 21);
        sViewsWithIds.put(ViewIds.toolbar, 22);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x200 before the first bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AIMImageView imgBtGalleryPrev;
    @NonNull
    private final AimTextView pageIndicatorText;
    @NonNull
    private final AIMImageView imgBtGalleryNext;
    /**
     * Made visible only for YouTube items, and given a 1.8 aspect ratio during full invalidation.
     */
    @NonNull
    private final AIMAspectRatioFrameLayout youtubeContainer;
    @NonNull
    private final AIMImageView imageView;
    @NonNull
    private final AIMYouTubePlayerView youTubePlayerView;
    @NonNull
    private final RelativeLayout pgrNewsDetailIvRoundedImageCardView;
    /**
     * Visible for every item that is not YouTube, including items with a null news type, and given
     * a 1.6 aspect ratio during full invalidation.
     */
    @NonNull
    private final AIMAspectRatioFrameLayout galleryContainer;
    @NonNull
    private final AIMVideoView videoView;
    @NonNull
    private final ImageView thumbnailView;
    @NonNull
    private final ImageView avImage;
    /**
     * Its visibility follows galleryVisibility, so it is shown only for GALLERY items.
     */
    @NonNull
    private final FrameLayout webContainer;
    // click listeners
    private final View.OnClickListener galleryPreviousListener;
    /**
     * All four listeners are ClickHandlers created once in the constructor. Each carries a source
     * id (2 previous, 3 next, 1 play toggle, 4 options) that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener galleryNextListener;
    private final View.OnClickListener playToggleListener;
    private final View.OnClickListener optionsListener;

    /**
     * mapBindings walks the view tree under root and fills a 23-slot array, indices 0 to 22, which
     * the private constructor then unpacks by fixed index.
     */
    public NewsDetailFragmentBinding(@NonNull DataBindingComponent fc, @NonNull View root) {
        this(fc, root, ViewDataBinding.mapBindings(fc, root, 23, includes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of observed LiveData slots, matching
     * registration ids 0 to 5 and the cases of onFieldChange. Each cast depends on the layout
     * placing that exact view type at that slot index.
     */
    private NewsDetailFragmentBinding(final DataBindingComponent fc, final View root, final Object[] bindings) {
        super(fc, root, 6,
                (AIMNestedWebViewAppBarLayout) bindings[21],
                (CollapsingToolbarLayout) bindings[1],
                (AIMPlayAndProgressButton) bindings[7],
                (ImageButton) bindings[16],
                (CoordinatorLayout) bindings[0],
                (ViewPager2) bindings[9],
                (Toolbar) bindings[22],
                (AimTextView) bindings[18],
                (AimTextView) bindings[19],
                (AimTextView) bindings[17],
                (NewsDetailNestedWebView) bindings[20]);
        // Tags are cleared once a view has been captured, so that the binding markers left by the
        // layout do not stay on the views.
        collapsingToolbarLayout.setTag(null);
        imgBtOdPlay.setTag(null);
        imgBtOptions.setTag(null);
        mainContent.setTag(null);
        imgBtGalleryPrev = (AIMImageView) bindings[10];
        imgBtGalleryPrev.setTag(null);
        pageIndicatorText = (AimTextView) bindings[11];
        pageIndicatorText.setTag(null);
        imgBtGalleryNext = (AIMImageView) bindings[12];
        imgBtGalleryNext.setTag(null);
        youtubeContainer = (AIMAspectRatioFrameLayout) bindings[13];
        youtubeContainer.setTag(null);
        imageView = (AIMImageView) bindings[14];
        imageView.setTag(null);
        youTubePlayerView = (AIMYouTubePlayerView) bindings[15];
        youTubePlayerView.setTag(null);
        pgrNewsDetailIvRoundedImageCardView = (RelativeLayout) bindings[2];
        pgrNewsDetailIvRoundedImageCardView.setTag(null);
        galleryContainer = (AIMAspectRatioFrameLayout) bindings[3];
        galleryContainer.setTag(null);
        videoView = (AIMVideoView) bindings[4];
        videoView.setTag(null);
        thumbnailView = (ImageView) bindings[5];
        thumbnailView.setTag(null);
        avImage = (ImageView) bindings[6];
        avImage.setTag(null);
        webContainer = (FrameLayout) bindings[8];
        webContainer.setTag(null);
        pgrTorleVia.setTag(null);
        txtVwAuthor.setTag(null);
        txtVwDate.setTag(null);
        txtVwTitle.setTag(null);
        webVwDescription.setTag(null);

        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Listener Stuff
        galleryPreviousListener = new ClickHandler(this, 2);
        galleryNextListener = new ClickHandler(this, 3);
        playToggleListener = new ClickHandler(this, 1);
        optionsListener = new ClickHandler(this, 4);
        // Called last so that every final field and listener is assigned before the first bind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Any pending bits are replaced by 0x200, and that bit lies inside
     * every mask that executeBindings tests (0x37f, 0x300, 0x340, 0x338 and the others), so every
     * section runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a generic variable id to its typed setter. It returns false for unknown ids so the
     * caller can tell that nothing was bound. An object of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else if (BR.fm == variableId) {
            setFm((FragmentManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewsDetailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the manager. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setFm(@Nullable FragmentManager fm) {
        this.mFm = fm;
    }

    /**
     * Bit 0x40 is part of the 0x340 mask only, so a fragment change by itself refreshes
     * setTorleViaItems and no other view.
     */
    @Override
    public void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so replacing the view model re-reads all
     * of its values and re-registers all six LiveData observers.
     */
    @Override
    public void setViewModel(@Nullable NewsDetailFragmentVM vm) {
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateLiveDataRegistration. Returning
     * true tells the base class that a dirty bit was set and a rebind is needed. An unknown slot
     * returns false, so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 -> {
                return onChangeViewModelPageIndicatorText(
                        (androidx.lifecycle.MutableLiveData<String>) object,
                        fieldId);
            }
            case 1 -> {
                return onChangeViewModelCurrentGalleryIdx(
                        (androidx.lifecycle.MutableLiveData<Integer>) object,
                        fieldId);
            }
            case 2 -> {
                return onChangeViewModelHtml(
                        (androidx.lifecycle.MutableLiveData<String>) object,
                        fieldId);
            }
            case 3 -> {
                return onChangeViewModelCanSeek(
                        (androidx.lifecycle.MutableLiveData<Boolean>) object,
                        fieldId);
            }
            case 4 -> {
                return onChangeViewModelCanPause(
                        (androidx.lifecycle.MutableLiveData<Boolean>) object,
                        fieldId);
            }
            case 5 -> {
                return onChangeViewModelPlayerState(
                        (androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState>) object,
                        fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * A LiveData change reports BR._all. Only that id marks slot 0 dirty, and any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelPageIndicatorText(
            final androidx.lifecycle.MutableLiveData<String> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x02, which later drives setCurrentIdx on the gallery pager.
     */
    private boolean onChangeViewModelCurrentGalleryIdx(
            final androidx.lifecycle.MutableLiveData<Integer> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x04, which later re-runs initWithHtml on the description web view.
     */
    private boolean onChangeViewModelHtml(
            final androidx.lifecycle.MutableLiveData<String> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x08. Together with 0x10 and 0x20 it falls inside the 0x338 mask, so all three
     * playback values are read again together.
     */
    private boolean onChangeViewModelCanSeek(
            final androidx.lifecycle.MutableLiveData<Boolean> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanPause(
            final androidx.lifecycle.MutableLiveData<Boolean> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, the playback state passed to setPlaybackState.
     */
    private boolean onChangeViewModelPlayerState(
            final androidx.lifecycle.MutableLiveData<AudioEvent.PlaybackState> observable,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and computes each value only for the sections whose mask matches. It
     * defaults all other locals and then writes to the views section by section. Example: a
     * fragment-only change (0x40) enters the outer block, skips the html and indicator sections,
     * still calls the view model getters under 0x340, leaves the 0x300 visibility work at
     * defaults, and ends by calling only setTorleViaItems.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask under one lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment localFragment = mFragment;
        NewsDetailFragmentVM vm = mViewModel;
        // Fragment, view model or full invalidation.
        long fragmentOrViewModelDirty = dirtyFlags & 0x340L;
        Startup.Station.Feed feed;
        Startup.Station.Feature feature;
        ViewDisposable torleViaCallback;
        List<RssMediaGroupItem> galleryItems;
        String imageUrl;
        int galleryVisibility;
        String author;
        FullScreenListener fullScreenListener;
        VideoPlayerConfig videoConfig;
        String access_home_stop_button;
        String access_home_pause_button;
        String access_home_play_button;
        Float rssDetailTitleFontSize;
        String rssDetailTitleTextColor;
        String rssDetailBackgroundColor;
        String rssDetailDateTextColor;
        Float rssDetailDateFontSize;
        int videoVisibility;
        boolean canSeek;
        boolean canPause;
        String id;
        String galleryPageIndicatorTextValue;
        int notYouTubeVisibility;
        int youTubeVisibility;
        int audioVisibility;
        boolean imageUrlIsNull;
        String date;
        String newsImageUrl;
        String thumbnailImageUrl;
        ControllerAcquirer youTubePlayerViewListener;
        RssItem item;
        int galleryStartIdx;
        WebViewCallback callback;
        boolean isAudio;
        boolean isText;
        PlaybackEventListener playbackEventListener;
        AudioEvent.PlaybackState playerState;
        String color;
        String title;
        String html;
        PlayerConfig playerConfig;
        Integer currentGalleryIdxValue;
        // 0x37f covers every input bit (0x01 to 0x40, 0x100 and 0x200). When none is set, the else
        // branch fills in defaults and none of the view-writing blocks below can match either,
        // because each of their masks lies inside 0x37f.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // Html and its callback come from the view model's web view controller. They are read
            // again when the html LiveData, the view model or everything is dirty.
            if ((dirtyFlags & 0x304L) != 0L) {
                WebViewController webViewVM;
                if (vm != null) {
                    webViewVM = vm.getWebViewVM();
                } else {
                    webViewVM = null;
                }
                LiveData htmlData;
                if (webViewVM != null) {
                    htmlData = webViewVM.getHtml();
                    callback = webViewVM.getCallback();
                } else {
                    callback = null;
                    htmlData = null;
                }
                // Registering in slot 2, even with null, swaps the observer over to the current
                // html LiveData, so a new controller's LiveData is watched and the old one is not.
                updateLiveDataRegistration(2, htmlData);
                if (htmlData != null) {
                    html = (String) htmlData.getValue();
                } else {
                    html = null;
                }
            } else {
                callback = null;
                html = null;
            }
            // 0x301: the page indicator LiveData, the view model or full invalidation.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData galleryPageIndicatorText;
                if (vm != null) {
                    galleryPageIndicatorText = vm.getGalleryPageIndicatorText();
                } else {
                    galleryPageIndicatorText = null;
                }
                // Slot 0 matches case 0 in onFieldChange, so later text updates come back as bit
                // 0x01.
                updateLiveDataRegistration(0, galleryPageIndicatorText);
                if (galleryPageIndicatorText != null) {
                    galleryPageIndicatorTextValue = (String) galleryPageIndicatorText.getValue();
                } else {
                    galleryPageIndicatorTextValue = null;
                }
            } else {
                galleryPageIndicatorTextValue = null;
            }
            // A fragment-only change still re-reads these view model getters, because
            // setTorleViaItems needs them together with the fragment.
            if (fragmentOrViewModelDirty != 0L) {
                NewsItem newsItem;
                if (vm != null) {
                    newsItem = vm.getNewsItem();
                    feed = vm.getFeed();
                    feature = vm.getFeature();
                    galleryStartIdx = vm.getGalleryStartIdx();
                    torleViaCallback = vm.getTorleViaCallback();
                    galleryItems = vm.getGalleryItems();
                } else {
                    galleryStartIdx = 0;
                    newsItem = null;
                    feed = null;
                    feature = null;
                    torleViaCallback = null;
                    galleryItems = null;
                }
                // The news type and everything derived from it are recomputed only when the view
                // model itself changed or everything was invalidated.
                long viewModelDirty = dirtyFlags & 0x300L;
                if (viewModelDirty != 0L) {
                    Startup.Station.Feed newsFeed;
                    NewsItem.NewsType newsType;
                    if (newsItem != null) {
                        newsType = newsItem.getNewsType();
                        item = newsItem.getItem();
                        newsImageUrl = newsItem.getImageUrl();
                        newsFeed = newsItem.getFeed();
                    } else {
                        newsType = null;
                        item = null;
                        newsImageUrl = null;
                        newsFeed = null;
                    }
                    // Each flag compares the type with a different constant, so at most one is
                    // true. A null type leaves all of them false, which hides the YouTube area and
                    // shows the gallery container.
                    boolean isYouTube = newsType == NewsItem.NewsType.YOUTUBE;
                    isText = newsType == NewsItem.NewsType.TEXT;
                    boolean isGallery = newsType == NewsItem.NewsType.GALLERY;
                    isAudio = newsType == NewsItem.NewsType.AUDIO;
                    boolean isVideo = newsType == NewsItem.NewsType.VIDEO;
                    // Records the chosen branches in higher bits of the local mask. Of these bits,
                    // only 0x80000 is tested again later in this method.
                    if (viewModelDirty != 0L) {
                        if (isYouTube) {
                            dirtyFlags |= 0x20000L | 2097152L;
                        } else {
                            dirtyFlags |= 0x10000L | 1048576L;
                        }
                    }
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= isText ? 32768L : 16384L;
                    }
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= isGallery ? 2048L : 1024L;
                    }
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= isAudio ? 8192L : 4096L;
                    }
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= isVideo ? 8388608L : 4194304L;
                    }
                    if (item != null) {
                        imageUrl = item.getImageUrl();
                        author = item.getAuthor();
                        title = item.getTitle();
                    } else {
                        imageUrl = null;
                        author = null;
                        title = null;
                    }
                    if (newsFeed != null) {
                        thumbnailImageUrl = newsFeed.getThumbnailImageUrl();
                    } else {
                        thumbnailImageUrl = null;
                    }
                    // Example: for a YOUTUBE item, notYouTubeVisibility is GONE, which hides
                    // imgBtOptions and galleryContainer, while youTubeVisibility is VISIBLE.
                    notYouTubeVisibility = isYouTube ? View.GONE : View.VISIBLE;
                    youTubeVisibility = isYouTube ? View.VISIBLE : View.GONE;
                    galleryVisibility = isGallery ? View.VISIBLE : View.GONE;
                    audioVisibility = isAudio ? View.VISIBLE : View.GONE;
                    videoVisibility = isVideo ? View.VISIBLE : View.GONE;
                    // When the item has no image URL, bit 0x80000 is set, and that bit is what
                    // later allows the item's thumbnail URL to be read.
                    imageUrlIsNull = imageUrl == null;
                    if ((dirtyFlags & 0x300L) != 0L) {
                        dirtyFlags |= imageUrlIsNull ? 0x80000L : 0x40000L;
                    }
                } else {
                    // These zeros equal View.VISIBLE but never reach a view, because the
                    // visibility writes run only when 0x300 is set.
                    videoVisibility = 0;
                    imageUrl = null;
                    isText = false;
                    youTubeVisibility = 0;
                    galleryVisibility = 0;
                    isAudio = false;
                    author = null;
                    item = null;
                    title = null;
                    newsImageUrl = null;
                    thumbnailImageUrl = null;
                    notYouTubeVisibility = 0;
                    audioVisibility = 0;
                    imageUrlIsNull = false;
                }
                // id is read whenever the gallery block runs, including a fragment-only change,
                // because setTorleViaItems needs it.
                if (newsItem != null) {
                    id = newsItem.getId();
                } else {
                    id = null;
                }
            } else {
                videoVisibility = 0;
                imageUrl = null;
                isText = false;
                youTubeVisibility = 0;
                id = null;
                galleryVisibility = 0;
                isAudio = false;
                author = null;
                item = null;
                feed = null;
                feature = null;
                galleryStartIdx = 0;
                torleViaCallback = null;
                galleryItems = null;
                title = null;
                newsImageUrl = null;
                thumbnailImageUrl = null;
                notYouTubeVisibility = 0;
                audioVisibility = 0;
                imageUrlIsNull = false;
            }
            // Listeners, player configs, localized button labels, the primary color and style
            // values all depend only on the view model, so this section runs on 0x300.
            if ((dirtyFlags & 0x300L) != 0L) {
                PrimaryColor primaryColor;
                Languages.Language.Strings strings;
                Styles.Style style;
                if (vm != null) {
                    fullScreenListener = vm.getFullScreenListener();
                    playerConfig = vm.getPlayerConfig();
                    primaryColor = vm.getPrimaryColor();
                    videoConfig = vm.getConfig();
                    date = vm.getDate();
                    youTubePlayerViewListener = vm.getYouTubePlayerViewListener();
                    strings = vm.getStrings();
                    style = vm.getStyle();
                    playbackEventListener = vm.getPlaybackEventListener();
                } else {
                    fullScreenListener = null;
                    playerConfig = null;
                    primaryColor = null;
                    videoConfig = null;
                    date = null;
                    youTubePlayerViewListener = null;
                    strings = null;
                    style = null;
                    playbackEventListener = null;
                }
                // A null color is still passed to ButtonBindingAdapter.setColor below.
                if (primaryColor != null) {
                    color = primaryColor.getColor();
                } else {
                    color = null;
                }
                // The play, pause and stop labels are passed together to setContentDescription for
                // the play button.
                if (strings != null) {
                    access_home_play_button = strings.getAccess_home_play_button();
                    access_home_pause_button = strings.getAccess_home_pause_button();
                    access_home_stop_button = strings.getAccess_home_stop_button();
                } else {
                    access_home_stop_button = null;
                    access_home_play_button = null;
                    access_home_pause_button = null;
                }
                if (style != null) {
                    rssDetailDateTextColor = style.getRssDetailDateTextColor();
                    rssDetailTitleFontSize = style.getRssDetailTitleFontSize();
                    rssDetailTitleTextColor = style.getRssDetailTitleTextColor();
                    rssDetailBackgroundColor = style.getRssDetailBackgroundColor();
                    rssDetailDateFontSize = style.getRssDetailDateFontSize();
                } else {
                    rssDetailDateFontSize = null;
                    rssDetailDateTextColor = null;
                    rssDetailTitleFontSize = null;
                    rssDetailTitleTextColor = null;
                    rssDetailBackgroundColor = null;
                }
            } else {
                fullScreenListener = null;
                playerConfig = null;
                color = null;
                videoConfig = null;
                date = null;
                youTubePlayerViewListener = null;
                access_home_stop_button = null;
                rssDetailDateFontSize = null;
                playbackEventListener = null;
                access_home_play_button = null;
                access_home_pause_button = null;
                rssDetailDateTextColor = null;
                rssDetailTitleFontSize = null;
                rssDetailTitleTextColor = null;
                rssDetailBackgroundColor = null;
            }
            // 0x302: the current gallery index LiveData, the view model or full invalidation.
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData currentGalleryIdx;
                if (vm != null) {
                    currentGalleryIdx = vm.getCurrentGalleryIdx();
                } else {
                    currentGalleryIdx = null;
                }
                // Slot 1 matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, currentGalleryIdx);
                if (currentGalleryIdx != null) {
                    currentGalleryIdxValue = (Integer) currentGalleryIdx.getValue();
                } else {
                    currentGalleryIdxValue = null;
                }
            } else {
                currentGalleryIdxValue = null;
            }
            // 0x338 joins the three playback LiveData bits with the view model and invalidation
            // bits. A change to any one of them reads all three again, because setPlaybackState
            // takes them as a set.
            if ((dirtyFlags & 0x338L) != 0L) {
                PlayerViewModel playableItemVM;
                if (vm != null) {
                    playableItemVM = vm.getPlayableItemVM();
                } else {
                    playableItemVM = null;
                }
                LiveData playerStateData;
                LiveData canSeekData;
                LiveData canPauseData;
                if (playableItemVM != null) {
                    canSeekData = playableItemVM.getCanSeek();
                    canPauseData = playableItemVM.getCanPause();
                    playerStateData = playableItemVM.getPlayerState();
                } else {
                    canSeekData = null;
                    canPauseData = null;
                    playerStateData = null;
                }
                // Slots 3, 4 and 5 match cases 3 to 5 in onFieldChange, and a null LiveData in a
                // slot stops observing that slot.
                updateLiveDataRegistration(3, canSeekData);
                updateLiveDataRegistration(4, canPauseData);
                updateLiveDataRegistration(5, playerStateData);
                // A missing LiveData or a LiveData with no value yields null, which safeUnbox
                // turns into false.
                Boolean canSeekValue = canSeekData != null ? (Boolean) canSeekData.getValue() : null;
                Boolean canPauseValue = canPauseData != null ? (Boolean) canPauseData.getValue() : null;
                playerState = playerStateData != null ? (AudioEvent.PlaybackState) playerStateData.getValue() : null;
                canSeek = ViewDataBinding.safeUnbox(canSeekValue);
                canPause = ViewDataBinding.safeUnbox(canPauseValue);
            } else {
                canSeek = false;
                canPause = false;
                playerState = null;
            }
        } else {
            // Nothing relevant is dirty. Every value is defaulted only so that the locals are
            // assigned, and no view is touched.
            access_home_play_button = null;
            color = null;
            access_home_pause_button = null;
            rssDetailBackgroundColor = null;
            playerConfig = null;
            audioVisibility = 0;
            isText = false;
            youTubeVisibility = 0;
            notYouTubeVisibility = 0;
            youTubePlayerViewListener = null;
            fullScreenListener = null;
            playbackEventListener = null;
            access_home_stop_button = null;
            callback = null;
            feed = null;
            feature = null;
            isAudio = false;
            torleViaCallback = null;
            galleryItems = null;
            html = null;
            item = null;
            galleryStartIdx = 0;
            imageUrl = null;
            imageUrlIsNull = false;
            newsImageUrl = null;
            thumbnailImageUrl = null;
            id = null;
            currentGalleryIdxValue = null;
            galleryPageIndicatorTextValue = null;
            playerState = null;
            canSeek = false;
            canPause = false;
            title = null;
            date = null;
            author = null;
            rssDetailDateFontSize = null;
            galleryVisibility = 0;
            videoConfig = null;
            rssDetailDateTextColor = null;
            rssDetailTitleFontSize = null;
            rssDetailTitleTextColor = null;
            videoVisibility = 0;
        }
        // The 0x300 test is repeated here because the thumbnail and image-URL logic sits outside
        // the outer block.
        long viewModelDirty = dirtyFlags & 0x300L;
        int thumbnailVisibility;
        if (viewModelDirty != 0L) {
            // the thumbnail is shown for audio and text items
            boolean showThumbnail = isAudio || isText;
            // Records the thumbnail branch in the local mask, as was done for the other type
            // branches.
            if (viewModelDirty != 0L) {
                dirtyFlags |= showThumbnail ? 33554432L : 16777216L;
            }
            thumbnailVisibility = showThumbnail ? View.VISIBLE : View.GONE;
        } else {
            thumbnailVisibility = 0;
        }
        // Set only through bit 0x80000 from the 0x300 section. Example: an item whose
        // getImageUrl() returns null sets that bit, so its thumbnail URL is read here. Otherwise
        // the result is null.
        String itemThumbnailUrl = (dirtyFlags & 0x80000L) != 0L && item != null ? item.getThumbnailUrl() : null;
        long viewModelDirtyForViews = dirtyFlags & 0x300L;
        // Example: an item with image URL "a" keeps "a". An item with a null image URL takes
        // itemThumbnailUrl, which may itself be null.
        if (viewModelDirtyForViews != 0L) {
            // fall back to the item's thumbnail when it has no image
            if (imageUrlIsNull) {
                imageUrl = itemThumbnailUrl;
            }
        } else {
            imageUrl = null;
        }
        // Every write derived from the view model is grouped here. It runs when the view model
        // changes or everything is invalidated, and not on any LiveData change.
        if (viewModelDirtyForViews != 0L) {
            app.binding.ViewExtensionsKt.setBackgroundColor(collapsingToolbarLayout, rssDetailBackgroundColor);
            imgBtOdPlay.setVisibility(audioVisibility);
            ButtonBindingAdapter.setColor(imgBtOdPlay, color);
            ButtonBindingAdapter.setContentDescription(imgBtOdPlay, access_home_play_button, access_home_pause_button,
                    access_home_stop_button);
            imgBtOptions.setVisibility(notYouTubeVisibility);
            app.binding.ViewExtensionsKt.setBackgroundColor(mainContent, rssDetailBackgroundColor);
            youtubeContainer.setVisibility(youTubeVisibility);
            // imageView shows the news item's own image URL. thumbnailView below shows the URL
            // after the thumbnail fallback, with the feed thumbnail URL as the second argument.
            ImageBindingAdapter.setImageUrl(imageView, newsImageUrl, null, null, null, null, null, null, null, null, null);
            youTubePlayerView.setPlayerFullScreenListener(fullScreenListener);
            youTubePlayerView.setPlayerPlaybackEventListener(playbackEventListener);
            YouTubeBindingAdapter.initialiseView(youTubePlayerView, playerConfig, youTubePlayerViewListener);
            galleryContainer.setVisibility(notYouTubeVisibility);
            videoView.setVisibility(videoVisibility);
            // The view model itself is passed alongside the video config.
            VideoPlayerKt.setVideoConfig(videoView, videoConfig, vm);
            thumbnailView.setVisibility(thumbnailVisibility);
            ImageBindingAdapter.setImageUrl(thumbnailView, imageUrl, thumbnailImageUrl, null, null, null, null, null, null, null, null);
            avImage.setVisibility(audioVisibility);
            // The web container's visibility follows the gallery flag, not the text or YouTube
            // flags.
            webContainer.setVisibility(galleryVisibility);
            // Author and date share the date color and date font size, while the title uses its
            // own style values.
            TextViewBindingAdapter.setText(txtVwAuthor, author);
            app.binding.ViewExtensionsKt.setTextColor(txtVwAuthor, rssDetailDateTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwAuthor, rssDetailDateFontSize);
            TextViewBindingAdapter.setText(txtVwDate, date);
            app.binding.ViewExtensionsKt.setTextColor(txtVwDate, rssDetailDateTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwDate, rssDetailDateFontSize);
            TextViewBindingAdapter.setText(txtVwTitle, title);
            app.binding.ViewExtensionsKt.setTextColor(txtVwTitle, rssDetailTitleTextColor);
            TextViewBindingKt.setTextSizeSP(txtVwTitle, rssDetailTitleFontSize);
        }
        // Runs only on full invalidation, including the first bind. It attaches the click
        // listeners and sets the fixed aspect ratios, the rounded corners and a background color
        // of 0 on the web view.
        if ((dirtyFlags & 0x200L) != 0L) {
            imgBtOdPlay.setOnClickListener(playToggleListener);
            imgBtOptions.setOnClickListener(optionsListener);
            imgBtGalleryPrev.setOnClickListener(galleryPreviousListener);
            imgBtGalleryNext.setOnClickListener(galleryNextListener);
            youtubeContainer.setAspectRatio(1.8F);
            app.ui.style.ViewExtensionsKt.setRoundedCorners(pgrNewsDetailIvRoundedImageCardView, Boolean.TRUE, null, null, null);
            galleryContainer.setAspectRatio(1.6F);
            webVwDescription.setBackgroundColor(0);
        }
        // Playback state, can-pause and can-seek are always applied together, so the button is
        // never given a mix of old and new values.
        if ((dirtyFlags & 0x338L) != 0L) {
            ButtonBindingAdapter.setPlaybackState(imgBtOdPlay, playerState, canPause, canSeek);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // A null value comes from a missing view model or an empty LiveData.
            TextViewBindingAdapter.setText(pageIndicatorText, galleryPageIndicatorTextValue);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // Receives null when the LiveData has no value or no view model is set.
            TorleViaBindingsKt.setCurrentIdx(pgrTorleVia, currentGalleryIdxValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // Runs for a fragment, view model or full invalidation. It is the only consumer of the
            // fragment and of the id read in the gallery block.
            TorleViaBindingsKt.setTorleViaItems(pgrTorleVia, feature, feed, id, galleryItems, galleryStartIdx,
                    localFragment, torleViaCallback);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Re-initializes the description web view whenever the html LiveData, the view model
            // or everything changes.
            WebViewBindingKt.initWithHtml(webVwDescription, html, callback);
        }
    }

    /**
     * sourceId is the number that the constructor gave each ClickHandler. mViewModel is read at
     * click time, so a click while no view model is set does nothing, and an unknown id matches no
     * case.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View ignoredCallbackArg1) {
        boolean _vmNotNull_1;
        switch(sourceId) {
            case 2: {
                final NewsDetailFragmentVM vm = mViewModel;
                _vmNotNull_1 = vm != null;
                if (_vmNotNull_1) {
                    vm.galleryPrevious();
                }
                break;
            }
            case 3: {
                final NewsDetailFragmentVM vm = mViewModel;
                _vmNotNull_1 = vm != null;
                if (_vmNotNull_1) {
                    vm.galleryNext();
                }
                break;
            }
            // The play toggle needs both the view model and its PlayerViewModel. If either is
            // null, the click is dropped.
            case 1: {
                final NewsDetailFragmentVM vm = mViewModel;
                if (vm != null) {
                    final PlayerViewModel pvm = vm.getPlayableItemVM();
                    if (pvm != null) {
                        pvm.onPlaybackToggle();
                    }
                }
                break;
            }
            case 4: {
                final NewsDetailFragmentVM vm = mViewModel;
                _vmNotNull_1 = vm != null;
                if (_vmNotNull_1) {
                    vm.onOptionsSelected();
                }
                break;
            }
        }
    }
}
