/*
 * Binds category items to rows inflated from i_category: onBindViewHolder sets the name and has
 * Glide load the logo from a fixed server prefix followed by the item's logo path. The adapter
 * keeps the caller's list by reference, so the caller changes the items there and then calls a
 * notify method to redraw.
 */
package com.lanmemex.video.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmemex.video.R;

import java.util.ArrayList;

import unnamed.CategoryResponse;

/**
 * A row a category: its logo from the server and its name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read the caller's list as
     * it is at that moment.
     */
    private final ArrayList<CategoryResponse.CategoryItem> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryResponse.CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.i_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryResponse.CategoryItem category = categories.get(position);
        holder.name.setText(category.getName());
        // The placeholder shows while the logo loads and stays when the load fails. Since Glide
        // replaces an earlier request on the same ImageView, a recycled row never ends up showing
        // the previous category's logo.
        Glide.with(context)
                .load("http://media.example/videos/public" + category.getLogo())
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.i_category_iv_logo);
            name = itemView.findViewById(R.id.i_category_tv_name);
        }
    }
}
