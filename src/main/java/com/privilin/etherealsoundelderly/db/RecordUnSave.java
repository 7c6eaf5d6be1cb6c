/*
 * Plain holder for a single publicOver flag, read and written through its getter and setter.
 */
package com.privilin.etherealsoundelderly.db;

public class RecordUnSave {
  private boolean publicOver;

  public boolean isPublicOver() {
    return publicOver;
  }

  public void setPublicOver(boolean publicOver) {
    this.publicOver = publicOver;
  }
}
