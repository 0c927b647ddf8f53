/*
 * Builds a dialog's whole view in code in onCreate: a white vertical column with a title bar, a
 * content area, and a row of two equal buttons. The subclass fills the content area through
 * initContent. The button labels depend on the title: PAY_TITLE gives cancel and confirm-payment,
 * and any other title gives disagree and agree-and-continue. Every control dismisses first and
 * then calls its subclass hook, so the hook runs with this dialog already closed.
 */
package com.ixnofen.sdk.impl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SDK's dialog: a title bar (title and a close button), the subclass's content, and two
 * buttons. Each control closes the dialog, then tells the subclass.
 */
public abstract class SimpleDialog extends Dialog {
    public static final String PAY_TITLE = "支付";
    public static final String ENSURE = "温馨提示";
    protected Context context;
    protected String title;
    protected int dp;
    /**
     * Orange; fills the confirm button and colours the close text.
     */
    protected int mainColor = Color.parseColor("#FF6A00");

    public SimpleDialog(Context context, String title) {
        this(context, title, false);
    }

    public SimpleDialog(Context context, String title, boolean cancel) {
        super(context);
        this.context = context;
        this.title = title;
        // Whole-pixel size of one dp, never below 1: density 1.5 rounds to 2, 2.625 to 3 and 0.75
        // to 1, so a padding of 10 * dp is 20, 30 or 10 pixels.
        dp = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        // The two-argument constructor passes false, so by default the back key and outside
        // touches don't close the dialog and only its three controls do.
        setCancelable(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        initTitle(context, titleBar);
        root.addView(titleBar);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        initContent(context, content);
        root.addView(content);

        // Only an exact match with the title string picks the payment labels.
        boolean pay = PAY_TITLE.equals(title);
        LinearLayout buttons = new LinearLayout(context);
        TextView btnFailed = addButton(buttons, pay ? "取消" : "不同意", Color.parseColor("#E0E0E0"), Color.parseColor("#333333"));
        btnFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the hook on all three controls, so a hook that opens
                // another dialog finds this one gone.
                dismiss();
                clickBtnFailed();
            }
        });
        TextView btnSuccess = addButton(buttons, pay ? "确认支付" : "同意并继续", mainColor, Color.WHITE);
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickBtnSuccess();
            }
        });
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addButton(LinearLayout father, String text, int background, int textColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 10 * dp, 0, 10 * dp);
        button.setBackgroundColor(background);
        button.setTextColor(textColor);
        // Width 0 with weight 1 splits the row evenly between the two buttons, whatever their text
        // length.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(5 * dp, 10 * dp, 5 * dp, 0);
        father.addView(button, params);
        return button;
    }

    /**
     * Adds the title, then the close button.
     */
    public void initTitle(Context context, LinearLayout father) {
        TextView txtTitle = new TextView(context);
        txtTitle.setText(title);
        txtTitle.setTextSize(18);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        txtTitle.setGravity(Gravity.CENTER);
        // Weight 1 lets the title take all the space the close button leaves, which keeps the
        // close text at the far end.
        father.addView(txtTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView btnClose = new TextView(context);
        btnClose.setText("关闭");
        btnClose.setTextColor(mainColor);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickBtnCancel();
            }
        });
        father.addView(btnClose);
    }

    /**
     * Package-private, so subclasses must live in this package; it runs inside onCreate, which the
     * first show() triggers.
     */
    abstract void initContent(Context context, LinearLayout father);

    abstract void clickBtnFailed();

    abstract void clickBtnSuccess();

    abstract void clickBtnCancel();
}
