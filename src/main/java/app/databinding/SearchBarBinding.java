/*
 * Pushes three optional settings (font, accent and iconified-by-default) onto a single search
 * view. Each setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4) and requests a
 * rebind, while invalidateAll sets the full-rebind bit 0x8. executeBindings copies and clears the
 * bits under the object lock and applies only the settings whose own bit, or the full-rebind bit,
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.ui.SearchViewStylesKt;
import com.renvolia.framework.mvvvm.view.AIMSearchView;

public class SearchBarBinding extends SearchBarBindingBase  {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private long dirtyFlags = -1;

    public SearchBarBinding( @Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        // The search view at index 0 is the only bound view, and no LiveData is observed, so the
        // base class gets a local field count of 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (AIMSearchView) bindings[0]
            );
        this.searchView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask executeBindings tests (0x9, 0xa, 0xc), so all three
                // settings are applied after a full rebind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a known id casts its value to the expected boxed type, so a
        // value of the wrong type fails with ClassCastException.
        boolean variableSet = true;
        if (BR.font == variableId) {
            setFont((java.lang.String) variable);
        }
        else if (BR.accent == variableId) {
            setAccent((java.lang.Integer) variable);
        }
        else if (BR.iconifiedByDefault == variableId) {
            setIconifiedByDefault((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFont(@Nullable String font) {
        this.font = font;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.font);
        super.requestRebind();
    }
    @Override
    public void setAccent(@Nullable Integer accent) {
        this.accent = accent;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accent);
        super.requestRebind();
    }
    @Override
    public void setIconifiedByDefault(@Nullable Boolean iconifiedByDefault) {
        this.iconifiedByDefault = iconifiedByDefault;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconifiedByDefault);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits set by a setter during this pass survive in the field and cause another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String font = this.font;
        java.lang.Integer accent = this.accent;
        java.lang.Boolean iconifiedByDefault = this.iconifiedByDefault;
        int accentInt = 0;
        boolean iconifiedByDefaultBool = false;

        // 0xa is the accent bit plus the full-rebind bit; safeUnbox maps a null accent to 0, so
        // setAccent(null) sends 0 to the styling call.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(accent)
                accentInt = ViewDataBinding.safeUnbox(accent);
        }
        // 0xc is the iconified bit plus full rebind; a null iconifiedByDefault unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(iconifiedByDefault)
                iconifiedByDefaultBool = ViewDataBinding.safeUnbox(iconifiedByDefault);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.searchView.setIconifiedByDefault(iconifiedByDefaultBool);
        }
        // 0x9 is the font bit plus full rebind; the font string is passed as is, including null.
        if ((dirtyFlags & 0x9L) != 0) {

            SearchViewStylesKt.setText(this.searchView, font);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            SearchViewStylesKt.setText(this.searchView, Integer.valueOf(accentInt));
        }
    }
}
