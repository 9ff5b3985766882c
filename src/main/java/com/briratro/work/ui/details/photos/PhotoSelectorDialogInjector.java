/*
 * Assigns the file repository directly to a PhotoSelectorDialog's field, which
 * createCameraImageUri then uses.
 */
package com.briratro.work.ui.details.photos;

import app.files.FileRepository;

public final class PhotoSelectorDialogInjector
{
  public static void setFileHelper(
      PhotoSelectorDialog instance,
      FileRepository fileHelper)
  {
    instance.fileHelper = fileHelper;
  }
}
