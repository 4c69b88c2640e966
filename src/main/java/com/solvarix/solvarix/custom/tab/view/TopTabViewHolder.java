/*
 * Tab label holder whose inflated root view is itself the TextView, so each callback casts
 * itemView directly; selection only swaps the colour between main blue and grey, and the size
 * stays 16sp in both states.
 */
package com.solvarix.solvarix.custom.tab.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvarix.solvarix.R;
import com.solvarix.solvarix.custom.tab.TabPagerLayout;
import com.solvarix.solvarix.custom.tab.TabPagerViewHolder;

public class TopTabViewHolder extends TabPagerViewHolder {

	Context context;

	public TopTabViewHolder(@NonNull TabPagerLayout layout, Context context) {
		super(LayoutInflater.from(layout.getContext()).inflate(R.layout.item_top_tab_label_holder, layout.getViewGroup(), false));
		this.context = context;
	}

	@Override
	protected void init(String text) {
		((TextView) itemView).setText(text);
	}

	@Override
	protected void onSelected() {
		// The cast throws a ClassCastException if the layout's root is not a TextView.
		TextView tv = (TextView) itemView;
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
	}

	@Override
	protected void unSelected() {
		TextView tv = (TextView) itemView;
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setTextColor(ContextCompat.getColor(context, R.color.grey_exchange));
	}
}
