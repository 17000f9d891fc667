/*
 * Shows a list of files parsed from a single text string handed in through setData. The string is
 * only stored until updateView runs; updateView sets the binding's error value to 0 when the text
 * is empty, or to 1 and splits the text into FileItem entries for the list otherwise. onCreateView
 * calls onRefresh, which goes through updateView, so text set before the view exists is shown once
 * the view is built. Tapping a file's download button opens its URL in an external browser.
 */
package com.tornetra.net.course_details_module.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.data.Constants;
import com.tornetra.net.commons.listeners.OnRefreshDataListener;
import com.tornetra.net.commons.utils.MyLinearLayoutManager;
import com.tornetra.net.commons.views.MyFragment;
import com.tornetra.net.course_details_module.adapters.AdapterFileItems;
import com.tornetra.net.course_details_module.models.FileItem;
import com.tornetra.net.databinding.FragmentFileBinding;
import com.tornetra.net.utils.Tools;

import java.util.ArrayList;

public class FilesFragment extends MyFragment implements OnRefreshDataListener {

    private FragmentFileBinding binding = null;
    private Context context = null;
    /**
     * Never null, because setData maps null to an empty string, so updateView can test it
     * directly.
     */
    private String text = "";
    private ArrayList<FileItem> fileItems = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept from onAttach and used later for the layout manager, the adapter and
        // opening links.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFileBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Starts as ERROR_UNKNOWN, and onRefresh below replaces it with 0 or 1 straight away.
        binding.setError(Constants.ERROR_UNKNOWN);
        binding.setRefreshListener(this);

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));

        // Runs after binding has been assigned, so updateView sees a non-null binding and renders
        // the stored text.
        onRefresh(null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The destroyed view is let go; the next onCreateView builds it again from the stored text.
        binding = null;
    }

    @Override
    public String getFragmentName() {
        return App.getInstance().getString(R.string.files);
    }

    @Override
    public int getIconDrawableRes() {
        // Returns 0 in place of a drawable resource id.
        return 0;
    }

    @Override
    public void setData(String text) {
        // Only stores the text; it is shown on the next updateView call.
        this.text = text == null ? "" : text;
    }

    @Override
    public boolean updateView() {

        // Without a view the text stays stored and is rendered when onCreateView runs; true is
        // returned in both cases.
        if (binding != null) {
            if (TextUtils.isEmpty(text)) {
                binding.setError(0);
            } else {
                binding.setError(1);
                setOrUpdateRecyclerView(text);
            }
            binding.executePendingBindings();
        }

        return true;
    }

    @Override
    public void onRefresh(View v) {
        updateView();
    }

    private void setOrUpdateRecyclerView(String resultStr) {
        if (fileItems == null) {
            fileItems = new ArrayList<>();
        } else {
            fileItems.clear();
        }

        // Entries are separated by "&&", title and URL by "@@".
        String[] temp = resultStr.split(Constants.FILE_SEPARATOR);
        // Ids start at 0 because the counter is pre-incremented, so three entries get ids 0, 1 and
        // 2, which the adapter uses as stable ids.
        int counter = -1;
        for (String s : temp) {
            // A missing part becomes an empty string; for example, an entry without the parts
            // separator gives the whole entry as the title and an empty URL.
            String[] temp2 = s.split(Constants.FILE_PARTS_SEPARATOR);
            fileItems.add(new FileItem(++counter, temp2.length > 0 ? temp2[0] : "", temp2.length > 1 ? temp2[1] : ""));
        }

        // An existing adapter already holds this same list object, which was just cleared and
        // refilled, so it only needs to be notified.
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter instanceof AdapterFileItems) {
            ((AdapterFileItems) adapter).setItemsAndNotify(fileItems);
        } else {

            binding.recyclerView.setAdapter(new AdapterFileItems(context, fileItems, (position, view, item) -> {
                // The tap handler ignores position and view and opens the tapped item's URL.
                Tools.openExternalBrowser(context, Tools.superTrimAndHandleNullHardcodedText(item.getFileUrl(), true));
            }));
        }

    }
}
