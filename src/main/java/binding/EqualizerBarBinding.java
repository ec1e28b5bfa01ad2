package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSeekBar;

/**
 * Binding for the equalizer_bar layout: the band's level label, its seek bar and its frequency
 * label.
 */
public abstract class EqualizerBarBinding extends ViewDataBinding {
  protected String decibels;
  protected String frequency;

  public final AIMSeekBar seekBar;

  protected EqualizerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  public abstract void setDecibels(String decibels);

  public String getDecibels() {
    return decibels;
  }

  public abstract void setFrequency(String frequency);

  public String getFrequency() {
    return frequency;
  }
}
