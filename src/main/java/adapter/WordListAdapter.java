/*
 * Binds a list of ListItem entries to the platform's two-line list row, with the English word on
 * the first line and the Gujarati meaning on the second. The constructor keeps the caller's list
 * reference, and every call reads it by position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtogujratitranslater.model.ListItem;

import java.util.List;

/**
 * Shows each ListItem's English word with its Gujarati meaning below.
 */
public class WordListAdapter extends BaseAdapter {
    private final List<ListItem> items;
    private final Context context;

    public WordListAdapter(List<ListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches its row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list view is reused as it is. Only when none is given is a new
        // row inflated, and it is not attached to the parent because the list view attaches it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ListItem item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.EnglishWord);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.GujaratiWord);
        return view;
    }
}
