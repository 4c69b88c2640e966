/*
 * Stand-in for com.android.support:design's TabLayout, which is served only as an AAR that needs
 * appcompat's and other AARs' resources merged to run. Its one caller, CommonFunc.setIndicator,
 * reads the tab views from the field slidingTabIndicator; this plain view holds them there.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout slidingTabIndicator;

    public TabLayout(Context context) {
        super(context);
        slidingTabIndicator = new LinearLayout(context);
        addView(slidingTabIndicator);
    }
}
