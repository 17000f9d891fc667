/*
 * Shows a text note in a fragment. setData stores the text, which may arrive before or after the
 * view exists, and updateView copies it into the TextView while the view is alive, showing the
 * no_note string when the text is empty.
 */
package com.tornetra.net.course_details_module.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.net.R;
import com.tornetra.net.app.App;
import com.tornetra.net.commons.views.MyFragment;

/**
 * Shows the note of the playing video.
 */
public class NoteFragment extends MyFragment {

    private TextView textViewNote = null;
    private String text = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        textViewNote = view.findViewById(R.id.textView_note);
        // Shows whatever text was set before the view existed.
        updateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference once the view is destroyed makes later updateView calls skip the
        // TextView instead of writing to a dead view.
        textViewNote = null;
        super.onDestroyView();
    }

    @Override
    public String getFragmentName() {
        return App.getInstance().getString(R.string.note);
    }

    @Override
    public int getIconDrawableRes() {
        return 0;
    }

    @Override
    public void setData(String text) {
        // Null is turned into an empty string, so updateView shows the no-note text. This method
        // does not refresh the view itself, so a caller with a live view must call updateView
        // afterwards.
        this.text = text == null ? "" : text;
    }

    @Override
    public boolean updateView() {
        if (textViewNote != null) {
            textViewNote.setText(TextUtils.isEmpty(text) ? getString(R.string.no_note) : text);
        }
        // It returns true whether or not a view was there to update.
        return true;
    }
}
