// Stand-in for lecho.lib.hellocharts (not served by any registry reachable here):
// only the members that the app calls.
package lecho.lib.hellocharts.model;

public class SliceValue {
  private final float value;
  private final int color;
  private String label;

  public SliceValue(float value, int color) {
    this.value = value;
    this.color = color;
  }

  public SliceValue setLabel(String label) {
    this.label = label;
    return this;
  }

  public float getValue() { return value; }

  public int getColor() { return color; }

  public String getLabel() { return label; }
}
