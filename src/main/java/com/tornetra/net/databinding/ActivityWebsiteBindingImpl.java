/*
 * Keeps the website binding in step with its four values through a bit mask: 0x1 to 0x10 mark
 * whole-object changes in the share, error, back, app bar and home bindings, 0x20 loading, 0x40
 * toolbarHidden, 0x80 url, 0x100 activity and 0x200 a full rebind. Setters record a bit and ask
 * for a rebind; executeBindings takes and clears the mask, then sets visibilities from loading and
 * toolbarHidden and, on a full rebind only, gives each button its title, icon, white text and
 * click listener. Clicks come back through _internalCallbackOnClick, which reads the activity and
 * url at click time, so changes to those two need no view update. Each pass ends by running the
 * five included bindings.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tornetra.net.BR;
import com.tornetra.net.R;

public class ActivityWebsiteBindingImpl extends ActivityWebsiteBinding implements com.tornetra.net.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0 includes the app bar into slot 6, and the view group in slot
        // 4 holds four copies of the button layout in slots 7 to 10; there is no id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar"},
            new int[] {6},
            new int[] {com.tornetra.net.R.layout.layout_app_bar});
        sIncludes.setIncludes(4, 
            new String[] {"layout_button_with_icon", "layout_button_with_icon", "layout_button_with_icon", "layout_button_with_icon"},
            new int[] {7, 8, 9, 10},
            new int[] {com.tornetra.net.R.layout.layout_button_with_icon,
                com.tornetra.net.R.layout.layout_button_with_icon,
                com.tornetra.net.R.layout.layout_button_with_icon,
                com.tornetra.net.R.layout.layout_button_with_icon});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Container of the four included buttons, slot 4.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    /**
     * Slot 5 view; it is hidden and shown together with the back button by toolbarHidden.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Click listeners for share (4), home (2), error (3) and back (1); the number given at
     * construction is the case _internalCallbackOnClick takes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWebsiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWebsiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: back is 7, home 8, error 9 and share 10, so
        // changing these indices swaps the buttons; 5 is the count of included bindings watched in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.tornetra.net.databinding.LayoutAppBarBinding) bindings[6]
            , (com.tornetra.net.databinding.LayoutButtonWithIconBinding) bindings[7]
            , (com.tornetra.net.databinding.LayoutButtonWithIconBinding) bindings[9]
            , (com.tornetra.net.databinding.LayoutButtonWithIconBinding) bindings[8]
            , (com.tornetra.net.databinding.LayoutButtonWithIconBinding) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.tornetra.net.commons.views.ObservableWebView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.progressWheelWebsiteLoading.setTag(null);
        this.textViewProgressPercentage.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.tornetra.net.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.tornetra.net.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tornetra.net.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tornetra.net.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, so the full pass it schedules hands the buttons
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone gives a full pass because each mask tested in executeBindings
                // (0x220, 0x240, 0x200) contains it; the children are invalidated too, so they
                // rebind themselves.
                mDirtyFlags = 0x200L;
        }
        appbar.invalidateAll();
        layoutBackButton.invalidateAll();
        layoutHomeButton.invalidateAll();
        layoutErrorButton.invalidateAll();
        layoutShareButton.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if the own mask is nonzero or any of the five included bindings has pending work;
     * checking stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (layoutBackButton.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeButton.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorButton.hasPendingBindings()) {
            return true;
        }
        if (layoutShareButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; loading and toolbarHidden are cast
        // with (boolean), so a null or non-Boolean value throws.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (BR.toolbarHidden == variableId) {
            setToolbarHidden((boolean) variable);
        }
        else if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.tornetra.net.website_module.WebSiteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setLoading(true) sets 0x20; in executeBindings 0x20 & 0x220 is nonzero, so the
     * progress bar and percentage become VISIBLE and the web view GONE, while 0x20 & 0x240 is zero
     * and the toolbar visibility is left alone.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setToolbarHidden(boolean ToolbarHidden) {
        this.mToolbarHidden = ToolbarHidden;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.toolbarHidden);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches no mask in executeBindings; the new url takes effect the next time the
     * share button is clicked.
     */
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }
    /**
     * Like url, bit 0x100 drives no view; only the back and error click handlers use the activity.
     */
    @Override
    public void setActivity(@Nullable com.tornetra.net.website_module.WebSiteActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Passes the owner to all five included bindings so they follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        layoutBackButton.setLifecycleOwner(lifecycleOwner);
        layoutHomeButton.setLifecycleOwner(lifecycleOwner);
        layoutErrorButton.setLifecycleOwner(lifecycleOwner);
        layoutShareButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to the included bindings as 0 share, 1 error, 2 back, 3 app bar and 4
     * home, and each marks bits 0x1 to 0x10 in that order.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutShareButton((com.tornetra.net.databinding.LayoutButtonWithIconBinding) object, fieldId);
            case 1 :
                return onChangeLayoutErrorButton((com.tornetra.net.databinding.LayoutButtonWithIconBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBackButton((com.tornetra.net.databinding.LayoutButtonWithIconBinding) object, fieldId);
            case 3 :
                return onChangeAppbar((com.tornetra.net.databinding.LayoutAppBarBinding) object, fieldId);
            case 4 :
                return onChangeLayoutHomeButton((com.tornetra.net.databinding.LayoutButtonWithIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutShareButton(com.tornetra.net.databinding.LayoutButtonWithIconBinding LayoutShareButton, int fieldId) {
        // Only BR._all counts; a single-property change in the child returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorButton(com.tornetra.net.databinding.LayoutButtonWithIconBinding LayoutErrorButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBackButton(com.tornetra.net.databinding.LayoutButtonWithIconBinding LayoutBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(com.tornetra.net.databinding.LayoutAppBarBinding Appbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHomeButton(com.tornetra.net.databinding.LayoutButtonWithIconBinding LayoutHomeButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock, so changes made during the pass set fresh bits for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean toolbarHidden = mToolbarHidden;
        java.lang.String url = mUrl;
        com.tornetra.net.website_module.WebSiteActivity activity = mActivity;
        // These start at 0, but each is applied only under the same mask that computes it, so the
        // 0 never reaches a view.
        int loadingViewGONEViewVISIBLE = 0;
        int toolbarHiddenViewGONEViewVISIBLE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        // Loading gives two opposite visibilities: true makes the progress views VISIBLE and the
        // web view GONE, false the reverse; the bits from 0x400 upward are added only to the local
        // copy.
        if ((dirtyFlags & 0x220L) != 0) {
            if((dirtyFlags & 0x220L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            loadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x240 = toolbarHidden bit 0x40 or full rebind.
        if ((dirtyFlags & 0x240L) != 0) {
            if ((dirtyFlags & 0x240L) != 0) {
                if (toolbarHidden) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // true makes the views GONE and false makes them VISIBLE.
            if (toolbarHidden) {
                toolbarHiddenViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
                toolbarHiddenViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x240L) != 0) {
            // Only the back button and the slot 5 view follow toolbarHidden; the app bar and the
            // other buttons keep their visibility.
            this.layoutBackButton.getRoot().setVisibility(toolbarHiddenViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(toolbarHiddenViewGONEViewVISIBLE);
        }
        // Runs only on a full rebind, since no setter sets 0x200; titles, icons and white text
        // come from resources once, and the back button gets no title here.
        if ((dirtyFlags & 0x200L) != 0) {
            this.layoutBackButton.setIconDrawable(getDrawableFromResource(this.getRoot(), R.drawable.ic_arrow_back_white_24dp));
            this.layoutBackButton.setTextColorInt(getColorFromResource(this.getRoot(), android.R.color.white));
            // Listener pairing is back 1, error 3, home 2 and share 4, matching the cases in
            // _internalCallbackOnClick.
            this.layoutBackButton.setClickListener(mCallback1);
            this.layoutErrorButton.setTitle(getRoot().getResources().getString(R.string.error));
            this.layoutErrorButton.setIconDrawable(getDrawableFromResource(this.getRoot(), R.drawable.error));
            this.layoutErrorButton.setTextColorInt(getColorFromResource(this.getRoot(), android.R.color.white));
            this.layoutErrorButton.setClickListener(mCallback3);
            this.layoutHomeButton.setTitle(getRoot().getResources().getString(R.string.home));
            this.layoutHomeButton.setIconDrawable(getDrawableFromResource(this.getRoot(), R.drawable.home));
            this.layoutHomeButton.setTextColorInt(getColorFromResource(this.getRoot(), android.R.color.white));
            this.layoutHomeButton.setClickListener(mCallback2);
            this.layoutShareButton.setTitle(getRoot().getResources().getString(R.string.share));
            this.layoutShareButton.setIconDrawable(getDrawableFromResource(this.getRoot(), R.drawable.share));
            this.layoutShareButton.setTextColorInt(getColorFromResource(this.getRoot(), android.R.color.white));
            this.layoutShareButton.setClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.progressWheelWebsiteLoading.setVisibility(loadingViewVISIBLEViewGONE);
            this.textViewProgressPercentage.setVisibility(loadingViewVISIBLEViewGONE);
            this.webView.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // Runs on every pass, whatever bits were set, after the inputs of the included bindings
        // have been written.
        executeBindingsOn(appbar);
        executeBindingsOn(layoutBackButton);
        executeBindingsOn(layoutHomeButton);
        executeBindingsOn(layoutErrorButton);
        executeBindingsOn(layoutShareButton);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Dispatches a click by the id its listener was built with; an unknown id does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                com.tornetra.net.website_module.WebSiteActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;


                // Back and error both skip silently when no activity has been set.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onBackPressed();
                }
                break;
            }
            case 2: {

                // Home needs no bound value: it starts the home activity from the root view's
                // context, passing true.
                com.tornetra.net.commons.utils.ActivityStarters.startHomeActivity(getRoot().getContext(), true);
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tornetra.net.website_module.WebSiteActivity activity = mActivity;
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Opens a fixed address through the activity.
                    activity.goToSite("https://academy.example/error-in-playing-video");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                java.lang.String url = mUrl;

                // The url is passed as read, so a share before any setUrl passes null.
                com.tornetra.net.commons.utils.ActivityStarters.startShareIntent(getRoot().getContext(), url);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
