package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.resources.R;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;

/**
 * Base binding for the YouTube detail fragment layout. It has two variables, the fragment manager
 * the player view adds itself with and the view model, each set through its own abstract setter.
 */
public abstract class FragmentYouTubeDetailBinding extends ViewDataBinding {

  protected FragmentManager mFm;

  protected YouTubeDetailFragmentVM mViewModel;

  protected FragmentYouTubeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFm(@Nullable FragmentManager fm);

  @Nullable
  public FragmentManager getFm() {
    return mFm;
  }

  public abstract void setViewModel(@Nullable YouTubeDetailFragmentVM viewModel);

  @Nullable
  public YouTubeDetailFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentYouTubeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentYouTubeDetailBinding>inflateInternal(inflater, R.layout.fragment_you_tube_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYouTubeDetailBinding bind(@NonNull View view) {
    // The view must be the root of fragment_you_tube_detail for the cast to succeed.
    return (FragmentYouTubeDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_you_tube_detail);
  }
}
