/*
 * A modal dialog with an optional title, a message, a confirm button and an optional cancel
 * button. The constructor only stores the texts. onCreate calls init, which inflates the layout,
 * fills and hides views, sends button clicks to the listener set with setClicklistener, and sets
 * the window to 70% of the screen width. The update and gravity methods change views bound in
 * init, so they work only after the dialog has been created, for example after show().
 */
package com.calsalor.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Confirm dialog
 */
public class ConfirmDialog extends Dialog {
    private Context context;
    private String title;
    private String content;
    private String confirmButtonText;
    private String cancelButtonText;
    /**
     * Stays null until setClicklistener is called.
     */
    private ClickListenerInterface clickListenerInterface;
    private TextView tvContent;
    private TextView tvConfirm;

    public interface ClickListenerInterface {
        public void doConfirm();
        public void doCancel();
    }

    /**
     * Touching outside does not dismiss the dialog, so it closes only through the listener or
     * other code.
     */
    public ConfirmDialog(Context context, String title, String content, String confirmButtonText, String cancelButtonText) {
        super(context, R.style.dialog_Transparent);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate; calling it again inflates a fresh layout and rebinds every view.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.util_confirm_dialog, null);

        setContentView(view);

        //getTitle
        TextView tvTitle = view.findViewById(R.id.util_confirm_dialog_title);
        tvContent = view.findViewById(R.id.util_confirm_dialog_content);

        tvConfirm = view.findViewById(R.id.util_confirm_dialog_confirm);
        TextView tvCancel = view.findViewById(R.id.util_confirm_dialog_cancel);
        View lineMid = view.findViewById(R.id.line_mid);

        // The title is shown only when isExistString accepts it, so null, "" or the text "null"
        // hide it.
        if (CheckForm.isExistString(title)){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        tvContent.setText(content);
        // content must not be null. An empty string hides the message, but whitespace still shows.
        if (content.isEmpty()) {
            tvContent.setVisibility(View.GONE);
        }
        tvConfirm.setText(confirmButtonText);
        // The middle divider is always hidden.
        lineMid.setVisibility(View.GONE);

        if (CheckForm.isExistString(cancelButtonText)){
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelButtonText);
        }else {
            tvCancel.setVisibility(View.GONE);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither click dismisses the dialog, and neither checks the listener, so it must
                // be set before the first tap.
                clickListenerInterface.doConfirm();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives a dialog 756 px wide.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface){
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * tvContent is bound in init, so calling this before onCreate throws NullPointerException.
     */
    public void updateContent(String content) {
        this.content = content;
        tvContent.setText(content);
    }

    public void updateConfirmButton(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
        tvConfirm.setText(confirmButtonText);
    }

    public void setContentGravityLeft() {
        tvContent.setGravity(Gravity.LEFT);
    }
}
