/*
 * Wraps one label view. Subclasses set its text in init and restyle it in onSelected and
 * unSelected, which TabPagerLayout calls.
 */
package com.solvarix.solvarix.custom.tab;

import android.view.View;

/**
 * One label of a TabPagerLayout.
 */
public abstract class TabPagerViewHolder {
    public final View itemView;

    public TabPagerViewHolder(View itemView) {
        this.itemView = itemView;
    }

    protected abstract void init(String text);

    protected abstract void onSelected();

    protected abstract void unSelected();
}
