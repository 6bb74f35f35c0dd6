/*
 * Binds language items to rows inflated from language_item, showing only each item's value text.
 * The list is held by reference, so its owner changes it and notifies the adapter; no click
 * handling is set up here.
 */
package com.lanmemex.video.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmemex.video.R;

import java.util.ArrayList;

import unnamed.CategoryResponse;

/**
 * A chip a language in the home screen's horizontal list.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CategoryResponse.LanguageItem> languages;

    public LanguageAdapter(Context context, ArrayList<CategoryResponse.LanguageItem> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is set on every bind, so a recycled chip always shows the value of the item now
        // at its position.
        holder.value.setText(languages.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.language_textView);
        }
    }
}
