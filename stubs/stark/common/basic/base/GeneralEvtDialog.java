// Stand-in for the stark framework's two-button prompt dialog (stark.common.basic.base.GeneralEvtDialog).
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

/**
 * Title, content, a left and a right button. A button's listener gets the button view; every button
 * closes the dialog, so a button without a listener just closes it.
 */
public class GeneralEvtDialog extends AlertDialog {

    private final Builder mBuilder;

    private GeneralEvtDialog(Builder builder) {
        super(builder.activity);
        mBuilder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setButton(BUTTON_NEGATIVE, builder.leftBtnText != null ? builder.leftBtnText
                : builder.activity.getString(android.R.string.cancel), new ButtonClick(builder.leftBtnListener));
        setButton(BUTTON_POSITIVE, builder.rightBtnText != null ? builder.rightBtnText
                : builder.activity.getString(android.R.string.ok), new ButtonClick(builder.rightBtnListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder.rightBtnTextColor != null) {
            getButton(BUTTON_POSITIVE).setTextColor(mBuilder.rightBtnTextColor);
        }
    }

    private class ButtonClick implements DialogInterface.OnClickListener {
        private final View.OnClickListener listener;

        ButtonClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                listener.onClick(getButton(which));
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;
        private Integer rightBtnTextColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
