/*
 * Builds an input dialog in one pass. Builder collects texts, flags and listeners, and create
 * inflates dialog_customize_input, fills its title, message, input and buttons, and wires the
 * clicks. create does not show the dialog; the caller does that. Each create call makes a fresh
 * dialog from the current settings.
 */
package com.telnolin.erwang.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolin.erwang.R;

/**
 * Dialog with a title, an optional message and one input field. The positive button hands the
 * field to its listener without closing the dialog, so the listener can reject the input and keep
 * it open; the negative button appears only when set.
 */
public class CustomizeInputDialog extends Dialog {

    public CustomizeInputDialog(Context context) {
        // The plain constructor only applies the dialog style, and Builder.create fills in the
        // content.
        super(context, R.style.dialog);
    }

    public interface CustomizeInputDialogInterface {
        interface OnClickListener {
            /**
             * Receives the dialog and its EditText, so the handler can read or change the input
             * and decide whether to dismiss.
             */
            void onClick(DialogInterface dialog, EditText editText, int which);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private boolean showContent;
        private String hint;
        /**
         * Zero, the default, leaves the layout's text size untouched.
         */
        private int hintTextSize;
        private String etText;
        /**
         * Defaults to true, so a touch outside cancels the dialog unless this is turned off.
         */
        private boolean canceledOnTouchOutside = true;
        private String positiveText;
        private CustomizeInputDialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Shows the message line (hidden by default). */
        public Builder setShowContent(boolean showContent) {
            this.showContent = showContent;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /** Size in sp of the input text and hint. */
        public Builder setHintTextSize(int size) {
            this.hintTextSize = size;
            return this;
        }

        public Builder setEtText(String text) {
            this.etText = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * A null listener makes the positive button simply dismiss the dialog.
         */
        public Builder setPositiveButton(String text, CustomizeInputDialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Non-null text is what makes the negative button visible; a null listener makes it simply
         * dismiss.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomizeInputDialog create() {
            final CustomizeInputDialog dialog = new CustomizeInputDialog(context);
            dialog.setContentView(R.layout.dialog_customize_input);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            TextView messageView = (TextView) dialog.findViewById(R.id.tv_dialog_message);
            messageView.setText(message);
            // The message shows only when it is enabled and non-empty, so setShowContent(true)
            // with an empty message still hides it.
            messageView.setVisibility(showContent && !TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
            // Declared final so the positive click handler can pass it to its listener.
            final EditText editText = (EditText) dialog.findViewById(R.id.et_dialog_input);
            editText.setHint(hint);
            // Values of zero or below are skipped and the layout's size stays.
            if (hintTextSize > 0) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
            }
            // A null value skips prefilling and keeps whatever the layout provides.
            if (etText != null) {
                editText.setText(etText);
            }
            TextView positive = (TextView) dialog.findViewById(R.id.btn_dialog_positive);
            // Without positive text, the button keeps its label from the layout.
            if (positiveText != null) {
                positive.setText(positiveText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the Builder at click time, so calling
                    // setPositiveButton again on the same Builder changes what dialogs already
                    // created do.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, editText, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            TextView negative = (TextView) dialog.findViewById(R.id.btn_dialog_negative);
            // The button is hidden when no text was set, even if a listener was passed along with
            // null text.
            if (negativeText == null) {
                negative.setVisibility(View.GONE);
            } else {
                negative.setText(negativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            // Unlike the positive path, this listener gets no EditText and the
                            // dialog is not dismissed for it; a listener that wants the dialog
                            // closed must dismiss it itself.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
