// Stand-in for com.kosalgeek.android.photoutil (not served by any registry reachable here):
// only the members that the app calls.
package com.kosalgeek.android.photoutil;

import android.graphics.Bitmap;
import android.util.Base64;
import java.io.ByteArrayOutputStream;

public final class ImageBase64 {
  private ImageBase64() {}

  /** The bitmap as a JPEG, in Base64 text. */
  public static String encode(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
  }
}
