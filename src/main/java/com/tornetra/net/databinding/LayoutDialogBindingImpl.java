/*
 * Binds a dialog layout with a title, a body and up to three buttons to eleven plain values: three
 * button texts, six button colours, the body and the title. Each setter stores its value, raises
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock and rewrites only the views whose bit mask matches. An empty or
 * null title hides the title and enlarges and pads the body, and an empty or null button text
 * hides that button's card. invalidateAll sets a bit that is part of every mask, which forces a
 * full rewrite.
 */
package com.tornetra.net.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.net.BR;
import com.tornetra.net.R;

/**
 * Holds the views that the abstract parent does not expose: the root, the title and body text
 * views, and the three cards whose visibility follows the button texts.
 */
public class LayoutDialogBindingImpl extends LayoutDialogBinding  {

    /**
     * No other layouts are included, so mapBindings receives null here and collects only plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression still get fixed slots after the bound ones,
        // which occupy 0 to 8. The image view takes slot 9 and the scroll view slot 10, matching
        // the casts in the private constructor and the array size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The title text view, whose text and visibility both follow the title value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The body text view. Besides its text and visibility, its top padding and text size switch on
     * whether the title is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The cards at slots 3, 5 and 7 follow the texts of buttons one, two and three. Each card is
     * shown only while its text is non-empty.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;

    /**
     * mapBindings walks the inflated tree once and returns an eleven-slot array. The private
     * constructor then reads every slot by its fixed index.
     */
    public LayoutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since no value here is an observable
        // object. Slots 4, 8 and 6 go to the parent as buttonOne, buttonThree and buttonTwo, so
        // the slot order does not follow the button numbers.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // Each mapped view's tag is reset to null once its slot has been read, so the tags that
        // mapBindings relied on do not stay on the views.
        this.buttonOne.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonTwo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view and then schedules the first full pass. Until that
        // pass runs, the views show only what the layout itself sets.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 0x800 is part of every mask in
                // executeBindings, so it covers any bit raised earlier. For example, after
                // setTitle raises 0x400, a call here leaves only 0x800, and the next pass still
                // rewrites the title along with everything else.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings takes the
            // flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to the matching typed setter and reports whether the id belongs
        // to this layout.
        boolean variableSet = true;
        if (BR.buttonThreeText == variableId) {
            setButtonThreeText((String) variable);
        }
        else if (BR.buttonTwoBackgroundColorInt == variableId) {
            // The int cases unbox, so a null value throws NullPointerException and a value of
            // another type throws ClassCastException. The String cases accept null, which the
            // bindings then treat as empty.
            setButtonTwoBackgroundColorInt((int) variable);
        }
        else if (BR.buttonTwoTextColorInt == variableId) {
            setButtonTwoTextColorInt((int) variable);
        }
        else if (BR.buttonOneBackgroundColorInt == variableId) {
            setButtonOneBackgroundColorInt((int) variable);
        }
        else if (BR.body == variableId) {
            setBody((String) variable);
        }
        else if (BR.buttonOneTextColorInt == variableId) {
            setButtonOneTextColorInt((int) variable);
        }
        else if (BR.buttonTwoText == variableId) {
            setButtonTwoText((String) variable);
        }
        else if (BR.buttonThreeBackgroundColorInt == variableId) {
            setButtonThreeBackgroundColorInt((int) variable);
        }
        else if (BR.buttonThreeTextColorInt == variableId) {
            setButtonThreeTextColorInt((int) variable);
        }
        else if (BR.buttonOneText == variableId) {
            setButtonOneText((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids change nothing, and the false result tells the caller the id does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Every setter follows the same order: store the field, raise its own bit under the lock,
     * notify property observers with the matching BR id, then request a rebind. Setting the same
     * value twice still raises the bit and rewrites the views.
     */
    public void setButtonThreeText(@Nullable String ButtonThreeText) {
        this.mButtonThreeText = ButtonThreeText;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x801 in executeBindings, which recomputes button three's
            // text and its card's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonThreeText);
        super.requestRebind();
    }
    public void setButtonTwoBackgroundColorInt(int ButtonTwoBackgroundColorInt) {
        this.mButtonTwoBackgroundColorInt = ButtonTwoBackgroundColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonTwoBackgroundColorInt);
        super.requestRebind();
    }
    public void setButtonTwoTextColorInt(int ButtonTwoTextColorInt) {
        this.mButtonTwoTextColorInt = ButtonTwoTextColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonTwoTextColorInt);
        super.requestRebind();
    }
    public void setButtonOneBackgroundColorInt(int ButtonOneBackgroundColorInt) {
        this.mButtonOneBackgroundColorInt = ButtonOneBackgroundColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonOneBackgroundColorInt);
        super.requestRebind();
    }
    public void setBody(@Nullable String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.body);
        super.requestRebind();
    }
    public void setButtonOneTextColorInt(int ButtonOneTextColorInt) {
        this.mButtonOneTextColorInt = ButtonOneTextColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonOneTextColorInt);
        super.requestRebind();
    }
    public void setButtonTwoText(@Nullable String ButtonTwoText) {
        this.mButtonTwoText = ButtonTwoText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.buttonTwoText);
        super.requestRebind();
    }
    public void setButtonThreeBackgroundColorInt(int ButtonThreeBackgroundColorInt) {
        this.mButtonThreeBackgroundColorInt = ButtonThreeBackgroundColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.buttonThreeBackgroundColorInt);
        super.requestRebind();
    }
    public void setButtonThreeTextColorInt(int ButtonThreeTextColorInt) {
        this.mButtonThreeTextColorInt = ButtonThreeTextColorInt;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.buttonThreeTextColorInt);
        super.requestRebind();
    }
    public void setButtonOneText(@Nullable String ButtonOneText) {
        this.mButtonOneText = ButtonOneText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.buttonOneText);
        super.requestRebind();
    }
    /**
     * The title bit 0x400 is part of mask 0xc00, which rewrites the title and also the body's
     * padding and text size.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called during the pass then
        // raises a bit for the next pass, and the end of this pass does not wipe it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, after the flags are taken, so every view in this
        // pass uses the same reading of each value.
        java.lang.String buttonThreeText = mButtonThreeText;
        int buttonTwoBackgroundColorInt = mButtonTwoBackgroundColorInt;
        int buttonTwoTextColorInt = mButtonTwoTextColorInt;
        int buttonOneBackgroundColorInt = mButtonOneBackgroundColorInt;
        java.lang.String body = mBody;
        int buttonOneTextColorInt = mButtonOneTextColorInt;
        java.lang.String buttonTwoText = mButtonTwoText;
        int buttonThreeBackgroundColorInt = mButtonThreeBackgroundColorInt;
        int buttonThreeTextColorInt = mButtonThreeTextColorInt;
        java.lang.String buttonOneText = mButtonOneText;
        java.lang.String title = mTitle;

        boolean buttonThreeTextNotEmpty = false;
        int buttonThreeTextVisibility = 0;
        boolean bodyNotEmpty = false;
        int bodyVisibility = 0;
        boolean buttonTwoTextNotEmpty = false;
        int buttonTwoTextVisibility = 0;
        boolean buttonOneTextNotEmpty = false;
        int buttonOneTextVisibility = 0;
        boolean titleEmpty = false;
        int titleVisibility = 0;
        float bodyPaddingTop = 0;
        float bodyTextSize = 0;

        // Each block recomputes a derived value only when its source bit or the invalidateAll bit
        // is set. Here 0x801 is 0x800 plus buttonThreeText's 0x1.
        if ((dirtyFlags & 0x801L) != 0) {



                // A null text leaves the flag false, so the card becomes GONE.
                if (buttonThreeText != null) {
                    // read !TextUtils.isEmpty(buttonThreeText)
                    buttonThreeTextNotEmpty = !android.text.TextUtils.isEmpty(buttonThreeText);
                }
            if((dirtyFlags & 0x801L) != 0) {
                if(buttonThreeTextNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read !TextUtils.isEmpty(buttonThreeText) ? View.VISIBLE : View.GONE
                buttonThreeTextVisibility = buttonThreeTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x810 combines the invalidateAll bit with the body bit 0x10.
        if ((dirtyFlags & 0x810L) != 0) {



                // As with the buttons, bodyNotEmpty ends up true only for non-null, non-empty text.
                // Null or "" hides the body.
                if (body != null) {
                    // read !TextUtils.isEmpty(body)
                    bodyNotEmpty = !android.text.TextUtils.isEmpty(body);
                }
            if((dirtyFlags & 0x810L) != 0) {
                if(bodyNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !TextUtils.isEmpty(body) ? View.VISIBLE : View.GONE
                bodyVisibility = bodyNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x840L) != 0) {



                // Same rule as for the other buttons: a text such as Cancel gives VISIBLE, while
                // null or an empty string leaves the flag false and gives GONE.
                if (buttonTwoText != null) {
                    // read !TextUtils.isEmpty(buttonTwoText)
                    buttonTwoTextNotEmpty = !android.text.TextUtils.isEmpty(buttonTwoText);
                }
            if((dirtyFlags & 0x840L) != 0) {
                if(buttonTwoTextNotEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read !TextUtils.isEmpty(buttonTwoText) ? View.VISIBLE : View.GONE
                buttonTwoTextVisibility = buttonTwoTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa00 is 0x800 plus buttonOneText's 0x200. The same mask later writes button one's text
        // and card visibility together.
        if ((dirtyFlags & 0xa00L) != 0) {



                if (buttonOneText != null) {
                    // read !TextUtils.isEmpty(buttonOneText)
                    buttonOneTextNotEmpty = !android.text.TextUtils.isEmpty(buttonOneText);
                }
            if((dirtyFlags & 0xa00L) != 0) {
                if(buttonOneTextNotEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read !TextUtils.isEmpty(buttonOneText) ? View.VISIBLE : View.GONE
                buttonOneTextVisibility = buttonOneTextNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc00 is invalidateAll plus the title bit 0x400. TextUtils.isEmpty counts null as empty,
        // so this block needs no null check, and a null title behaves like an empty one.
        if ((dirtyFlags & 0xc00L) != 0) {



                // read TextUtils.isEmpty(title)
                titleEmpty = android.text.TextUtils.isEmpty(title);
            if((dirtyFlags & 0xc00L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // read TextUtils.isEmpty(title) ? @dimen/dim_24dp : @dimen/dim_0dp
                bodyPaddingTop = titleEmpty ? mboundView2.getResources().getDimension(R.dimen.dim_24dp) : mboundView2.getResources().getDimension(R.dimen.dim_0dp);
                // read TextUtils.isEmpty(title) ? @dimen/dim_18sp : @dimen/dim_14sp
                bodyTextSize = titleEmpty ? mboundView2.getResources().getDimension(R.dimen.dim_18sp) : mboundView2.getResources().getDimension(R.dimen.dim_14sp);
                // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleVisibility = titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each background colour is wrapped in a ColorDrawable and set as the button's background,
        // replacing any drawable the layout gave it.
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonOne, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonOneBackgroundColorInt));
        }
        // Text and card visibility share one mask, so the card's state is always written in the
        // same pass as the text it was computed from.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonOne, buttonOneText);
            this.mboundView3.setVisibility(buttonOneTextVisibility);
        }
        // Text colours are applied as a single colour int, which replaces any colour the layout
        // set on the button.
        if ((dirtyFlags & 0x820L) != 0) {

            this.buttonOne.setTextColor(buttonOneTextColorInt);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonThree, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonThreeBackgroundColorInt));
        }
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonThree, buttonThreeText);
            this.mboundView7.setVisibility(buttonThreeTextVisibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.buttonThree.setTextColor(buttonThreeTextColorInt);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonTwo, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonTwoBackgroundColorInt));
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTwo, buttonTwoText);
            this.mboundView5.setVisibility(buttonTwoTextVisibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.buttonTwo.setTextColor(buttonTwoTextColorInt);
        }
        // Title visibility and the body's sizing all come from the same titleEmpty value, so they
        // are written together under one mask.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView1.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            // getDimension already returned pixels and these adapters take pixels, so nothing is
            // scaled twice. With no title, the body gets dim_24dp of top padding and dim_18sp
            // text; with a title, it gets dim_0dp and dim_14sp.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView2, bodyPaddingTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, bodyTextSize);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // An empty or null body hides the whole body text view, whatever the title is.
            this.mboundView2.setVisibility(bodyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, body);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonThreeText
        flag 1 (0x2L): buttonTwoBackgroundColorInt
        flag 2 (0x4L): buttonTwoTextColorInt
        flag 3 (0x8L): buttonOneBackgroundColorInt
        flag 4 (0x10L): body
        flag 5 (0x20L): buttonOneTextColorInt
        flag 6 (0x40L): buttonTwoText
        flag 7 (0x80L): buttonThreeBackgroundColorInt
        flag 8 (0x100L): buttonThreeTextColorInt
        flag 9 (0x200L): buttonOneText
        flag 10 (0x400L): title
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): android.text.TextUtils.isEmpty(title) ? @dimen/dim_24dp : @dimen/dim_0dp
        flag 17 (0x20000L): android.text.TextUtils.isEmpty(title) ? @dimen/dim_24dp : @dimen/dim_0dp
        flag 18 (0x40000L): !android.text.TextUtils.isEmpty(buttonThreeText) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): !android.text.TextUtils.isEmpty(buttonThreeText) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): android.text.TextUtils.isEmpty(title) ? @dimen/dim_18sp : @dimen/dim_14sp
        flag 21 (0x200000L): android.text.TextUtils.isEmpty(title) ? @dimen/dim_18sp : @dimen/dim_14sp
        flag 22 (0x400000L): !android.text.TextUtils.isEmpty(buttonTwoText) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): !android.text.TextUtils.isEmpty(buttonTwoText) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): !android.text.TextUtils.isEmpty(buttonOneText) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): !android.text.TextUtils.isEmpty(buttonOneText) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
