/*
 * Filters a suggestion list in place and tells the hosting activity whether a query is active. The
 * constructor copies the caller's list into allSuggestions, and filter rebuilds the caller's list
 * from that copy, so the activity and the adapter keep sharing one list object. The mode reaches
 * TrendSearchActivity or SearchVideoActivity through setResultMode, depending on which of the two
 * the context is.
 */
package com.lanmemex.video.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmemex.video.search.SearchVideoActivity;
import com.lanmemex.video.search.TrendSearchActivity;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.SearchResponse;

/**
 * The search suggestions. filter keeps those whose title holds the text and switches the screen to
 * them; empty text brings every suggestion back and the screen to its videos.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SearchResponse.SearchItem> suggestions;
    /**
     * Copied once at construction, so filter only ever picks from the suggestions that were
     * present at that point.
     */
    private final ArrayList<SearchResponse.SearchItem> allSuggestions;

    public SearchAdapter(Context context, ArrayList<SearchResponse.SearchItem> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
        allSuggestions = new ArrayList<>(suggestions);
    }

    public void filter(String text) {
        // The caller's list is cleared and refilled rather than replaced, so the reference the
        // activity holds stays valid.
        suggestions.clear();
        for (SearchResponse.SearchItem item : allSuggestions) {
            // Titles are lowercased with the default locale before the substring test, and items
            // with a null title are never kept. An empty text is contained in every string, so it
            // brings back each item that has a title.
            if (item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                suggestions.add(item);
            }
        }
        // Mode 0 for empty text and 1 for anything else; for example, "ca" gives 1.
        int mode = text.isEmpty() ? 0 : 1;
        // Any other context gets no mode change, but the list is still filtered and redrawn.
        if (context instanceof TrendSearchActivity) {
            ((TrendSearchActivity) context).setResultMode(mode);
        } else if (context instanceof SearchVideoActivity) {
            ((SearchVideoActivity) context).setResultMode(mode);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 row holds one TextView with the id android.R.id.text1,
        // which the ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(suggestions.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
