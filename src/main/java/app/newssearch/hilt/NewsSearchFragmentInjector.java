/*
 * Lets the fragment's component inject members into a NewsSearchFragment.
 */
package app.newssearch.hilt;

public interface NewsSearchFragmentInjector {
    void injectNewsSearchFragment(NewsSearchFragment fragment);
}
