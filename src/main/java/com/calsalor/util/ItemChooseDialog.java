/*
 * A dialog that lists the given strings as check boxes and reports the choice as one
 * space-separated string. It works in single-select or multi-select mode. The constructor stores
 * the items and any earlier selection, and onCreate builds the views through init. Each box's
 * listener edits the shared choosedItem field as boxes change. Confirm tidies that string and
 * passes it to the listener set with setClicklistener, which must be set before either button is
 * tapped because both handlers call it directly.
 */
package com.calsalor.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemChooseDialog extends Dialog {
    private Context context;
    private String choosedItem = ""; //选择了哪些选项，默认空字符串；用“ ”做分隔符
    private boolean isSingleSelect = false;
    private List<CheckBox> checkBoxList = new ArrayList<>();

    private String title; //标题
    private String[] itemList;
    private ClickListenerInterface clickListenerInterface;

    /**
     * choosedItem must not be null, since init calls equals and split on it. In single-select mode
     * it should be one item's exact text.
     */
    public ItemChooseDialog(Context context, boolean isSingleSelect,
                            String title, String[] itemList, String choosedItem) {
        super(context, R.style.dialog_Transparent_half);
        this.context = context;
        this.isSingleSelect = isSingleSelect;
        this.title = title;
        this.itemList = itemList;
        this.choosedItem = choosedItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Rebuilds the content view and clears checkBoxList first, so box i, its view id i and
     * itemList[i] stay aligned for the listeners' index lookups.
     */
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.util_item_choose_dialog, null);
        setContentView(view);
        TextView mTitle = view.findViewById(R.id.choose_dialog_title);
        TextView mConfirm = view.findViewById(R.id.choose_dialog_confirm);
        TextView mCancel = view.findViewById(R.id.choose_dialog_cancel);

        LinearLayout itemGroup = view.findViewById(R.id.item_group);

        checkBoxList.clear();
        CheckBox mCheckBox;
        for(int i=0;i<itemList.length;i++) {
            mCheckBox = new CheckBox(context);
            mCheckBox.setButtonDrawable(R.drawable.util_checkbox_selector);
            mCheckBox.setText(itemList[i]);
            mCheckBox.setPadding(50, 15, 5, 15);
            mCheckBox.setId(i);
            // An exact match pre-checks a box; in multi-select so does each item of the
            // space-joined string.
            if (choosedItem.equals(itemList[i]) || !isSingleSelect && Arrays.asList(choosedItem.split(" ")).contains(itemList[i])){
                mCheckBox.setChecked(true);
            }
            // The listener is attached after the initial setChecked, so pre-checked boxes do not
            // append their item to choosedItem a second time.
            final int index = i;
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isSingleSelect) {
                        if (isChecked) {
                            // choosedItem is set before the other boxes are unchecked. Each of
                            // those unchecks re-enters this listener with isChecked false, and its
                            // item no longer matches, so it stays off.
                            choosedItem = itemList[index];//选中，赋值
                            //单选，其余全部改为非选中状态
                            for(CheckBox cb: checkBoxList){
                                if (index != checkBoxList.indexOf(cb)){
                                    cb.setChecked(false);
                                }
                            }
                        }else{
                            // Unchecking the chosen box checks it again, so single-select always
                            // keeps one box on once something is chosen.
                            if (choosedItem.equals(itemList[index])) {
                                checkBoxList.get(index).setChecked(true);
                            }
                        }
                    }else{
                        if (isChecked) {//多选，全部加入已选中集合中
                            // Items are joined with a leading space, e.g. "" then "A" then "B"
                            // gives " A B"; the confirm handler strips the outer spaces.
                            choosedItem += " "+itemList[index];
                        }else{
                            //多选，已选中集合中去掉选项
                            // Only the whole item goes, not its text inside another item.
                            choosedItem = (" " + choosedItem + " ").replace(" " + itemList[index] + " ", " ");
                        }
                    }
                }
            });
            checkBoxList.add(mCheckBox);
            itemGroup.addView(mCheckBox);
        }

        mTitle.setText(title);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each run of spaces becomes one, and the leading and trailing ones are removed.
                choosedItem = choosedItem.replaceAll(" +"," ").trim();
                clickListenerInterface.doConfirm(choosedItem);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListenerInterface.doCancel();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide; the height is left
        // as the layout gives it.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕0.8
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm(String choosedItem);
        void doCancel();
    }

}
