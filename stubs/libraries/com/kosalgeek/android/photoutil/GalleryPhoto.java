// Stand-in for com.kosalgeek.android.photoutil (not served by any registry reachable here):
// only the members that the app calls.
package com.kosalgeek.android.photoutil;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GalleryPhoto {
  private final Context context;
  private Uri photoUri;

  public GalleryPhoto(Context context) {
    this.context = context;
  }

  /** An intent that lets the user pick an image from the gallery. */
  public Intent openGalleryIntent() {
    return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        .setType("image/*");
  }

  public void setPhotoUri(Uri photoUri) {
    this.photoUri = photoUri;
  }

  /** The file path of the picked image: a file URI's path, or the media store's data column. */
  public String getPath() {
    if (photoUri == null) {
      return null;
    }
    if ("file".equals(photoUri.getScheme())) {
      return photoUri.getPath();
    }
    String[] column = {MediaStore.Images.Media.DATA};
    try (Cursor cursor = context.getContentResolver().query(photoUri, column, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column[0]));
      }
    }
    return photoUri.getPath();
  }
}
