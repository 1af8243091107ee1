// Stand-in for hongyangAndroid Highlight: cuts the view's rectangle out of the dimmed overlay.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape {
    public void draw(Canvas canvas, RectF rect, Paint clearPaint) {
        canvas.drawRect(rect, clearPaint);
    }
}
