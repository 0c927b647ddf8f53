/*
 * Shows a consent dialog whose text has a tappable span that opens the privacy page in a WebView
 * dialog. Agreeing goes straight to the listener's onClickAgree. Declining opens a confirmation
 * dialog that ignores key presses and outside touches, so the user must pick one of its buttons,
 * which call onClickNotAgree or onClickAgree. All listener calls are skipped while no listener is
 * set.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.DynamicResource;

public class SimpleAgreementDialog extends SimpleDialog {
    public SimpleAgreementDialog(Context context, String title) {
        super(context, title);
    }

    /**
     * Stays null when the two-argument constructor is used; the clickable span passes it unchanged
     * to ShowContentDialog.
     */
    private String mPrivacyUrl;

    public SimpleAgreementDialog(Context context, String title, String privacyUrl) {
        super(context, title);
        mPrivacyUrl = privacyUrl;
    }

    public interface OnSimpleAgreementDialogListener {
        void onClickAgree();

        void onClickNotAgree();
    }

    private OnSimpleAgreementDialogListener mListener;

    public void setOnSimpleAgreementDialogListener(OnSimpleAgreementDialogListener listener) {
        mListener = listener;
    }

    @Override
    void clickBtnFailed() {
        // Asks again instead of reporting a refusal at once; only the inner dialog's buttons reach
        // onClickNotAgree.
        EnsureAgainDialog againDialog = new EnsureAgainDialog(context, SimpleDialog.ENSURE);
        againDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, including back, so the confirmation cannot be
        // dismissed by a key press.
        againDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        againDialog.show();
    }

    @Override
    void clickBtnSuccess() {
        if (mListener != null) mListener.onClickAgree();
    }

    @Override
    void clickBtnCancel() {
        // no cancel btn
    }

    @Override
    public void initTitle(Context context, LinearLayout father) {
        super.initTitle(context, father);
        // Drops the child at index 1 that super.initTitle left in father; this relies on the
        // parent adding at least two children there.
        father.removeViewAt(1);
    }

    @Override
    void initContent(Context context, LinearLayout father) {
        TextView txtContent = new TextView(context);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        txtContent.setLayoutParams(contentLayoutParams);
        txtContent.setTextColor(Color.parseColor("#777777"));
        txtContent.setPadding(10 * dp, 0, 10 * dp, 0);
        SpannableStringBuilder textSSB = new SpannableStringBuilder();

        //设置文字内容
        String stringPrivacyProtocol = "《用户协议与隐私条款》";
        String source = "我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，在您使用前，请务必阅读我们的" + stringPrivacyProtocol + "。\n\n如果您同意此协议，请点击\"同意并继续\"，开始游戏。";//这里的两个\n表示换行
        textSSB.append(source);

        //加入字体颜色
        ForegroundColorSpan clickSpan = new ForegroundColorSpan(mainColor);
        // This span is built but never attached to textSSB; only clickableSpan2 is applied below.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri1 = Uri.parse(mPrivacyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                JZSDK.getInstance().getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes false as the cancel flag to the constructor, then turns cancelling back
                // on through the two setters.
                ShowContentDialog contentDialog = new ShowContentDialog(context, "隐私政策", mPrivacyUrl, false);
                contentDialog.setCancelable(true);
                contentDialog.setCanceledOnTouchOutside(true);
                contentDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        //为字符串添加点击事件
        textSSB.setSpan(clickableSpan2, 46, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSSB.setSpan(clickSpan, 46, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtContent.setText(textSSB);//将字符序列添加到TextView
        // Without LinkMovementMethod, taps on the span would not reach its onClick.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        father.addView(txtContent);
    }

    private void onClickAgree() {
        if (mListener != null) mListener.onClickAgree();
    }

    private void onClickNotAgree() {
        if (mListener != null) mListener.onClickNotAgree();
    }

    // 再次确认弹窗
    class EnsureAgainDialog extends SimpleDialog {
        EnsureAgainDialog(Context context, String title) {
            super(context, title);
        }

        @Override
        void initContent(final Context context, LinearLayout father) {
            TextView txtContent = new TextView(context);
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            txtContent.setLayoutParams(contentLayoutParams);
            txtContent.setTextColor(Color.parseColor("#777777"));
            txtContent.setPadding(10 * dp, 30 * dp, 10 * dp, 10 * dp);
            txtContent.setText("不同意此协议，我们将无法为您提供服务，并将立即退出游戏。");
            father.addView(txtContent);
        }

        @Override
        void clickBtnFailed() {
            onClickNotAgree();
        }

        @Override
        void clickBtnSuccess() {
            onClickAgree();
        }

        @Override
        void clickBtnCancel() {
            // 确认弹窗不能点击返回
        }

        /**
         * Left empty, so this dialog shows no title even though one is passed to the constructor.
         */
        @Override
        public void initTitle(Context context, LinearLayout father) {
            // no title
        }
    }

    //协议内容弹窗
    static class ShowContentDialog extends SimpleDialog {
        private WebView mWebView;
        private String mUrl;

        ShowContentDialog(Context context, String title, String url, boolean cancel) {
            super(context, title, cancel);
            mUrl = url;
        }

        @Override
        public void initTitle(Context context, LinearLayout father) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout and view IDs are looked up by name at run time through DynamicResource,
            // so those resource names must exist in the host app.
            LinearLayout titleRoot = (LinearLayout) inflater.inflate(DynamicResource.layout(context, "jz_layout_simpleagreement_title"), null);

            TextView titleTxt = titleRoot.findViewById(DynamicResource.id(context, "jz_id_txt_title"));
            titleTxt.setText(title);

            ImageView backImg = titleRoot.findViewById(DynamicResource.id(context, "jz_id_image_back"));
            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow closes the dialog through the overridden dismiss() below.
                    dismiss();
                }
            });

            father.addView(titleRoot);
        }

        @Override
        void initContent(Context context, LinearLayout father) {
            mWebView = new WebView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(params);
            // Uses cached content when it is available, even if expired, and loads from the
            // network only otherwise.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.loadUrl(mUrl);
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int code, KeyEvent event) {
                    // Only the key-down event is handled, so each back press moves one page back
                    // in the WebView's history.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        //如果返回键按下
                        if (code == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                            //后退
                            mWebView.goBack();
                            return true;
                        }
                    }
                    // Returning false at the first page lets the back key fall through to the
                    // dialog itself.
                    return false;
                }
            });
            father.addView(mWebView);
        }

        /**
         * Every way out of the dialog (buttons, back arrow, back key, outside touch) ends here, so
         * the WebView is released once the dialog is gone.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            if (mWebView != null) {
                mWebView.destroy();
            }
        }

        @Override
        void clickBtnFailed() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnSuccess() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnCancel() {
            mWebView = null;
            dismiss();
        }
    }

}
