/*
 * Spinner adapter that shows each language's value in a row inflated from language_item. It keeps
 * the list it was given rather than a copy, so changes made to that list appear after
 * notifyDataSetChanged. getItem and getItemId give no item data, so callers must read the chosen
 * language by position from their own list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmemex.video.R;

import java.util.ArrayList;

public class LanguageSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<CategoryResponse.LanguageItem> items;
    LayoutInflater inflater;

    public LanguageSpinnerAdapter(Context context, ArrayList<CategoryResponse.LanguageItem> languages) {
        this.context = context;
        items = languages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is ignored and a new row is inflated on every call.
        convertView = inflater.inflate(R.layout.language_item, null);

        TextView item = convertView.findViewById(R.id.language_textView);
        // A null item, or a null or empty value, leaves the text as the layout defines it.
        if (items.get(position) != null && items.get(position).getValue() != null
                && !items.get(position).getValue().equals("")) {
            item.setText(items.get(position).getValue());
        }
        return convertView;
    }
}
