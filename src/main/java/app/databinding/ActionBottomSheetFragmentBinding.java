/*
 * Abstract binding for the fragment_action_bottom_sheet layout. It holds the four bound views
 * passed to its constructor and two bindable variables: a lifecycle owner and an
 * ActionBottomSheetFragmentVM, whose setters a subclass must implement. The static inflate and
 * bind methods build an instance either by inflating the layout or from an existing view. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, which hands the layout id to ViewDataBinding and casts the returned
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

public abstract class ActionBottomSheetFragmentBinding extends ViewDataBinding {

	@NonNull
	public final AIMImageView imgVwArt;

	@NonNull
	public final ActionBottomSheetRecyclerView recVwActions;

	@NonNull
	public final AimTextView txtVwSubTitle;

	@NonNull
	public final AimTextView txtVwTitle;

	/**
	 * Nothing in this class assigns lso or viewModel, so getLso and getViewModel return null until
	 * a subclass setter stores a value.
	 */
	@Bindable
	protected androidx.lifecycle.LifecycleOwner lso;

	@Bindable
	protected ActionBottomSheetFragmentVM viewModel;

	/**
	 * _localFieldCount is handed to ViewDataBinding as the number of observed local fields; the
	 * four views arrive already resolved from the layout.
	 */
	protected ActionBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AIMImageView imgVwArt, ActionBottomSheetRecyclerView recVwActions, AimTextView txtVwSubTitle,
			AimTextView txtVwTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgVwArt = imgVwArt;
		this.recVwActions = recVwActions;
		this.txtVwSubTitle = txtVwSubTitle;
		this.txtVwTitle = txtVwTitle;
	}

	public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);
	public abstract void setViewModel(ActionBottomSheetFragmentVM viewModel);

	public androidx.lifecycle.LifecycleOwner getLso() {
		return lso;
	}

	public ActionBottomSheetFragmentVM getViewModel() {
		return viewModel;
	}

	@NonNull
	@Deprecated
	public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast assumes the binding built for this layout id is an
		// ActionBottomSheetFragmentBinding; any other binding type fails with ClassCastException.
		return (ActionBottomSheetFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_action_bottom_sheet, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static ActionBottomSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActionBottomSheetFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_action_bottom_sheet);
	}

	@NonNull
	public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActionBottomSheetFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActionBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attachToRoot false, so the returned root view is detached
		// and the caller must add it to a hierarchy.
		return (ActionBottomSheetFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_action_bottom_sheet,
				null, false, component);
	}
}
