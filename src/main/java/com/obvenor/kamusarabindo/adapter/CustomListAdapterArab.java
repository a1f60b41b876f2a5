/*
 * Shows dictionary rows from a QueryData list in a ListView, each row pairing Arabic and
 * Indonesian text in list_row_layout_arab. getView inflates a row once and caches its two
 * TextViews in a ViewHolder on the view's tag. Then, on every call, it reads the font-size index
 * from shared preferences, sets the text sizes and fills the text.
 */
package com.obvenor.kamusarabindo.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvenor.kamusarabindo.R;
import com.obvenor.kamusarabindo.db.QueryData;

import java.util.ArrayList;

import static com.obvenor.kamusarabindo.config.GlobalConfig.NAMA_PREF;
import static com.obvenor.kamusarabindo.config.GlobalConfig.PREF_FONT_SIZE;
import static com.obvenor.kamusarabindo.config.GlobalConfig.arab_size_extra;
import static com.obvenor.kamusarabindo.config.GlobalConfig.arab_size_large;
import static com.obvenor.kamusarabindo.config.GlobalConfig.arab_size_medium;
import static com.obvenor.kamusarabindo.config.GlobalConfig.arab_size_small;
import static com.obvenor.kamusarabindo.config.GlobalConfig.indo_size_extra;
import static com.obvenor.kamusarabindo.config.GlobalConfig.indo_size_large;
import static com.obvenor.kamusarabindo.config.GlobalConfig.indo_size_medium;
import static com.obvenor.kamusarabindo.config.GlobalConfig.indo_size_small;

public class CustomListAdapterArab extends BaseAdapter {
    /**
     * The list is held by reference; after changing it, call notifyDataSetChanged so the list
     * redraws.
     */
    private ArrayList<QueryData> listData;
    private LayoutInflater layoutInflater;
    private Context context;

    public CustomListAdapterArab(Context context, ArrayList<QueryData> listData) {
        this.listData = listData;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflate and findViewById; recycled rows take the holder back
        // from their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout_arab, null);
            holder = new ViewHolder();
            // Names and ids cross here: holder.arab is tv_indo and holder.indo is tv_arab, so
            // getArab text lands in tv_indo and takes the indo sizes.
            holder.arab = convertView.findViewById(R.id.tv_indo);
            holder.indo = convertView.findViewById(R.id.tv_arab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // FIXME : code di bawah ini harus di refactor
        SharedPreferences sp = context.getSharedPreferences(NAMA_PREF, Context.MODE_PRIVATE);
        // A missing key reads as 0. Values outside 0 to 3 match no branch, leaving whatever sizes
        // a recycled row already had.
        int fontSize = sp.getInt(PREF_FONT_SIZE, 0);

        if (fontSize == 0) {
            // setTextSize(int) is in sp, so index 0 gives tv_indo 14sp and tv_arab 16sp.
            holder.arab.setTextSize(indo_size_small);
            holder.indo.setTextSize(arab_size_small);
        } else if (fontSize == 1) {
            holder.arab.setTextSize(indo_size_medium);
            holder.indo.setTextSize(arab_size_medium);
        } else if (fontSize == 2) {
            holder.arab.setTextSize(indo_size_large);
            holder.indo.setTextSize(arab_size_large);
        } else if (fontSize == 3) {
            holder.arab.setTextSize(indo_size_extra);
            holder.indo.setTextSize(arab_size_extra);
        }


        // Non-null text is parsed as HTML so markup in the data renders; null goes to setText
        // unparsed.
        if (listData.get(position).getIndo() != null) {
            holder.indo.setText(Html.fromHtml(listData.get(position).getIndo()));
        } else {
            holder.indo.setText(listData.get(position).getIndo());
        }

        if (listData.get(position).getArab() != null) {
            holder.arab.setText(Html.fromHtml(listData.get(position).getArab()));
        } else {
            holder.arab.setText(listData.get(position).getArab());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView arab;
        TextView indo;
    }
}
