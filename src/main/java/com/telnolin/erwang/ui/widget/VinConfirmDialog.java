/*
 * Asks the user to confirm a value shown in the tv_car_vin text view. onCreate finds the two
 * buttons and that text view and attaches handlers that call the yes or no listener and then
 * dismiss. setTvVin writes into the text view only once it exists, so it has an effect only after
 * onCreate, which runs when the dialog is first shown. Outside taps do not close the dialog.
 */
package com.telnolin.erwang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnolin.erwang.R;

import java.util.List;

public class VinConfirmDialog extends Dialog {
    private Button yes;
    private Button no;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private List<String>  options;
    private TextView tvVin;

    public VinConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public VinConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VinConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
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
        setContentView(R.layout.vin_confirm_dialog);

        // Only outside taps are blocked; the dialog stays cancelable in other ways, such as the
        // back key.
        setCanceledOnTouchOutside(false);

        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        tvVin = (TextView)findViewById(R.id.tv_car_vin);

        // Must follow the findViewById calls above, because it sets listeners on yes and no.
        initEvent();
    }


    private void initEvent() {

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                // Dismisses even when no yes listener was registered.
                dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                // Dismisses even when no no-listener was registered.
                dismiss();
            }
        });
    }

    public void setTvVin(String vin){
        // A null or empty vin leaves the current text unchanged, and a call made before onCreate
        // is dropped rather than stored.
        if(tvVin!= null && !TextUtils.isEmpty(vin) ) tvVin.setText(vin);
    }

    private void initData() {

    }

    public void setTitle(String title){
    }

    public void setMessage(String msg){
    }


    public interface onNoOnclickListener{
        public void onNoClick();
    }
    public interface onYesOnclickListener{
        public void onYesClick();
    }
}
