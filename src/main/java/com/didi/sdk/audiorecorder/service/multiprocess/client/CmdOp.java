/*
 * Describes one command as an int code from CmdType, an optional params object and a priority that
 * stays at FLAG_INVALID until something sets it. Two commands count as equal whenever their codes
 * match.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

final class CmdOp {

  static final int FLAG_NONE = 0;
  static final int FLAG_INVALID = -1;

  /**
   * SOURCE retention drops the annotation at compile time, but the int constants inside it stay
   * usable as plain values.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface CmdType {
    int CONNECT = 1;
    int CHECK = 12;
    int START = 2;
    int REGISTER = 3;
    int BIND = 4;
    int PAUSE = 10;
    int INIT = 5;
    int CONFIG = 6;
    int RESUME = 11;
    int UPDATE = 7;
    int RESET = 9;
    int STOP = 8;
    int QUERY = 14;
    int CANCEL = 13;
    int GET_STATE = 15;
    int REPORT = 16;
  }

  int cmd;
  Object params;
  int priority = FLAG_INVALID;

  CmdOp() {
  }

  CmdOp(int cmd) {
    this.cmd = cmd;
  }

  CmdOp(int cmd, Object params) {
    this.cmd = cmd;
    this.params = params;
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof CmdOp)) {
      return false;
    }
    CmdOp other = (CmdOp) obj;
    // Only the code is compared, so CmdOp(START, a) equals CmdOp(START, b) whatever their params
    // or priority.
    return cmd == other.cmd;
  }

  @Override
  public String toString() {
    return "CmdOp{" +
        "cmd=" + cmd +
        ", params=" + params +
        ", priority=" + priority +
        '}';
  }
}
