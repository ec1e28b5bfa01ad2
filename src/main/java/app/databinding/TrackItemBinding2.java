/*
 * Binds one track list row to a TrackItemVM. It fills views from the track, style and strings, and
 * keeps the favourite, now-playing, progress and player-state views in step with LiveData. The
 * constructor resolves twelve views, gives nine of them to the superclass, creates three
 * ClickHandler listeners and calls invalidateAll. Each change sets a bit in mDirtyFlags: 0x1, 0x2,
 * 0x4, 0x8 and 0x10 for the five observed LiveData, 0x20 for a new view model and 0x40 for a full
 * refresh. executeBindings takes and clears those bits, recomputes only the values whose masks
 * match, re-registers the LiveData observers and writes the results into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.tracks.TrackType;
import com.renvolia.templateapp.view.view.TrackPreviewView;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

/**
 * The superclass supplies the viewModel field and the imgBtLike, imgVwArt, listDivider,
 * lytBtOptionsWrapper and four text-view fields; ClickCallback is the route by which the
 * ClickHandler listeners report clicks.
 */
public class TrackItemBinding2 extends TrackItemViewThemeOneBinding implements ClickHandler.ClickCallback {

	/**
	 * Null because the layout brings in no included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps ViewIds.imgBtOptions to bindings index 11, so mapBindings also finds that view by its
	 * id even though no value is bound to it here.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.imgBtOptions, 11);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	/**
	 * Bindings index 1; it is given rounded corners once, on the full-refresh pass.
	 */
	@NonNull
	private final FrameLayout frameLayout;
	/**
	 * Bindings index 3; it receives play clicks, the playback state, the progress, the strings and
	 * the progress colour.
	 */
	@NonNull
	private final TrackPreviewView previewView;
	// click listeners
	@Nullable
	private final android.view.View.OnClickListener playClickListener;
	@Nullable
	private final android.view.View.OnClickListener likeClickListener;
	@Nullable
	private final android.view.View.OnClickListener optionsClickListener;
	// observable field indexes
	private static final int INDEX_VMFAVOURITE = 0;
	/**
	 * Index n owns dirty bit 1 << n; for example, now-playing at 1 sets 0x2 and player state at 4
	 * sets 0x10. Indexes 0 and 2 both watch the favourite LiveData, one for the content
	 * description and one for the icon.
	 */
	private static final int INDEX_VMNOWPLAYING = 1;
	private static final int INDEX_VMFAVOURITEALT = 2;
	private static final int INDEX_VMPROGRESS = 3;
	private static final int INDEX_VMPLAYERSTATE = 4;

	/**
	 * Starts at -1L with all bits set, so hasPendingBindings is true from construction; after that
	 * it is read and written only inside synchronized (this).
	 */
	private long mDirtyFlags = -1L;

