/*
 * Sends debug messages to android.util.Log under a tag, but only while environment is
 * "development"; printError skips that check.
 */
package com.obvenor.kamusarabindo.utils;

import android.util.Log;

public class MyLog {
  String nameClass;
  String environment = "development";

  public MyLog() {
  }

  public MyLog(String nameClass) {
    this.nameClass = nameClass;
  }

  public void print(String message) {
    if(nameClass == null){
      // Without a constructor tag, the tag becomes "class " plus this class's full name and is
      // kept for later calls.
      nameClass = this.getClass().toString();
    }
    write(nameClass, message);
  }

  public void print(String nameClass, String message) {
    write(nameClass, message);
  }

  public void printError(String message) {
    // This uses nameClass as it stands, without print's fallback.
    Log.d(nameClass, message);
  }

  private void write(String nameClass, String message) {
    // Any other environment value logs nothing.
    if (environment.equals("development")) {
      Log.d(nameClass, message);
    } else if (environment.equals("production")) {
      // nothing is logged in production
    }
  }
}
