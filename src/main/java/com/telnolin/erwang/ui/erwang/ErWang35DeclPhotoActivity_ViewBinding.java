/*
 * Looks up the activity's two title labels and its photo grid by id and assigns them to the
 * activity's @BindView fields, after the parent binding has bound its own views; unbind clears
 * them again.
 */
package com.telnolin.erwang.ui.erwang;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

/**
 * 二网签约确认 声明文件 上传照片
 */
public class ErWang35DeclPhotoActivity_ViewBinding <T extends ErWang35DeclPhotoActivity>
    extends BasicUploadImageWithLocation1Activity_ViewBinding <T>{

  /**
   * findRequiredViewAsType fails when an id is missing or has another view type, so the layout
   * must contain all three views.
   */
  public ErWang35DeclPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.takePhotoSignFile = finder.findRequiredViewAsType(source,
        R.id.take_photo_sign_file, "field 'takePhotoSignFile'", TextView.class);
    target.takePhotoSignFileDesc = finder.findRequiredViewAsType(source,
        R.id.take_photo_sign_file_desc, "field 'takePhotoSignFileDesc'", TextView.class);
    target.declGridView = finder.findRequiredViewAsType(source,
        R.id.declGridView, "field 'declGridView'", GridView.class);
  }

  @Override public void unbind() {
    ErWang35DeclPhotoActivity target = (ErWang35DeclPhotoActivity) this.target;
    // Parent views are unbound first, and then these three fields are nulled so the activity keeps
    // no reference to old views.
    super.unbind();

    target.takePhotoSignFile = null;
    target.takePhotoSignFileDesc = null;
    target.declGridView = null;
  }
}
