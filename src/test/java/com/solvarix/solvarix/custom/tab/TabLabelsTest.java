/*
 * Adds two view holders of one kind to a TabPagerLayout and checks that each shows its label and
 * restyles when selected, by selectTab or by a click. Record-style labels switch between 20sp
 * white when selected and 16sp in the tab colour otherwise, and reset the typeface. Plain labels
 * change only colour, main blue against grey, and keep 16sp.
 */
package com.solvarix.solvarix.custom.tab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.solvarix.solvarix.R;
import com.solvarix.solvarix.custom.tab.view.TopTabRecordViewHolder;
import com.solvarix.solvarix.custom.tab.view.TopTabViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabLabelsTest {
    /**
     * The activity is built and set up so the views get a themed context and real resources.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TabPagerLayout layout = new TabPagerLayout(activity);

    /**
     * getTextSize reports pixels, so expected sp sizes go through the same display metrics.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void recordLabelsShowTextAndRestyleOnSelection() {
        TopTabRecordViewHolder deposits = new TopTabRecordViewHolder(layout, activity);
        TopTabRecordViewHolder withdrawals = new TopTabRecordViewHolder(layout, activity);
        layout.addTab(deposits, "入金");
        layout.addTab(withdrawals, "出金");
        TextView first = deposits.itemView.findViewById(R.id.text);
        TextView second = withdrawals.itemView.findViewById(R.id.text);
        assertEquals("入金", first.getText().toString());
        assertEquals("出金", second.getText().toString());
        // Each addTab is expected to add exactly one child to the layout's view group.
        assertEquals(2, layout.getViewGroup().getChildCount());

        // Bold is set first so the final assertion can show that deselection puts the default
        // typeface back.
        first.setTypeface(Typeface.DEFAULT_BOLD);
        layout.selectTab(0);
        assertEquals(sp(20), first.getTextSize(), 0.01);
        assertEquals(activity.getColor(R.color.white), first.getCurrentTextColor());
        assertEquals(sp(16), second.getTextSize(), 0.01);
        assertEquals(activity.getColor(R.color.text_tab), second.getCurrentTextColor());

        // Clicking the second holder's item view must select it just as selectTab does, and
        // deselect the first.
        withdrawals.itemView.performClick();
        assertEquals(sp(20), second.getTextSize(), 0.01);
        assertEquals(activity.getColor(R.color.white), second.getCurrentTextColor());
        assertEquals(sp(16), first.getTextSize(), 0.01);
        assertEquals(activity.getColor(R.color.text_tab), first.getCurrentTextColor());
        assertEquals(Typeface.DEFAULT, first.getTypeface());
    }

    @Test
    public void plainLabelsChangeColourOnly() {
        TopTabViewHolder buy = new TopTabViewHolder(layout, activity);
        TopTabViewHolder sell = new TopTabViewHolder(layout, activity);
        layout.addTab(buy, "买");
        layout.addTab(sell, "卖");
        // For plain holders the item view itself is the TextView, with no child to look up.
        TextView first = (TextView) buy.itemView;
        TextView second = (TextView) sell.itemView;
        assertEquals("买", first.getText().toString());

        sell.itemView.performClick();
        assertEquals(activity.getColor(R.color.main_blue), second.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.grey_exchange), first.getCurrentTextColor());
        // The selected plain label keeps the unselected size of 16sp.
        assertEquals(sp(16), second.getTextSize(), 0.01);
    }
}
