/*
 * Binds the web view fragment to a WebViewFragmentVM. The back, forward and refresh buttons call
 * the view model's WebViewController, and share calls the view model. The web view is started from
 * the controller's url LiveData, held in observable slot 0 so a new url brings another pass. The
 * setters and the LiveData callback set bits in dirtyFlags, and executeBindings takes and clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources.BR;
import app.resources.ViewIds;
import app.ui.WebViewBindingKt;
import app.webview.WebViewController;
import com.renvolia.framework.mvvvm.view.AIMWebView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;

/**
 * Binds fragment_web_view's controls: back, forward and refresh drive the view model's web view
 * controller, share asks the view model to share the page; the web view loads the controller's url.
 */
public class WebViewBindingImpl extends WebViewBinding {

    /**
     * Slot 0 is the root and slot 6 the web view, which has no id entry. The five ids fill slots 1
     * to 5.
     */
    private static final SparseIntArray bindingViewsIds = new SparseIntArray();

    static {
        bindingViewsIds.put(ViewIds.imgButNavBack, 1);
        bindingViewsIds.put(ViewIds.imgButNavForward, 2);
        bindingViewsIds.put(ViewIds.imgButRefresh, 3);
        bindingViewsIds.put(ViewIds.imgButShare, 4);
        bindingViewsIds.put(ViewIds.lytWebViewControls, 5);
    }

    private final AIMWebView webView;
    // bit 0: viewModel changed, bit 1: full rebind, bit 2: viewModel.webViewVM.webUrl
    private long dirtyFlags = -1L;

    public WebViewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, bindingViewsIds));
    }

    private WebViewBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 1, (AIMImageButton) bindings[1], (AIMImageButton) bindings[2],
                (AIMImageButton) bindings[3], (AIMImageButton) bindings[4], (LinearLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        webView = (AIMWebView) bindings[6];
        webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 passes both the 0x3 and 0x7 tests in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the webUrl LiveData, is watched. Its change sets bit 2, which only the url
        // block reads.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setViewModel(final WebViewFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WebViewFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebViewFragmentVM viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Each lambda captures the view model of this pass and resolves getWebViewVM() at tap
            // time. With no view model, the listeners are removed.
            this.imgButNavBack.setOnClickListener(viewModel == null ? null : v -> viewModel.getWebViewVM().goBack());
            this.imgButNavForward.setOnClickListener(viewModel == null ? null : v -> viewModel.getWebViewVM().goForward());
            this.imgButRefresh.setOnClickListener(viewModel == null ? null : v -> viewModel.getWebViewVM().reload());
            this.imgButShare.setOnClickListener(viewModel == null ? null : v -> viewModel.share());
        }
        // 0x7 includes bit 2, so a url change reruns this block without resetting the listeners.
        if ((dirtyFlags & 0x7L) != 0L) {
            final WebViewController controller = viewModel != null ? viewModel.getWebViewVM() : null;
            final LiveData<String> webUrl = controller != null ? controller.getWebUrl() : null;
            updateLiveDataRegistration(0, webUrl);
            final String url = webUrl != null ? webUrl.getValue() : null;
            // A null url leaves the web view untouched. A non-null url means webUrl, and therefore
            // controller, was non-null.
            if (url != null) {
                WebViewBindingKt.initWithUrl(webView, url, controller.getCallback());
            }
        }
    }
}
