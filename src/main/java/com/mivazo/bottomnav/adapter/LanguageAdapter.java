/*
 * Shows one RecyclerView row for each entry of the languages array, and creates each row from
 * change_language_item as a LanguageViewHolder. setData supplies the arrays, the selected index
 * and a LanguageChangeDialog. onCreateViewHolder gives that dialog and the BaseActivity to each
 * new holder. onBindViewHolder gives each row its language, its position, the selected index and
 * this adapter.
 */
package com.mivazo.bottomnav.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.BaseActivity;
import com.mivazo.R;
import com.mivazo.color.parser.LanguageChangeDialog;
import com.mivazo.language.LanguageViewHolder;
import com.mivazo.utilities.ExceptionLogger;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity parentCallback;
    private String languages[];
    private String codes[];
    private String flags[];
    private int selectedIndex = 0;
    LanguageChangeDialog listener;

    public LanguageAdapter(BaseActivity frag) {
        this.parentCallback = frag;
    }

    /**
     * Keeps the array references as given and calls no notify method, so rows already on screen
     * change only when the RecyclerView binds them again.
     */
    public void setData(String[] languages, String[] codes, String[] flags, int selected, LanguageChangeDialog dialog) {
        this.languages = languages;
        this.codes = codes;
        this.flags = flags;
        selectedIndex = selected;
        listener = dialog;
    }

    @Override
    public int getItemCount() {

        try {
            // A null or empty languages array gives zero rows.
            if (languages != null && languages.length > 0) {
                return languages.length;
            } else {
                return 0;
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return 2;
        }

    }

    @Override
    public long getItemId(final int position) {

        // The id is the position itself, so an entry's id changes if the arrays are reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            View views = holder.itemView;
            views.setBackgroundColor(Color.WHITE);
            // The holder is stored as the row's tag, so code that has only the row view can get
            // back to its holder.
            views.setTag(holder);

            // A position past the end of the array still gets a white background but is not bound.
            if (languages != null && languages.length > position)
                ((LanguageViewHolder) holder).bind(languages[position], position, selectedIndex, this);

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.change_language_item, parent, false);
        // The listener is read when the holder is created, so a holder made before setData keeps
        // the earlier listener, which may be null.
        return new LanguageViewHolder(itemView, parentCallback, listener);
    }


}
