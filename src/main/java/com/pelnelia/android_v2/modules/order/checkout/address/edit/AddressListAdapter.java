/*
 * Adapter that shows a list of address lookup results as single text rows and exposes a Filter so
 * a filtering text view can use it. setItems replaces the backing list and refreshes it. getView
 * inflates or reuses a row, gives only the first row an extra top margin, and shows each item's
 * text description. The filter does no matching: it hands back the current items unchanged and
 * publishes nothing, so the rows are whatever setItems last supplied. convertResultToString
 * supplies the text that stands for a chosen item.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelia.android_v2.R;
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressRetrievesItemInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter implements Filterable {

    /**
     * The adapter owns this list; setItems copies the caller's elements into it, so later changes
     * to the caller's list are not seen here.
     */
    public List<AddressRetrievesItemInfo> items = new ArrayList<>();
    public AddressFilter filter;

    public AddressListAdapter(Context context) {
        filter = new AddressFilter();
    }

    public void setItems(List<AddressRetrievesItemInfo> items) {
        // Cleared before adding, so passing null empties the list instead of keeping the old
        // entries.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {

        public TextView textView;
        public View divider;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay tied to an address after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The two-argument inflate attaches the row to the new RelativeLayout and returns that
            // wrapper, so the wrapper is what gets tagged and recycled.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, new RelativeLayout(parent.getContext()));
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.text_view);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The divider's bottom margin is reused as the first row's top margin, which requires the
        // divider's parent to be a RelativeLayout for the cast to hold; with a 12px bottom margin,
        // row 0 gets 12px on top and every other row 0.
        int lineMarginTop = ((RelativeLayout.LayoutParams)viewHolder.divider.getLayoutParams()).bottomMargin;
        RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) viewHolder.textView.getLayoutParams();
        if (position == 0) {
            textViewLayoutParams.setMargins(textViewLayoutParams.leftMargin, lineMarginTop, textViewLayoutParams.rightMargin, textViewLayoutParams.bottomMargin);
        } else {
            // Reset explicitly because a recycled view may have been row 0 before and would
            // otherwise keep the extra top margin.
            textViewLayoutParams.setMargins(textViewLayoutParams.leftMargin, 0, textViewLayoutParams.rightMargin, textViewLayoutParams.bottomMargin);
        }
        viewHolder.textView.setText(this.items.get(position).getTextDescription());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    public class AddressFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // The constraint is ignored; the live list itself is returned as the result, so
            // results always match the current items.
            filterResults.values = items;
            filterResults.count = items.size();
            return filterResults;
        }

        /**
         * Nothing is done with the results, so typing never changes which rows the adapter shows.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Result values are cast to AddressRetrievesItemInfo, and the chosen entry becomes
            // getText(), not the getTextDescription() shown in the row.
            return ((AddressRetrievesItemInfo)resultValue).getText();
        }
    }
}
