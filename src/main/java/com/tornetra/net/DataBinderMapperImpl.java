/*
 * Resolves this app's data-binding layouts. Given a layout resource id and an inflated root view,
 * getDataBinder picks the generated binding class after checking that the root's tag names the
 * same layout, and getLayoutId maps such a tag back to the resource id. Resource ids are first
 * turned into the private labels 1–22 by INTERNAL_LAYOUT_ID_LOOKUP so a switch can dispatch on
 * them. convertBrIdToString names the ids defined in BR, and collectDependencies adds the
 * base-adapters library mapper. The constants, the id lookup, the switch cases and the tag map
 * must list the same layouts. A layout left out of the id lookup makes getDataBinder return null,
 * and one left out of the tag map makes getLayoutId return 0.
 */
package com.tornetra.net;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornetra.net.databinding.ActivityCourseDetailsBindingImpl;
import com.tornetra.net.databinding.ActivityHomeBindingImpl;
import com.tornetra.net.databinding.ActivityNotificationHistoryBindingImpl;
import com.tornetra.net.databinding.ActivitySplashBindingImpl;
import com.tornetra.net.databinding.ActivityWebsiteBindingImpl;
import com.tornetra.net.databinding.ContentHomeBindingImpl;
import com.tornetra.net.databinding.FragmentFileBindingImpl;
import com.tornetra.net.databinding.FragmentVideoBindingImpl;
import com.tornetra.net.databinding.LayoutAppBarBindingImpl;
import com.tornetra.net.databinding.LayoutAppBarVideoDarkBindingImpl;
import com.tornetra.net.databinding.LayoutButtonWithIconBindingImpl;
import com.tornetra.net.databinding.LayoutButtonWithIconLargeBindingImpl;
import com.tornetra.net.databinding.LayoutDialogBindingImpl;
import com.tornetra.net.databinding.LayoutDialogNotificationSubscriptionBindingImpl;
import com.tornetra.net.databinding.LayoutErrorBindingImpl;
import com.tornetra.net.databinding.LayoutItemChapterBindingImpl;
import com.tornetra.net.databinding.LayoutItemCheckboxBindingImpl;
import com.tornetra.net.databinding.LayoutItemCourseBindingImpl;
import com.tornetra.net.databinding.LayoutItemFileBindingImpl;
import com.tornetra.net.databinding.LayoutItemVideoBindingImpl;
import com.tornetra.net.databinding.LayoutRefreshBindingImpl;
import com.tornetra.net.databinding.MyRecyclerviewItemNotificationBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps every layout of the app to its binding class. The tag of the inflated root tells which
 * variant of a layout was inflated; each layout here has a single variant, tagged with suffix _0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private case labels, one per layout, starting at 1. The lookup below returns 0 for an id it
   * does not hold, so 0 must never be a real label.
   */
  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYWEBSITE = 5;

  private static final int LAYOUT_CONTENTHOME = 6;

  private static final int LAYOUT_FRAGMENTFILE = 7;

  private static final int LAYOUT_FRAGMENTVIDEO = 8;

  private static final int LAYOUT_LAYOUTAPPBAR = 9;

  private static final int LAYOUT_LAYOUTAPPBARVIDEODARK = 10;

  private static final int LAYOUT_LAYOUTBUTTONWITHICON = 11;

  private static final int LAYOUT_LAYOUTBUTTONWITHICONLARGE = 12;

  private static final int LAYOUT_LAYOUTDIALOG = 13;

  private static final int LAYOUT_LAYOUTDIALOGNOTIFICATIONSUBSCRIPTION = 14;

  private static final int LAYOUT_LAYOUTERROR = 15;

  private static final int LAYOUT_LAYOUTITEMCHAPTER = 16;

  private static final int LAYOUT_LAYOUTITEMCHECKBOX = 17;

  private static final int LAYOUT_LAYOUTITEMCOURSE = 18;

  private static final int LAYOUT_LAYOUTITEMFILE = 19;

  private static final int LAYOUT_LAYOUTITEMVIDEO = 20;

  private static final int LAYOUT_LAYOUTREFRESH = 21;

  private static final int LAYOUT_MYRECYCLERVIEWITEMNOTIFICATION = 22;

  /**
   * Keys are R.layout ids and values are the labels above. SparseIntArray.get returns 0 for a key
   * that was never put, which is how unknown layouts are told apart. The capacity of 22 equals the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.activity_website, LAYOUT_ACTIVITYWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_app_bar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_app_bar_video_dark, LAYOUT_LAYOUTAPPBARVIDEODARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_button_with_icon, LAYOUT_LAYOUTBUTTONWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_button_with_icon_large, LAYOUT_LAYOUTBUTTONWITHICONLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_dialog_notification_subscription, LAYOUT_LAYOUTDIALOGNOTIFICATIONSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_item_chapter, LAYOUT_LAYOUTITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_item_checkbox, LAYOUT_LAYOUTITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_item_course, LAYOUT_LAYOUTITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_item_file, LAYOUT_LAYOUTITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_item_video, LAYOUT_LAYOUTITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.layout_refresh, LAYOUT_LAYOUTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tornetra.net.R.layout.my_recyclerview_item_notification, LAYOUT_MYRECYCLERVIEWITEMNOTIFICATION);
  }

  /**
   * Binds a single root view by going from layout id to label, then to a tag check, then to a new
   * binding. For example, R.layout.activity_home gives label 2. The root's tag must then equal
   * "layout/activity_home_0", and an ActivityHomeBindingImpl wrapping that view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A label of 0 means the layout is not one of this app's. The method then skips straight to
    // return null, telling the caller this mapper cannot bind it.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so roots of other modules'
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be verified, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare, construct, or else throw. No case falls through to
      // the next, and each case ends the method.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          // equals is called on the literal, so a tag of any type can be compared without a cast;
          // a tag that is not a String simply does not match.
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          // String concatenation puts the tag's toString into the message, so a wrong tag from
          // another layout shows up by name.
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONHISTORY: {
          if ("layout/activity_notification_history_0".equals(tag)) {
            return new ActivityNotificationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSITE: {
          if ("layout/activity_website_0".equals(tag)) {
            return new ActivityWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_website is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILE: {
          if ("layout/fragment_file_0".equals(tag)) {
            return new FragmentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_app_bar_0".equals(tag)) {
            return new LayoutAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBARVIDEODARK: {
          if ("layout/layout_app_bar_video_dark_0".equals(tag)) {
            return new LayoutAppBarVideoDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar_video_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONWITHICON: {
          if ("layout/layout_button_with_icon_0".equals(tag)) {
            return new LayoutButtonWithIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONWITHICONLARGE: {
          if ("layout/layout_button_with_icon_large_0".equals(tag)) {
            return new LayoutButtonWithIconLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_with_icon_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOG: {
          if ("layout/layout_dialog_0".equals(tag)) {
            return new LayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNOTIFICATIONSUBSCRIPTION: {
          if ("layout/layout_dialog_notification_subscription_0".equals(tag)) {
            return new LayoutDialogNotificationSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_notification_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHAPTER: {
          if ("layout/layout_item_chapter_0".equals(tag)) {
            return new LayoutItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHECKBOX: {
          if ("layout/layout_item_checkbox_0".equals(tag)) {
            return new LayoutItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCOURSE: {
          if ("layout/layout_item_course_0".equals(tag)) {
            return new LayoutItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFILE: {
          if ("layout/layout_item_file_0".equals(tag)) {
            return new LayoutItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVIDEO: {
          if ("layout/layout_item_video_0".equals(tag)) {
            return new LayoutItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESH: {
          if ("layout/layout_refresh_0".equals(tag)) {
            return new LayoutRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh is invalid. Received: " + tag);
        }
        // This is the last label, 22. A new layout would take 23 and need a constant, a put in the
        // static block, a case here and an entry in InnerLayoutIdLookup.
        case  LAYOUT_MYRECYCLERVIEWITEMNOTIFICATION: {
          if ("layout/my_recyclerview_item_notification_0".equals(tag)) {
            return new MyRecyclerviewItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_recyclerview_item_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the label is 0, because every known label either returns or throws inside
    // its case.
    return null;
  }

  /**
   * The form for a layout that inflated to several top-level views; only views[0] is read for the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root inflate to several views, and this app has none.
    if(views == null || views.length == 0) {
      // Null or empty input yields null before any lookup, so views[0] below never goes out of
      // bounds.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same rule as the single-view form: a known layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tag still leaves the switch and ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check, turning a root tag into its layout resource id; for example,
   * "layout/layout_error_0" gives R.layout.layout_error.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Both a null tag and an unknown tag give 0, and 0 never names a real resource, so callers
      // can test for it.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its variable name; for example, 16 gives "checked". An id with no entry, such
   * as 35 or anything above 42, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call. The base-adapters mapper it holds covers that
   * library's layouts and ids, so they can be resolved alongside this app's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose table is built only when convertBrIdToString first reads sKeys. Its ids
   * and names must match BR exactly.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 42 equals the number of entries put below: ids 0 through 42, less the unused
     * 35.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "appCompatActivity");
      sKeys.put(3, "backgroundColorInt");
      sKeys.put(4, "body");
      sKeys.put(5, "buttonOneBackgroundColorInt");
      sKeys.put(6, "buttonOneText");
      sKeys.put(7, "buttonOneTextColorInt");
      sKeys.put(8, "buttonText");
      sKeys.put(9, "buttonThreeBackgroundColorInt");
      sKeys.put(10, "buttonThreeText");
      sKeys.put(11, "buttonThreeTextColorInt");
      sKeys.put(12, "buttonTwoBackgroundColorInt");
      sKeys.put(13, "buttonTwoText");
      sKeys.put(14, "buttonTwoTextColorInt");
      sKeys.put(15, "chapterItem");
      sKeys.put(16, "checked");
      sKeys.put(17, "clickListener");
      sKeys.put(18, "courseDetailsViewModel");
      sKeys.put(19, "courseSlug");
      sKeys.put(20, "courseTitle");
      sKeys.put(21, "error");
      sKeys.put(22, "errorText");
      sKeys.put(23, "iconDrawable");
      sKeys.put(24, "item");
      sKeys.put(25, "itemCount");
      sKeys.put(26, "loading");
      sKeys.put(27, "newText");
      sKeys.put(28, "noDataAvailable");
      sKeys.put(29, "noDataAvailableString");
      sKeys.put(30, "oneBasedPosition");
      sKeys.put(31, "open");
      sKeys.put(32, "refreshListener");
      sKeys.put(33, "selected");
      sKeys.put(34, "showTabLayout");
      // The ids jump from 34 to 36 here, just as they do in BR.
      sKeys.put(36, "subscribingOrUnsubscribing");
      sKeys.put(37, "text");
      sKeys.put(38, "textColorInt");
      sKeys.put(39, "title");
      sKeys.put(40, "toolbarHidden");
      sKeys.put(41, "url");
      sKeys.put(42, "videoItem");
    }
  }

  /**
   * A holder class for the tag-to-resource map read by getLayoutId, built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against. A layout listed in the switch
     * but not here still binds from a layout id, yet gets 0 from getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each value is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by that
      // lookup gives back the matching label.
      sKeys.put("layout/activity_course_details_0", com.tornetra.net.R.layout.activity_course_details);
      sKeys.put("layout/activity_home_0", com.tornetra.net.R.layout.activity_home);
      sKeys.put("layout/activity_notification_history_0", com.tornetra.net.R.layout.activity_notification_history);
      sKeys.put("layout/activity_splash_0", com.tornetra.net.R.layout.activity_splash);
      sKeys.put("layout/activity_website_0", com.tornetra.net.R.layout.activity_website);
      sKeys.put("layout/content_home_0", com.tornetra.net.R.layout.content_home);
      sKeys.put("layout/fragment_file_0", com.tornetra.net.R.layout.fragment_file);
      sKeys.put("layout/fragment_video_0", com.tornetra.net.R.layout.fragment_video);
      sKeys.put("layout/layout_app_bar_0", com.tornetra.net.R.layout.layout_app_bar);
      sKeys.put("layout/layout_app_bar_video_dark_0", com.tornetra.net.R.layout.layout_app_bar_video_dark);
      sKeys.put("layout/layout_button_with_icon_0", com.tornetra.net.R.layout.layout_button_with_icon);
      sKeys.put("layout/layout_button_with_icon_large_0", com.tornetra.net.R.layout.layout_button_with_icon_large);
      sKeys.put("layout/layout_dialog_0", com.tornetra.net.R.layout.layout_dialog);
      sKeys.put("layout/layout_dialog_notification_subscription_0", com.tornetra.net.R.layout.layout_dialog_notification_subscription);
      sKeys.put("layout/layout_error_0", com.tornetra.net.R.layout.layout_error);
      sKeys.put("layout/layout_item_chapter_0", com.tornetra.net.R.layout.layout_item_chapter);
      sKeys.put("layout/layout_item_checkbox_0", com.tornetra.net.R.layout.layout_item_checkbox);
      sKeys.put("layout/layout_item_course_0", com.tornetra.net.R.layout.layout_item_course);
      sKeys.put("layout/layout_item_file_0", com.tornetra.net.R.layout.layout_item_file);
      sKeys.put("layout/layout_item_video_0", com.tornetra.net.R.layout.layout_item_video);
      sKeys.put("layout/layout_refresh_0", com.tornetra.net.R.layout.layout_refresh);
      sKeys.put("layout/my_recyclerview_item_notification_0", com.tornetra.net.R.layout.my_recyclerview_item_notification);
    }
  }
}
