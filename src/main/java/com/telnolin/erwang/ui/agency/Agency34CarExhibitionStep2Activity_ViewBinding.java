/*
 * Finds the activity's image view, finish button and example text view, assigns the image view to
 * the activity's field, and routes taps and the long press to the activity's methods. The found
 * views are kept in fields, so unbind can detach every listener and drop the references. The base
 * binding is built first and unbound first.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity_ViewBinding;

public class Agency34CarExhibitionStep2Activity_ViewBinding<T extends Agency34CarExhibitionStep2Activity>
        extends BasicUploadImageWithLocationActivity_ViewBinding<T>{


    private View view2131296753;
    private View view2131296426;
    private View view2131297163;

    public Agency34CarExhibitionStep2Activity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;
        // findRequiredView fails when the view is absent; the description string names the field
        // and methods that needed it.
        view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onClick', and method 'onLongClick'");
        target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
        view2131296753 = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Passes through the activity's return value, which decides whether the long press is
        // consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textView2, "method 'lookExample'");
        view2131297163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lookExample();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured locally before super.unbind(), so the activity's field can still
        // be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.imageView = null;

        // Removing the listeners stops the views from keeping references to the activity.
        view2131296753.setOnClickListener(null);
        view2131296753.setOnLongClickListener(null);
        view2131296753 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131297163.setOnClickListener(null);
        view2131297163 = null;
    }
}
