/*
 * Shows a label beside a text field inflated from common_label_input_view. Each constructor
 * inflates the children before reading the LabeledInputView attributes into fields.
 * onAttachedToWindow is where those fields reach the children, so attribute values appear only
 * once the view is attached. Later setters and getters act on the inner views directly.
 */
package com.telnolin.erwang.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;

public class LabelInputView extends LinearLayout {

    private String labelString;

    private String textHint;

    private int textInputType;

    private int textImeOptions;

    /**
     * With the XML defaults 35 and 65 and both widths set to 0 on attach, label and field split
     * their free width 35:65.
     */
    private float labelWeight;

    private float textWeight;

    private TextView labelTextView;

    private EditText inputEditText;

    public LabelInputView(Context context) {
        super(context);
        init();
        getCustomAttribute(null);
    }

    public LabelInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        getCustomAttribute(attrs);
    }

    public LabelInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        getCustomAttribute(attrs);
    }

    @TargetApi(21)
    public LabelInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        getCustomAttribute(attrs);
    }

    private void getCustomAttribute(AttributeSet attrs) {
        // A view built in code reads nothing, so every field keeps Java's default: null texts, and
        // 0 for input type, IME options and both weights.
        if (attrs == null) return;
        // Both default style arguments are 0, so the constructor's defStyle arguments do not
        // affect these values.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledInputView, 0, 0);
        try {
            labelString = ta.getString(R.styleable.LabeledInputView_label);
            textHint = ta.getString(R.styleable.LabeledInputView_hint);
            textInputType = ta.getInt(R.styleable.LabeledInputView_inputType, InputType.TYPE_CLASS_TEXT);
            textImeOptions = ta.getInt(R.styleable.LabeledInputView_imeOptions, EditorInfo.IME_ACTION_DONE);
            labelWeight = ta.getFloat(R.styleable.LabeledInputView_labelWeight, 35);
            textWeight = ta.getFloat(R.styleable.LabeledInputView_textWeight, 65);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            ta.recycle();
        }
    }

    private void init() {
        // Passing this as root attaches the layout's children here, which the lookups below rely
        // on.
        inflate(getContext(), R.layout.common_label_input_view, this);
        labelTextView = (TextView) findViewById(R.id.label);
        inputEditText = (EditText) findViewById(R.id.text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when the view itself is inflated from XML. A view built in code gets
        // both fields from init instead.
        labelTextView = (TextView) findViewById(R.id.label);
        inputEditText = (EditText)findViewById(R.id.text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attributes are applied on every attach; setLabelText stores its text in
        // labelString so that it is kept here.
        labelTextView.setText(labelString);
        inputEditText.setHint(textHint);
        inputEditText.setImeOptions(textImeOptions);
        inputEditText.setInputType(textInputType);
        // This follows setInputType, and for a text-class type it adds the multi-line flag, so
        // input wraps rather than scrolling sideways.
        inputEditText.setSingleLine(false);
        inputEditText.setHorizontallyScrolling(false);

        // The cast requires both children to sit directly in this LinearLayout.
        LayoutParams layoutParams = (LayoutParams) labelTextView.getLayoutParams();
        layoutParams.weight = labelWeight;
        layoutParams.width = 0;
        labelTextView.setLayoutParams(layoutParams);

        LayoutParams editTextParams = (LayoutParams) inputEditText.getLayoutParams();
        editTextParams.width = 0;
        editTextParams.weight = textWeight;
        inputEditText.setLayoutParams(editTextParams);
    }

    public Editable getText(){
        return inputEditText.getText();
    }

    public void setText(CharSequence text) {
        inputEditText.setText(text);
    }

    public void setLabelText(CharSequence text) {
        // A null label clears both the stored string and the shown text.
        labelString = text == null ? null : text.toString();
        labelTextView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field changes; this layout's own enabled flag stays as it was because
        // super is not called.
        inputEditText.setEnabled(enabled);
    }

    public EditText getEditText() {
        return inputEditText;
    }

    public TextView getLabelText() {
        return labelTextView;
    }

    public void setTextColor(@ColorRes int colorResId) {
        // Expects a color resource id, which is resolved through the resources, not a raw color
        // value.
        inputEditText.setTextColor(getResources().getColor(colorResId));
    }

}
