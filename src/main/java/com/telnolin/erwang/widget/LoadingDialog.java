/*
 * Loading dialog configured through the nested Builder. Its setters record the message text and
 * three flags. create then inflates dialog_loading, builds a new LoadingDialog with the
 * MyLoadingDialogStyle theme and applies them. Each create call returns a fresh dialog, and
 * showing it is left to the caller.
 */
package com.telnolin.erwang.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnolin.erwang.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context mContext;
        private String message;
        /**
         * All three flags default to false, so an untouched Builder gives a dialog with its
         * message hidden that back presses and outside touches cannot cancel.
         */
        private boolean isShow;
        private boolean isCanCancel;
        private boolean isCanCancelOutSide;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShow) {
            this.isShow = isShow;
            return this;
        }

        public Builder setCanCancel(boolean isCanCancel) {
            this.isCanCancel = isCanCancel;
            return this;
        }

        public Builder setCanCancelOutSide(boolean isCancelOutSide) {
            this.isCanCancelOutSide = isCancelOutSide;
            return this;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(mContext, R.style.MyLoadingDialogStyle);

            loadingDialog.setContentView(dialogView);
            loadingDialog.setCancelable(isCanCancel);
            // This runs after setCancelable, and Dialog turns cancelable on when outside-touch
            // cancelling is enabled, so setCanCancelOutSide(true) with setCanCancel(false) still
            // yields a cancelable dialog.
            loadingDialog.setCanceledOnTouchOutside(isCanCancelOutSide);

            TextView tipTextView = (TextView) dialogView.findViewById(R.id.tipTextView);

            // A message set without setShowMessage(true) is never shown; the tip view is removed
            // from the layout instead.
            if (isShow) {
                tipTextView.setText(message);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
            return loadingDialog;
        }
    }
}
