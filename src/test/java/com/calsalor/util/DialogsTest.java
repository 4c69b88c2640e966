/*
 * Robolectric tests of two custom dialogs, ConfirmDialog and ItemChooseDialog, each built on one
 * real activity. Each helper gives the dialog a listener that records every callback into the
 * shared calls list, then shows the dialog before returning it. The tests look up the dialog's
 * views by id, click them, and compare the recorded callback order, the visibility of empty parts
 * and the fraction of the screen width the window takes.
 */
package com.calsalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new test object for each method, so this list starts empty in every test and
     * holds only that test's callbacks, in the order they fired.
     */
    private final List<String> calls = new ArrayList<>();

    private ConfirmDialog confirmDialog(String title, String content, String cancel) {
        ConfirmDialog dialog = new ConfirmDialog(activity, title, content, "OK", cancel);
        dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                calls.add("confirm");
            }

            @Override
            public void doCancel() {
                calls.add("cancel");
            }
        });
        // Shown before returning, so each test finds the views filled in and the window width set
        // when it starts reading them.
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmDialogShowsWhatItHasAndCallsBack() {
        ConfirmDialog full = confirmDialog("Title", "Body", "No");
        TextView title = full.findViewById(R.id.util_confirm_dialog_title);
        TextView content = full.findViewById(R.id.util_confirm_dialog_content);
        TextView cancel = full.findViewById(R.id.util_confirm_dialog_cancel);
        TextView confirm = full.findViewById(R.id.util_confirm_dialog_confirm);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Title", title.getText().toString());
        assertEquals("Body", content.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("OK", confirm.getText().toString());
        // The middle divider stays hidden even though both buttons are present.
        assertEquals(View.GONE, full.findViewById(R.id.line_mid).getVisibility());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is 70 percent of the screen, cast down to an int: on a 1000-pixel-wide screen
        // the dialog is 700 pixels wide.
        assertEquals((int) (width * 0.7), full.getWindow().getAttributes().width);

        confirm.performClick();
        cancel.performClick();
        // Both clicks reach the listener in click order, and neither one dismisses the dialog, as
        // the next check shows.
        assertEquals(List.of("confirm", "cancel"), calls);
        assertTrue(full.isShowing());

        // A cancel text of the literal "null" is handled like a missing one: with an empty title
        // and content, all three views are hidden.
        ConfirmDialog bare = confirmDialog("", "", "null");
        assertEquals(View.GONE, bare.findViewById(R.id.util_confirm_dialog_title).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.util_confirm_dialog_content).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.util_confirm_dialog_cancel).getVisibility());
    }

    private ItemChooseDialog chooseDialog(boolean single, String chosen, String... items) {
        ItemChooseDialog dialog = new ItemChooseDialog(activity, single, "Pick", items, chosen);
        dialog.setClicklistener(new ItemChooseDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String choosedItem) {
                calls.add("confirm:" + choosedItem);
            }

            @Override
            public void doCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        return dialog;
    }

    private static CheckBox box(ItemChooseDialog dialog, int index) {
        // The checkboxes are the children of item_group, in the order the items were passed, so
        // index 1 is the second item.
        return (CheckBox) ((LinearLayout) dialog.findViewById(R.id.item_group)).getChildAt(index);
    }

    @Test
    public void singleChoiceMovesAndKeepsOne() {
        // In single mode with "B" preselected, only B's box starts checked.
        ItemChooseDialog dialog = chooseDialog(true, "B", "A", "B", "C");
        assertEquals("Pick", ((TextView) dialog.findViewById(R.id.choose_dialog_title)).getText().toString());
        assertTrue(box(dialog, 1).isChecked());
        box(dialog, 0).performClick();
        assertTrue(box(dialog, 0).isChecked());
        assertFalse(box(dialog, 1).isChecked());
        // Clicking the box that is already checked leaves it checked, so single mode does not drop
        // to zero picked items.
        box(dialog, 0).performClick();
        assertTrue(box(dialog, 0).isChecked());
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        dialog.findViewById(R.id.choose_dialog_cancel).performClick();
        // Confirm passes the one picked label, and cancel is reported on its own with no item.
        assertEquals(List.of("confirm:A", "cancel"), calls);
    }

    @Test
    public void multipleChoiceJoinsPickedItemsWithSpaces() {
        ItemChooseDialog dialog = chooseDialog(false, "", "A", "B", "C");
        box(dialog, 0).performClick();
        box(dialog, 2).performClick();
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        box(dialog, 0).performClick();
        box(dialog, 1).performClick();
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        // Picked items are joined by single spaces in the order they were picked: A then C gives
        // "A C". Unchecking A and checking B leaves C followed by B, giving "C B".
        assertEquals(List.of("confirm:A C", "confirm:C B"), calls);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Multiple mode uses 80 percent of the screen width instead of 70.
        assertEquals((int) (width * 0.8), dialog.getWindow().getAttributes().width);
    }

    @Test
    public void multipleChoiceStartsFromTheGivenItemsAndRemovesWholeOnes() {
        // The chosen string is split on spaces and matched against whole labels: "AB C" checks AB
        // and C but not A, even though A appears inside AB.
        ItemChooseDialog dialog = chooseDialog(false, "AB C", "A", "AB", "C");
        assertFalse(box(dialog, 0).isChecked());
        assertTrue(box(dialog, 1).isChecked());
        assertTrue(box(dialog, 2).isChecked());
        box(dialog, 2).performClick();
        box(dialog, 0).performClick();
        // Checking and then unchecking A removes only the whole A entry and leaves AB picked; with
        // C unchecked as well, confirm reports just "AB".
        box(dialog, 0).performClick();
        dialog.findViewById(R.id.choose_dialog_confirm).performClick();
        assertEquals(List.of("confirm:AB"), calls);
    }
}
