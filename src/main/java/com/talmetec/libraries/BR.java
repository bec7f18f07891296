/*
 * Integer ids naming bindable variables; a binding's setVariable compares against them to pick
 * which setter to run.
 */
package com.talmetec.libraries;

public class BR {
  public static final int _all = 0;

  public static final int headerViewModel = 1;

  public static final int listener = 2;

  public static final int obj = 3;

  public static final int onClickDateSelectListener = 4;

  public static final int position = 5;

  public static final int viewModel = 6;
}
