/*
 * Base binding for the video fragment layout, exposing a single video view reference and one view
 * model variable. The bind and inflate overloads all route to the framework with the
 * fragment_video layout id, filling in the default binding component when none is given.
 * setViewModel is abstract, and getViewModel returns the protected field, which is null until
 * assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM;

public abstract class VideoFragmentBinding extends ViewDataBinding {
    public final AIMVideoView videoView;
    protected VideoFragmentVM viewModel;

    protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AIMVideoView videoView) {
        // The local field count sizes the superclass's table of observed fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    public static VideoFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFragmentBinding bind(View view, Object component) {
        // The cast fails with ClassCastException if the framework returns a binding of another
        // type for the view.
        return (VideoFragmentBinding) bind(component, view, LayoutIds.fragment_video);
    }

    public static VideoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflation: with no parent, the caller must attach the returned root view.
        return (VideoFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_video, null, false, component);
    }

    @Deprecated
    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the tree is added to root immediately; with false, root only
        // supplies layout parameters.
        return (VideoFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_video, root, attachToRoot, component);
    }

    public abstract void setViewModel(VideoFragmentVM viewModel);

    public VideoFragmentVM getViewModel() {
        return viewModel;
    }
}
