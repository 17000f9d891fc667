package com.tornetra.net.commons.views;

import androidx.fragment.app.Fragment;

/**
 * Base for fragments shown as tabs; subclasses supply the tab label, the icon and how they refresh
 * from string data.
 */
public abstract class MyFragment extends Fragment {

    /**
     * Give your fragment a name.
     * Consider a viewpager and the default tab layout using that viewpager to display fragments and the tab names.
     * This function will provide the name to that switch-able tab.
     * @return The name of the fragment.
     */
    public abstract String getFragmentName();

    public abstract int getIconDrawableRes();

    public abstract boolean updateView();

    public abstract void setData(String stringData);
}
