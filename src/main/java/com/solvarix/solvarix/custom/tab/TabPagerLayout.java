/*
 * Horizontally scrolling strip of tab labels made from TabPagerViewHolder objects. addTab
 * initialises a holder with its text, appends the holder's view to an inner LinearLayout and makes
 * a click on it call selectTab with that holder's index. selectTab calls onSelected on the chosen
 * holder and unSelected on every other holder.
 */
package com.solvarix.solvarix.custom.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab labels: selecting one restyles it and unselects the others.
 */
public class TabPagerLayout extends HorizontalScrollView {
    private final LinearLayout labels;
    private final List<TabPagerViewHolder> holders = new ArrayList<>();

    public TabPagerLayout(Context context) {
        super(context);
        labels = new LinearLayout(context);
        // A HorizontalScrollView takes a single child, so labels are added to this LinearLayout
        // and not to the scroll view itself.
        addView(labels);
    }

    public ViewGroup getViewGroup() {
        return labels;
    }

    public void addTab(final TabPagerViewHolder holder, String text) {
        holder.init(text);
        // The index is read before the add, so the first tab gets 0 and each value matches the
        // holder's place in holders. Holders are never removed here, so the index stays valid.
        final int position = holders.size();
        holders.add(holder);
        labels.addView(holder.itemView);
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
    }

    /**
     * addTab never calls this, so no tab starts selected. A position outside the list unselects
     * every tab.
     */
    public void selectTab(int position) {
        for (int i = 0; i < holders.size(); i++) {
            if (i == position) {
                holders.get(i).onSelected();
            } else {
                holders.get(i).unSelected();
            }
        }
    }
}
