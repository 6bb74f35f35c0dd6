/*
 * Builds a two-column grid of status files when the view is created, scanning the folder once with
 * no later refresh. Each matching file becomes an ItemInfo whose title is the file name, whose
 * description is the full path (the value DisplayActivity opens) and whose image is a preview
 * bitmap. accepts and picture are the hooks that TabVideos overrides to change the filter and the
 * preview, so the scan and the layout are shared by both tabs.
 */
package com.lanmemex.video.status;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmemex.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ItemInfo;

/**
 * The pictures of WhatsApp's status folder on external storage; TabVideos lists its videos.
 */
public class TabImages extends Fragment {

    /**
     * Static and package-private so that both tabs resolve the same folder.
     */
    static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_status, container, false);
        ArrayList<ItemInfo> items = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty text shows.
        File[] files = statusFolder().listFiles();
        if (files != null) {
            // Sorting the File objects orders them by path, which gives the grid a stable order.
            Arrays.sort(files);
            for (File file : files) {
                // The name is lowercased before the extension test, so IMG.JPG is accepted too.
                if (accepts(file.getName().toLowerCase())) {
                    ItemInfo item = new ItemInfo();
                    item.setTitle(file.getName());
                    item.setDescription(file.getPath());
                    Bitmap picture = picture(file);
                    // A file whose preview cannot be made gets the placeholder drawable instead of
                    // a null image.
                    item.setImage(picture != null ? picture
                            : BitmapFactory.decodeResource(getResources(), R.drawable.ic_place_holder));
                    items.add(item);
                }
            }
        }
        RecyclerView list = view.findViewById(R.id.f_status_rv_items);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.setAdapter(new VideoAdapter(getActivity(), items));
        TextView empty = view.findViewById(R.id.f_status_tv_empty);
        // The empty text shows only when no file matched.
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    boolean accepts(String name) {
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    Bitmap picture(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and of the height, 1/16 of the pixels;
        // a 1080x1920 picture becomes about 270x480, which keeps memory low across many grid
        // cells.
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
