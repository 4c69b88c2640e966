/*
 * Tab label holder that inflates its own layout into the tab pager's view group without attaching
 * it, then restyles the label it finds by id as the selection changes: 20sp white when selected,
 * and 16sp in the tab text colour with the default typeface when not.
 */
package com.solvarix.solvarix.custom.tab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvarix.solvarix.R;
import com.solvarix.solvarix.custom.tab.TabPagerLayout;
import com.solvarix.solvarix.custom.tab.TabPagerViewHolder;

public class TopTabRecordViewHolder extends TabPagerViewHolder {
	Context context;
	public TopTabRecordViewHolder(@NonNull TabPagerLayout layout, Context context) {
		super(LayoutInflater.from(layout.getContext())
			.inflate(R.layout.item_top_tab_label_record_holder, layout.getViewGroup(), false));
		// The context passed in here, not the layout's, is the one used for colour lookups in both
		// selection callbacks.
		this.context = context;
	}

	@Override
	protected void init(String text) {
		TextView textView =itemView.findViewById(R.id.text);
		textView.setText(text);
	}

	@Override
	protected void onSelected() {
		TextView textView =itemView.findViewById(R.id.text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setTextColor(ContextCompat.getColor(context, R.color.white));
	}

	@Override
	protected void unSelected() {
		TextView textView =itemView.findViewById(R.id.text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// onSelected never sets a typeface, so this reset only matters if something else changed
		// it.
		textView.setTypeface(Typeface.DEFAULT);
		textView.setTextColor(ContextCompat.getColor(context, R.color.text_tab));
	}
}
