/*
 * Places a HighLight tip next to its target rectangle: the tip's left margin matches the target's
 * left edge, and its bottom margin is raised by the target's height plus offset.
 */
package com.telnolin.erwang.ui.guide;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class OnTopCenterPosCallback extends OnBaseCallback {
    public OnTopCenterPosCallback() {
    }

    public OnTopCenterPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        // Right minus width is the left edge: a target spanning x 40 to 140 gives a leftMargin of
        // 40.
        marginInfo.leftMargin = rectF.right - rectF.width();
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
