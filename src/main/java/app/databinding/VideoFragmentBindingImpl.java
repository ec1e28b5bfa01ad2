/*
 * Binds the video fragment layout. Once a VideoFragmentVM is set, executeBindings passes its
 * player config and the view model itself to setVideoConfig on the video view. There are no
 * observable slots, so only setViewModel and invalidateAll lead to a pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM;

import app.resources.BR;
import app.videoplayer.VideoPlayerKt;

/**
 * Binds fragment_video: the video view gets the view model's player config, with the view model
 * as its listener (it then receives the view as its controller). The bits are 0x1 viewModel and
 * 0x2 full invalidate.
 */
public class VideoFragmentBindingImpl extends VideoFragmentBinding {

    private long dirtyFlags = -1;

    public VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the video view, are filled without any id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AIMVideoView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-invalidate bit. The constructor calls this method, which replaces
            // the initial -1.
            dirtyFlags = 0x2L;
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
            setViewModel((VideoFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base class is given zero local fields and nothing is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoFragmentVM viewModel = this.viewModel;
        // Either bit passes the 0x3 mask. With no view model nothing is called, so the video view
        // keeps any config it already had.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            VideoPlayerKt.setVideoConfig(this.videoView, viewModel.getConfig(), viewModel);
        }
    }
}
