/*
 * Shows rows from a QueryData list in a ListView using list_row_layout_lisanul_arob. The getArab
 * text is shown as plain text, and the getIndo text is rendered as HTML after each '|' becomes a
 * line break. Rows are recycled through a ViewHolder on the view's tag. Both views take the Arabic
 * size scale, read from shared preferences on every getView.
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

public class CustomListAdapterLisanulArab extends BaseAdapter {
    private ArrayList<QueryData> listData;
    private LayoutInflater layoutInflater;
    private Context context;

    public CustomListAdapterLisanulArab(Context context, ArrayList<QueryData> listData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated; recycled rows return their cached holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout_lisanul_arob, null);
            holder = new ViewHolder();
            holder.arab = convertView.findViewById(R.id.tv_arab);
            holder.indo = convertView.findViewById(R.id.tv_indo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // FIXME : code di bawah ini harus di refactor
        SharedPreferences sp = context.getSharedPreferences(NAMA_PREF, Context.MODE_PRIVATE);
        // A missing key reads as 0; values outside 0 to 3 leave the recycled row's sizes. Both
        // views use the arab scale, so index 3 sets 26sp on each.
        int fontSize = sp.getInt(PREF_FONT_SIZE, 0);

        if (fontSize == 0) {
            holder.arab.setTextSize(arab_size_small);
            holder.indo.setTextSize(arab_size_small);
        } else if (fontSize == 1) {
            holder.arab.setTextSize(arab_size_medium);
            holder.indo.setTextSize(arab_size_medium);
        } else if (fontSize == 2) {
            holder.arab.setTextSize(arab_size_large);
            holder.indo.setTextSize(arab_size_large);
        } else if (fontSize == 3) {
            holder.arab.setTextSize(arab_size_extra);
            holder.indo.setTextSize(arab_size_extra);
        }


        // getIndo must not be null here, as replace is called on it without a check.
        String translate = listData.get(position).getIndo();
        // Each '|' becomes <br/> so Html.fromHtml breaks the text into lines; for example, 'a|b'
        // shows as a over b.
        String convert = translate.replace("|", "<br/>");

        holder.indo.setText(Html.fromHtml(convert));

        // The Arabic text is set as is, so any markup in it shows literally.
        holder.arab.setText(listData.get(position).getArab());

        return convertView;
    }

    static class ViewHolder {
        TextView arab;
        TextView indo;
    }
}
