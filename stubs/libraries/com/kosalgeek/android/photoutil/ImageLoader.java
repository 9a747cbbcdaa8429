// Stand-in for com.kosalgeek.android.photoutil (not served by any registry reachable here):
// only the members that the app calls.
package com.kosalgeek.android.photoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileNotFoundException;

public class ImageLoader {
  private String path;
  private int width;
  private int height;

  public static ImageLoader init() {
    return new ImageLoader();
  }

  public ImageLoader from(String path) {
    this.path = path;
    return this;
  }

  public ImageLoader requestSize(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }

  /** Decodes the file, scaled down to fit the requested size with its aspect ratio kept. */
  public Bitmap getBitmap() throws FileNotFoundException {
    Bitmap bitmap = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
    if (bitmap == null) {
      throw new FileNotFoundException("no image at " + path);
    }
    float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
    if (width <= 0 || height <= 0 || scale >= 1) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
  }
}
