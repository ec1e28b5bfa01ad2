package app.resources;

/**
 * Animator ids (R.animator) under the name the code reads them by.
 */
public final class AnimatorIds {

    public static final int app_bar_not_elevated = R.animator.app_bar_not_elevated;
    public static final int design_appbar_state_list_animator = R.animator.design_appbar_state_list_animator;
    public static final int flip_in = R.animator.flip_in;
    public static final int flip_in_reverse = R.animator.flip_in_reverse;
    public static final int flip_out = R.animator.flip_out;
    public static final int flip_out_reverse = R.animator.flip_out_reverse;
}