	public TrackItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 is the size of the bindings array, covering indexes 0 to 11.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private TrackItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 5 is the count of observed local fields, matching INDEX_VMFAVOURITE through
		// INDEX_VMPLAYERSTATE; the views after it are bindings 4, 11, 2, 10, 9, 5, 7, 8 and 6, in
		// the order the superclass constructor takes them.
		super(bindingComponent, root, 5
				, (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
				, (android.widget.ImageButton) bindings[11]
				, (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
				, (android.widget.FrameLayout) bindings[10]
				, (android.widget.RelativeLayout) bindings[9]
				, (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
				, (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
				, (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
				, (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
		);
		this.imgBtLike.setTag(null);
		this.imgVwArt.setTag(null);
		this.listDivider.setTag(null);
		this.lytBtOptionsWrapper.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.frameLayout = (FrameLayout) bindings[1];
		this.frameLayout.setTag(null);
		this.previewView = (TrackPreviewView) bindings[3];
		this.previewView.setTag(null);
		this.txtVwNowPlaying.setTag(null);
		this.txtVwSubTitle.setTag(null);
		this.txtVwTime.setTag(null);
		this.txtVwTitle.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// The numbers 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on:
		// play, like and options.
		playClickListener = new ClickHandler(this, 1);
		likeClickListener = new ClickHandler(this, 2);
		optionsClickListener = new ClickHandler(this, 3);

		// Sets only 0x40, which every mask in executeBindings includes, so the first pass computes
		// every value and wires the listeners.
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		// viewModel is read at click time, so listeners wired once still act on a view model
		// swapped in later. With no view model, or an id other than 1 to 3, the click does
		// nothing.
		switch (sourceId) {
			case 1: {
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = this.viewModel;


				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.onPlaybackToggle();
				}
				break;
			}
			case 2: {
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = this.viewModel;


				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.toggleFavourite();
				}
				break;
			}
			case 3: {
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel = this.viewModel;


				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.onMoreOptionSelected();
				}
				break;
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Any set bit, including the initial -1L, means executeBindings still has work to do.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only BR.viewModel is accepted; any other id returns false and leaves the binding
		// unchanged. A variable of the wrong type fails the cast with ClassCastException.
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM viewModel) {
		// The field is assigned before bit 0x20 is set, so the next pass reads the new model. 0x20
		// sits in every LiveData mask, so each observer is re-pointed at the new model's LiveData.
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, dropping other pending bits; that is enough because 0x40
			// alone triggers every branch of executeBindings.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the index given to updateLiveDataRegistration; returning true asks for a
		// rebind, and an unknown index returns false.
		switch (localFieldId) {
			case INDEX_VMFAVOURITE:
				return onChangeVmFavourite((androidx.lifecycle.MutableLiveData) object, fieldId);
			case INDEX_VMNOWPLAYING:
				return onChangeVmNowPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
			case INDEX_VMFAVOURITEALT:
				return onChangeVmFavouriteAlt((androidx.lifecycle.MutableLiveData) object, fieldId);
			case INDEX_VMPROGRESS:
				return onChangeVmProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
			case INDEX_VMPLAYERSTATE:
				return onChangeVmPlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}


	private boolean onChangeVmFavourite(androidx.lifecycle.MutableLiveData<Boolean> element, int fieldId) {
		// Only a whole-value change, BR._all, marks a bit; other field ids return false and cause
		// no rebind, and the same rule holds in the four handlers below.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmFavouriteAlt(androidx.lifecycle.MutableLiveData<Boolean> element, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmNowPlaying(androidx.lifecycle.MutableLiveData<Boolean> element, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmPlayerState(androidx.lifecycle.MutableLiveData<media.playback.AudioEvent.PlaybackState> element, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<Integer> element, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
		// bits for another pass rather than being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		TrackItemVM vm = viewModel;
		boolean isFavourite;
		int progress;
		media.playback.AudioEvent.PlaybackState playerState;
		int nowPlayingVisibility;
		String trackArtErrorUrl;
		Integer trackArtErrorRes;
		int previewVisibility;
		int likeVisibility;
		String imageUrl;
		boolean isFavouriteForIcon;
		int nowPlayingOverlayColorValue;
		String color;
		String listSeparatorColor;
		String artist;
		String title;
		String startTimeStr;
		String accessHomeMoreButton;
		String scheduleProgrammeNowPlaying;
		String blockLabelTextColor;
		Float blockLabelFontSize;
		Float listTitleFontSize;
		String listTitleTextColor;
		Languages.Language.Strings strings;
		String listDescriptionTextColor;
		Float listDescriptionFontSize;

		// 0x7f covers all seven input bits; when none is set, every value falls through to the
		// defaults in the final else.
		if ((dirtyFlags & 0x7fL) != 0L) {
			// 0x61 is the favourite bit 0x1 plus the new-view-model bit 0x20 plus the full-refresh
			// bit 0x40.
			long favouriteFlags = dirtyFlags & 0x61L;
			if (favouriteFlags != 0L) {
				androidx.lifecycle.LiveData favouriteData;
				if (vm != null) {
					favouriteData = vm.isFavourite();
				} else {
					favouriteData = null;
				}
				// Re-points observer 0 at the current favourite LiveData, or clears it when there
				// is no view model.
				updateLiveDataRegistration(INDEX_VMFAVOURITE, favouriteData);
				// safeUnbox turns a missing or null value into false.
				isFavourite = ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean) favouriteData.getValue() : null);
				// 0x1000 selects the "remove from favourites" description, 0x800 the "add" one
				if (favouriteFlags != 0L) {
					if (isFavourite) {
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}
			} else {
				isFavourite = false;
			}
			// 0x78 is the progress or player-state bit plus 0x20 and 0x40; the playable item model
			// is fetched once and shared by both LiveData below.
			if ((dirtyFlags & 0x78L) != 0L) {
				app.player.PlayerViewModel playableItemVM;
				if (vm != null) {
					playableItemVM = vm.getPlayableItemVM();
				} else {
					playableItemVM = null;
				}
				if ((dirtyFlags & 0x68L) != 0L) {
					androidx.lifecycle.LiveData progressData;
					if (playableItemVM != null) {
						progressData = playableItemVM.getProgress();
					} else {
						progressData = null;
					}
					updateLiveDataRegistration(INDEX_VMPROGRESS, progressData);
					// A missing model or a null progress value gives 0.
					progress = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
				} else {
					progress = 0;
				}
				if ((dirtyFlags & 0x70L) != 0L) {
					androidx.lifecycle.LiveData playerStateData;
					if (playableItemVM != null) {
						playerStateData = playableItemVM.getPlayerState();
					} else {
						playerStateData = null;
					}
					updateLiveDataRegistration(INDEX_VMPLAYERSTATE, playerStateData);
					if (playerStateData != null) {
						// playerState stays null when there is no playable model, and that null is
						// still passed to setPlaybackState.
						playerState = (media.playback.AudioEvent.PlaybackState) playerStateData.getValue();
					} else {
						playerState = null;
					}
				} else {
					playerState = null;
				}
			} else {
				playerState = null;
				progress = 0;
			}
			// 0x62 is the now-playing bit plus 0x20 and 0x40.
			long nowPlayingFlags = dirtyFlags & 0x62L;
			if (nowPlayingFlags != 0L) {
				androidx.lifecycle.LiveData nowPlayingData;
				if (vm != null) {
					nowPlayingData = vm.getNowPlaying();
				} else {
					nowPlayingData = null;
				}
				updateLiveDataRegistration(INDEX_VMNOWPLAYING, nowPlayingData);
				boolean nowPlaying = ViewDataBinding.safeUnbox(nowPlayingData != null ? (Boolean) nowPlayingData.getValue() : null);
				if (nowPlayingFlags != 0L) {
					dirtyFlags |= nowPlaying ? 0x100L : 0x80L;
				}
				// INVISIBLE rather than GONE keeps the label's space in the row when the track is
				// not playing.
				if (!nowPlaying) {
					nowPlayingVisibility = View.INVISIBLE;
				} else {
					nowPlayingVisibility = View.VISIBLE;
				}
			} else {
				// txtVwNowPlaying's visibility is written only under the same 0x62 mask, so this 0
				// is never applied.
				nowPlayingVisibility = 0;
			}
			// 0x60 gates the plain getters below: they are read only when the view model is
			// replaced or everything is invalidated, so a changed track or style inside the same
			// model shows only after setViewModel or invalidateAll.
			long viewModelFlags = dirtyFlags & 0x60L;
			if (viewModelFlags != 0L) {
				boolean hasTrackFavouriting;
				Integer nowPlayingOverlayColor;
				app.di.PrimaryColor primaryColor;
				TrackType track;
				Styles.Style style;
				if (vm != null) {
					hasTrackFavouriting = vm.getHasTrackFavouriting();
					nowPlayingOverlayColor = vm.getNowPlayingOverlayColor();
					primaryColor = vm.getPrimaryColor();
					track = vm.getTrack();
					trackArtErrorUrl = vm.getTrackArtErrorUrl();
					strings = vm.getStrings();
					style = vm.getStyle();
					trackArtErrorRes = vm.getTrackArtErrorRes();
				} else {
					hasTrackFavouriting = false;
					nowPlayingOverlayColor = null;
					primaryColor = null;
					track = null;
					trackArtErrorUrl = null;
					strings = null;
					style = null;
					trackArtErrorRes = null;
				}
				if (viewModelFlags != 0L) {
					dirtyFlags |= hasTrackFavouriting ? 0x10000L : 0x8000L;
				}
				// Hidden with GONE unless the track has a preview URL, in which case it becomes
				// VISIBLE further down.
				previewVisibility = View.GONE;
				// The like button is shown only when the model reports that track favouriting is
				// available.
				likeVisibility = hasTrackFavouriting ? View.VISIBLE : View.GONE;
				// A null overlay colour unboxes to 0, which is a fully transparent colour int.
				nowPlayingOverlayColorValue = ViewDataBinding.safeUnbox(nowPlayingOverlayColor);
				if (primaryColor != null) {
					color = primaryColor.getColor();
				} else {
					color = null;
				}
				boolean hasPreviewUrl;
				if (track != null) {
					artist = track.getArtist();
					title = track.getTitle();
					hasPreviewUrl = track.hasPreviewUrl();
					startTimeStr = track.getStartTimeStr();
					imageUrl = track.getImageUrl();
				} else {
					imageUrl = null;
					artist = null;
					title = null;
					hasPreviewUrl = false;
					startTimeStr = null;
				}
				if ((dirtyFlags & 0x60L) != 0L) {
					dirtyFlags |= hasPreviewUrl ? 0x400L : 0x200L;
				}
				if (strings != null) {
					accessHomeMoreButton = strings.getAccess_home_more_button();
					scheduleProgrammeNowPlaying = strings.getSchedule_programme_nowplaying();
				} else {
					accessHomeMoreButton = null;
					scheduleProgrammeNowPlaying = null;
				}
				if (style != null) {
					listDescriptionTextColor = style.getListDescriptionTextColor();
					blockLabelTextColor = style.getBlockLabelTextColor();
					blockLabelFontSize = style.getBlockLabelFontSize();
					listTitleFontSize = style.getListTitleFontSize();
					listDescriptionFontSize = style.getListDescriptionFontSize();
					listTitleTextColor = style.getListTitleTextColor();
					listSeparatorColor = style.getListSeparatorColor();
				} else {
					listSeparatorColor = null;
					listDescriptionTextColor = null;
					blockLabelTextColor = null;
					blockLabelFontSize = null;
					listTitleFontSize = null;
					listDescriptionFontSize = null;
					listTitleTextColor = null;
				}
				if (hasPreviewUrl) {
					previewVisibility = View.VISIBLE;
				}
			} else {
				// These defaults stand only when 0x60 is clear, and every view write that uses
				// them sits under the same 0x60 mask.
				previewVisibility = 0;
				likeVisibility = 0;
				nowPlayingOverlayColorValue = 0;
				color = null;
				imageUrl = null;
				trackArtErrorUrl = null;
				strings = null;
				listSeparatorColor = null;
				trackArtErrorRes = null;
				artist = null;
				title = null;
				startTimeStr = null;
				accessHomeMoreButton = null;
				scheduleProgrammeNowPlaying = null;
				listDescriptionTextColor = null;
				blockLabelTextColor = null;
				blockLabelFontSize = null;
				listTitleFontSize = null;
				listDescriptionFontSize = null;
				listTitleTextColor = null;
			}
			// 0x64 is the icon bit 0x4 plus 0x20 and 0x40. The same isFavourite LiveData is
			// registered again under index 2, so the icon and the content description each get
			// their own observer and dirty bit.
			long favouriteIconFlags = dirtyFlags & 0x64L;
			if (favouriteIconFlags != 0L) {
				androidx.lifecycle.LiveData favouriteData;
				if (vm != null) {
					favouriteData = vm.isFavourite();
				} else {
					favouriteData = null;
				}
				updateLiveDataRegistration(INDEX_VMFAVOURITEALT, favouriteData);
				isFavouriteForIcon = ViewDataBinding.safeUnbox(favouriteData != null ? (Boolean) favouriteData.getValue() : null);
				// 0x4000 selects the selected like icon, 0x2000 the plain one
				if (favouriteIconFlags != 0L) {
					if (isFavouriteForIcon) {
						dirtyFlags |= 0x4000L;
					} else {
						dirtyFlags |= 0x2000L;
					}
				}
			} else {
				isFavouriteForIcon = false;
			}
		} else {
			playerState = null;
			isFavouriteForIcon = false;
			nowPlayingOverlayColorValue = 0;
			previewVisibility = 0;
			likeVisibility = 0;
			isFavourite = false;
			progress = 0;
			nowPlayingVisibility = 0;
			imageUrl = null;
			trackArtErrorUrl = null;
			strings = null;
			trackArtErrorRes = null;
			color = null;
			listSeparatorColor = null;
			artist = null;
			title = null;
			startTimeStr = null;
			accessHomeMoreButton = null;
			scheduleProgrammeNowPlaying = null;
			listDescriptionTextColor = null;
			blockLabelTextColor = null;
			blockLabelFontSize = null;
			listTitleFontSize = null;
			listDescriptionFontSize = null;
			listTitleTextColor = null;
		}
		// Each drawable id is resolved only when its selector bit was set above: 0x2000 when the
		// track is not a favourite, 0x4000 when it is.
		int likeIconRes = (dirtyFlags & 0x2000L) != 0L ? DrawableIds.aim_like_small_selector : 0;
		int likeIconSelectedRes = (dirtyFlags & 0x4000L) != 0L ? DrawableIds.aim_like_small_selector_selected : 0;
		String favouriteDescription;
		String removeFromFavouritesDescription;
		// 0x1800 is set only when the favourite branch ran. strings is re-read because it stays
		// null when 0x60 was clear, for example when only bit 0x1 changed.
		if ((dirtyFlags & 0x1800L) != 0L) {
			if (vm != null) {
				strings = vm.getStrings();
			}
			favouriteDescription = (0x800L & dirtyFlags) != 0L && strings != null ? strings.getAccessibility_add_to_favourites() : null;
			if ((0x1000L & dirtyFlags) != 0L && strings != null) {
				removeFromFavouritesDescription = strings.getAccessibility_remove_from_favourites();
			} else {
				removeFromFavouritesDescription = null;
			}
		} else {
			favouriteDescription = null;
			removeFromFavouritesDescription = null;
		}
		// Recomputed from dirtyFlags; the selector bits added above lie outside 0x61, so this
		// matches the earlier mask. For example, isFavourite true sets 0x1000, so the
		// remove-from-favourites text replaces the null add text.
		long favouriteFlags = dirtyFlags & 0x61L;
		if (favouriteFlags != 0L) {
			if (isFavourite) {
				favouriteDescription = removeFromFavouritesDescription;
			}
		} else {
			favouriteDescription = null;
		}
		long favouriteIconFlags = dirtyFlags & 0x64L;
		// Picks the selected or plain like drawable when the icon mask is set, otherwise 0; that 0
		// is never applied because the write below uses the same mask.
		int likeImageRes = favouriteIconFlags != 0L ? isFavouriteForIcon ? likeIconSelectedRes : likeIconRes : 0;
		// Only 0x40 triggers this: listeners and rounded corners are set once per full refresh,
		// not on a view model swap, because the listeners read viewModel when clicked.
		if ((dirtyFlags & 0x40L) != 0L) {
			this.imgBtLike.setOnClickListener(likeClickListener);
			this.lytBtOptionsWrapper.setOnClickListener(optionsClickListener);
			app.ui.style.ViewExtensionsKt.setRoundedCorners(this.frameLayout, Boolean.TRUE, null, null, null);
			this.previewView.setOnClickListener(playClickListener);
			app.ui.style.ViewExtensionsKt.setRoundedCorners(this.txtVwNowPlaying, Boolean.TRUE, null, null, null);
		}
		if (favouriteIconFlags != 0L) {
			app.ui.IconBindings.setImageRes(this.imgBtLike, likeImageRes);
		}
		// Every value taken from the view model's plain getters is written together here under
		// 0x60.
		if ((dirtyFlags & 0x60L) != 0L) {
			this.imgBtLike.setVisibility(likeVisibility);
			app.image.ImageBindingAdapter.setImageUrl(this.imgVwArt, imageUrl, trackArtErrorUrl, trackArtErrorRes, null, null, null,
					null, null, null, null);
			app.binding.ViewExtensionsKt.setBackgroundColor(this.listDivider, listSeparatorColor);
			this.previewView.setVisibility(previewVisibility);
			app.ui.binding.TrackPreviewBindingsKt.setStrings(this.previewView, strings);
			app.ui.binding.TrackPreviewBindingsKt.setProgressColor(this.previewView, color);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, scheduleProgrammeNowPlaying);
			this.txtVwNowPlaying.setBackgroundColor(nowPlayingOverlayColorValue);
			app.binding.ViewExtensionsKt.setTextColor(this.txtVwNowPlaying, blockLabelTextColor);
			app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwNowPlaying, blockLabelFontSize);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, artist);
			app.binding.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, listDescriptionTextColor);
			app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwSubTitle, listDescriptionFontSize);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, startTimeStr);
			app.binding.ViewExtensionsKt.setTextColor(this.txtVwTime, listDescriptionTextColor);
			app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTime, listDescriptionFontSize);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
			app.binding.ViewExtensionsKt.setTextColor(this.txtVwTitle, listTitleTextColor);
			app.ui.TextViewBindingKt.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.lytBtOptionsWrapper.setContentDescription(accessHomeMoreButton);
			}
		}
		// The like button's description follows the 0x61 favourite mask rather than the icon mask,
		// so it is refreshed by bit 0x1 while the icon is refreshed by bit 0x4.
		if (favouriteFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
			this.imgBtLike.setContentDescription(favouriteDescription);
		}
		if ((0x70L & dirtyFlags) != 0L) {
			app.ui.binding.TrackPreviewBindingsKt.setPlaybackState(this.previewView, playerState);
		}
		if ((0x68L & dirtyFlags) != 0L) {
			app.ui.binding.TrackPreviewBindingsKt.setProgress(this.previewView, progress);
		}
		if ((dirtyFlags & 0x62L) != 0L) {
			// Written under 0x62, the mask that computed nowPlayingVisibility, so the value here
			// is always a computed INVISIBLE or VISIBLE.
			this.txtVwNowPlaying.setVisibility(nowPlayingVisibility);
		}
	}
}
