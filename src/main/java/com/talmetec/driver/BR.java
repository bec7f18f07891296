package com.talmetec.driver;

/**
 * Ids of bindable variables for the app's bindings; the numbering is the same as
 * com.talmetec.libraries.BR, and the bindings compare against these values in setVariable.
 */
public class BR {
  /**
   * Id 0 is kept for _all, which stands for every variable. InnerBrLookup in DataBinderMapperImpl
   * must keep these same numbers.
   */
  public static final int _all = 0;

  public static final int headerViewModel = 1;

  public static final int listener = 2;

  public static final int obj = 3;

  public static final int onClickDateSelectListener = 4;

  public static final int position = 5;

  public static final int viewModel = 6;
}
