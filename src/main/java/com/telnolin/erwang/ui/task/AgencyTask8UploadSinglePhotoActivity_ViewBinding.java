/*
 * Connects AgencyTask8UploadSinglePhotoActivity's view fields and handlers to the layout, and
 * undoes that connection on unbind. The constructor finds each required view in the source, casts
 * it and stores it in the target's fields. It also attaches click and long-click listeners that
 * forward to the activity's handler methods. unbind clears those fields and detaches the
 * listeners, and it may run only once.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class
AgencyTask8UploadSinglePhotoActivity_ViewBinding<T extends AgencyTask8UploadSinglePhotoActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listeners attached to the camera view.
     */
    private View view2131296728;

    private View view2131297373;

    public AgencyTask8UploadSinglePhotoActivity_ViewBinding(final T target,
                                                            Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or has the wrong type, and the
        // quoted text names the field in that error.
        target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
        target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
        // One lookup serves the image field, the click handler and the long-click handler, so all
        // three share the same view.
        view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onTakePictureClicked', and method 'onLongClick'");
        target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
        view2131296728 = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so one
        // tap opens the viewer or the camera once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePictureClicked(p0);
            }
        });
        // The handler's return value is passed through, so when the activity returns true the long
        // press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        target.unShotBtn = finder.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'unShotBtn'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_next, "field 'nextBtn' and method 'nextStepClicked'");
        target.nextBtn = finder.castView(view, R.id.tv_next, "field 'nextBtn'", TextView.class);
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStepClicked(p0);
            }
        });
        target.codeTitle = finder.findRequiredViewAsType(source, R.id.tv_code_title, "field 'codeTitle'", TextView.class);
        target.codeContent = finder.findRequiredViewAsType(source, R.id.tv_code_content, "field 'codeContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vinText = null;
        target.modelText = null;
        target.imageView = null;
        target.unShotBtn = null;
        target.nextBtn = null;
        target.codeTitle = null;
        target.codeContent = null;

        // Detaching the listeners releases their references to the target after unbind.
        view2131296728.setOnClickListener(null);
        view2131296728.setOnLongClickListener(null);
        view2131296728 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;

        this.target = null;
    }
}
