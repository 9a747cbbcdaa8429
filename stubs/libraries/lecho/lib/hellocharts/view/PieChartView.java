// Stand-in for lecho.lib.hellocharts (not served by any registry reachable here):
// a pie chart view that draws the slices of its PieChartData in their colours, their labels
// when asked, and the centre circle with its two texts.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

/**
 * Handles no touch input, so slices cannot be selected or rotated by the user as they can in the
 * hellocharts view.
 */
public class PieChartView extends View {
  private static final int CENTER_CIRCLE_COLOR = Color.DKGRAY;
  private PieChartData data = new PieChartData(new java.util.ArrayList<SliceValue>());
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();

  public PieChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PieChartData getPieChartData() {
    return data;
  }

  public void setPieChartData(PieChartData data) {
    // A null is stored as it is and makes onDraw throw, whereas the hellocharts view puts its own
    // dummy data in place of a null.
    this.data = data;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float total = 0;
    for (SliceValue slice : data.getValues()) {
      total += Math.max(0, slice.getValue());
    }
    oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    paint.setStyle(Paint.Style.FILL);
    float start = -90;
    for (SliceValue slice : data.getValues()) {
      if (total <= 0 || slice.getValue() <= 0) {
        continue;
      }
      float sweep = slice.getValue() / total * 360f;
      paint.setColor(slice.getColor());
      canvas.drawArc(oval, start, sweep, true, paint);
      if (data.hasLabels() && slice.getLabel() != null) {
        double mid = Math.toRadians(start + sweep / 2);
        float labelRadius = radius * (data.hasCenterCircle() ? 0.78f : 0.6f);
        drawLines(canvas, slice.getLabel(), cx + (float) Math.cos(mid) * labelRadius,
            cy + (float) Math.sin(mid) * labelRadius, data.getValueLabelsTextColor(), 12);
      }
      start += sweep;
    }
    if (data.hasCenterCircle()) {
      paint.setColor(CENTER_CIRCLE_COLOR);
      canvas.drawCircle(cx, cy, radius * 0.55f, paint);
      float size1 = sp(data.getCenterText1FontSize());
      boolean two = data.getCenterText2() != null;
      if (data.getCenterText1() != null) {
        drawLines(canvas, data.getCenterText1(), cx, two ? cy - size1 / 2 : cy,
            data.getCenterText1Color(), data.getCenterText1FontSize());
      }
      if (two) {
        drawLines(canvas, data.getCenterText2(), cx, cy + sp(data.getCenterText2FontSize()),
            Color.WHITE, data.getCenterText2FontSize());
      }
    }
  }

  /** Draws text centred on (x, y), one line for each part between line breaks. */
  private void drawLines(Canvas canvas, String text, float x, float y, int color, int sizeSp) {
    paint.setColor(color);
    paint.setTextSize(sp(sizeSp));
    paint.setTextAlign(Paint.Align.CENTER);
    String[] lines = text.split("\n");
    float lineHeight = paint.getFontSpacing();
    float top = y - lineHeight * (lines.length - 1) / 2;
    for (int i = 0; i < lines.length; i++) {
      canvas.drawText(lines[i].trim(), x, top + i * lineHeight, paint);
    }
  }

  private float sp(int value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
        getResources().getDisplayMetrics());
  }
}
