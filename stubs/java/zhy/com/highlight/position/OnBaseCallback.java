// Stand-in for hongyangAndroid Highlight: places a tip relative to its highlighted view's rectangle.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {
    /** Gap in px between the view and its tip. */
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /**
     * Fills marginInfo (margins of the tip inside the overlay) from the view's rectangle rectF and
     * its distances rightMargin/bottomMargin to the overlay's right and bottom edges.
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
