// Stand-in for lecho.lib.hellocharts (not served by any registry reachable here):
// only the members that the app calls, read back by PieChartView when it draws.
package lecho.lib.hellocharts.model;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class PieChartData {
  private final List<SliceValue> values;
  private boolean hasLabels;
  private int valueLabelsTextColor = Color.WHITE;
  private boolean hasCenterCircle;
  private String centerText1;
  private String centerText2;
  private int centerText1Color = Color.BLACK;
  private int centerText1FontSize = 14;
  private int centerText2FontSize = 14;

  /** Keeps a copy of the slices as they are now. */
  public PieChartData(List<SliceValue> values) {
    // Copies the list, so slices added to the caller's list later are not drawn, whereas the
    // hellocharts class keeps the list it is given.
    this.values = new ArrayList<>(values);
  }

  public List<SliceValue> getValues() { return values; }

  public PieChartData setHasLabels(boolean hasLabels) { this.hasLabels = hasLabels; return this; }

  public boolean hasLabels() { return hasLabels; }

  public PieChartData setValueLabelsTextColor(int color) { valueLabelsTextColor = color; return this; }

  public int getValueLabelsTextColor() { return valueLabelsTextColor; }

  public PieChartData setHasCenterCircle(boolean hasCenterCircle) { this.hasCenterCircle = hasCenterCircle; return this; }

  public boolean hasCenterCircle() { return hasCenterCircle; }

  public PieChartData setCenterText1(String text) { centerText1 = text; return this; }

  public String getCenterText1() { return centerText1; }

  public PieChartData setCenterText2(String text) { centerText2 = text; return this; }

  public String getCenterText2() { return centerText2; }

  public PieChartData setCenterText1Color(int color) { centerText1Color = color; return this; }

  public int getCenterText1Color() { return centerText1Color; }

  public PieChartData setCenterText1FontSize(int sp) { centerText1FontSize = sp; return this; }

  public int getCenterText1FontSize() { return centerText1FontSize; }

  public PieChartData setCenterText2FontSize(int sp) { centerText2FontSize = sp; return this; }

  public int getCenterText2FontSize() { return centerText2FontSize; }
}
