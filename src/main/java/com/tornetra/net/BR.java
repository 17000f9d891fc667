/*
 * Constants naming each bindable variable by a small int id, numbered from 0 with one gap. Binding
 * classes pass these ids when they report a changed variable. DataBinderMapperImpl.InnerBrLookup
 * holds the reverse table from id to name, so a variable added here needs a matching entry there,
 * or convertBrIdToString returns null for it. Ids only need to be distinct and stable within the
 * build; nothing here depends on their arithmetic.
 */
package com.tornetra.net;

/**
 * Ids of the bindable variables, in alphabetical order as the data-binding compiler numbers them.
 * The binding classes compare and notify with these ids.
 */
public class BR {
  /**
   * In the data-binding library, a change reported with id 0 means every property of the object
   * changed, so listeners refresh all bound values at once.
   */
  public static final int _all = 0;

  /**
   * The first real variable starts at 1, since 0 is taken by _all.
   */
  public static final int activity = 1;

  public static final int appCompatActivity = 2;

  public static final int backgroundColorInt = 3;

  public static final int body = 4;

  public static final int buttonOneBackgroundColorInt = 5;

  public static final int buttonOneText = 6;

  public static final int buttonOneTextColorInt = 7;

  public static final int buttonText = 8;

  public static final int buttonThreeBackgroundColorInt = 9;

  public static final int buttonThreeText = 10;

  public static final int buttonThreeTextColorInt = 11;

  public static final int buttonTwoBackgroundColorInt = 12;

  public static final int buttonTwoText = 13;

  public static final int buttonTwoTextColorInt = 14;

  public static final int chapterItem = 15;

  public static final int checked = 16;

  public static final int clickListener = 17;

  public static final int courseDetailsViewModel = 18;

  public static final int courseSlug = 19;

  public static final int courseTitle = 20;

  public static final int error = 21;

  public static final int errorText = 22;

  public static final int iconDrawable = 23;

  public static final int item = 24;

  public static final int itemCount = 25;

  public static final int loading = 26;

  public static final int newText = 27;

  public static final int noDataAvailable = 28;

  public static final int noDataAvailableString = 29;

  public static final int oneBasedPosition = 30;

  public static final int open = 31;

  public static final int refreshListener = 32;

  public static final int selected = 33;

  public static final int showTabLayout = 34;

  // 35 is not used by any layout of this module

  public static final int subscribingOrUnsubscribing = 36;

  public static final int text = 37;

  public static final int textColorInt = 38;

  public static final int title = 39;

  public static final int toolbarHidden = 40;

  public static final int url = 41;

  public static final int videoItem = 42;
}
