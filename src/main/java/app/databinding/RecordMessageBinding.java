/*
 * Binds the fragment_record_message layout: a background and a playback wrapper, and four text
 * views for description, disclaimer, countdown and title, plus one RecordMessageFragmentVM
 * variable. The static factories pass the layout id to ViewDataBinding, either to inflate or to
 * wrap existing views, and cast the returned binding. The constructor stores the six views with
 * ids that the base supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

public abstract class RecordMessageBinding extends ViewDataBinding {

    /**
     * Null until assigned; read back unchanged by getViewModel.
     */
    protected RecordMessageFragmentVM mViewModel;

    public final LinearLayout lytFragBackground;
    public final FrameLayout lytPlaybackWrapper;
    /**
     * Two fields use the txVw prefix and two use txtVw; they must be referred to exactly as
     * spelled.
     */
    public final AimTextView txVwDescription;
    public final AimTextView txVwDisclaimer;
    public final AimTextView txtVwCountDown;
    public final AimTextView txtVwTitle;

    protected RecordMessageBinding(Object component, View view, int localFieldCount, LinearLayout lytFragBackground,
            FrameLayout lytPlaybackWrapper, AimTextView txVwDescription, AimTextView txVwDisclaimer,
            AimTextView txtVwCountDown, AimTextView txtVwTitle) {
        // The base receives the component, root view and observer count first, as the Java
        // constructor rules require.
        super(component, view, localFieldCount);
        this.lytFragBackground = lytFragBackground;
        this.lytPlaybackWrapper = lytPlaybackWrapper;
        this.txVwDescription = txVwDescription;
        this.txVwDisclaimer = txVwDisclaimer;
        this.txtVwCountDown = txtVwCountDown;
        this.txtVwTitle = txtVwTitle;
    }

    public RecordMessageFragmentVM getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(RecordMessageFragmentVM viewModel);

    public static RecordMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Attaches to root only when attachToRoot is true; the cast throws if this id yields
        // another binding type.
        return (RecordMessageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_message, root, attachToRoot, component);
    }

    public static RecordMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordMessageBinding inflate(LayoutInflater inflater, Object component) {
        // Returns a detached root; the caller adds it to a hierarchy itself.
        return (RecordMessageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_message, null, false, component);
    }

    public static RecordMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordMessageBinding bind(View view, Object component) {
        // Binds views already inflated from this layout id instead of inflating new ones.
        return (RecordMessageBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_record_message);
    }
}
