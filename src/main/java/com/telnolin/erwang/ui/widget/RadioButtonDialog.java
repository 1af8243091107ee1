/*
 * Presents a list of string options as radio buttons and reports the chosen position to a confirm
 * listener. setChoice stores the options. If the views already exist it builds the buttons at
 * once; otherwise onCreate builds them from the stored list. Each button's tag holds its position,
 * the group's change listener copies the checked tag into currentSelect, and the yes button passes
 * that value to onYesClick. Both buttons dismiss the dialog whether or not a listener is set, and
 * outside taps do not close it.
 */
package com.telnolin.erwang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnolin.erwang.R;
import com.telnolin.erwang.utils.DensityUtil;

import java.util.List;

public class RadioButtonDialog extends Dialog {
    private Button yes;
    private Button no;
    private RadioGroup radioGroup;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private List<String>  options;
    /**
     * -1 means nothing is checked and is what onYesClick receives if the user confirms without
     * choosing. initView does not reset it, so a value from before a rebuild stays until a new
     * button is checked.
     */
    private int currentSelect = -1;

    public RadioButtonDialog(@NonNull Context context) {
        super(context);
    }

    public RadioButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RadioButtonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener){
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener){
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_dialog);

        setCanceledOnTouchOutside(false);

        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        radioGroup = (RadioGroup)findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // When the check is cleared, checkedId is -1 and no view matches, so the early
                // return keeps the previous selection.
                RadioButton rb = (RadioButton)findViewById(checkedId);
                if (rb == null) return;
                Object obj = rb.getTag();
                if ( obj != null){
                    // The tag is the Integer position set in initView, so this unboxing cast holds
                    // for buttons built there.
                    currentSelect = (int) obj;
                }

            }
        });

        // Must follow the findViewById calls above, since it attaches listeners to yes and no.
        initEvent();
        // Options passed to setChoice before the dialog was created were only stored, because
        // radioGroup was still null; they are turned into buttons here.
        if (options != null && options.size() > 0) {
            initView(options);
        }
    }


    private void initEvent() {

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(currentSelect);
                }
                dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    private void initView(List<String> options) {

        // Clearing first makes a repeated setChoice replace the buttons rather than append to
        // them.
        radioGroup.removeAllViews();
        RadioButton  button ;
        int i=0;
        for(String option :options){

            button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_radio,null);

            // Each row is 50dp high with 15dp side margins via DensityUtil.dp2px; the vertical
            // margins of 10 are passed to setMargins as raw pixels.
            RadioGroup.LayoutParams  params  = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(),50));
            int margin = DensityUtil.dp2px(getContext(),15);
            params.setMargins(margin,10,margin,10);
            button.setLayoutParams(params );
            button.setText(option);
            // the tag carries the option index reported on confirm
            button.setTag(i);
            // Positions start at 0, so with options ["A", "B"] choosing B reports 1.
            i++;
            radioGroup.addView(button);
        }
    }

    private void initData() {

    }

    public void setTitle(String title){
    }

    public void setMessage(String msg){
    }


    /**
     *  设置选项
     */
    public void setChoice(List<String> options){
        // A null or empty list is ignored and any earlier options stay in place.
        if(options  == null ||options.size() <= 0 ) return;

        this.options = options;
        if (radioGroup == null) return;
        initView(options);
        initData();
        // Attaches the yes and no listeners again, replacing the ones set in onCreate.
        initEvent();
    }

    public interface onNoOnclickListener{
        public void onNoClick();
    }
    public interface onYesOnclickListener{
        /**
         * result is the checked option's position, or -1 if none was chosen.
         */
        public void onYesClick(int result);
    }
}
