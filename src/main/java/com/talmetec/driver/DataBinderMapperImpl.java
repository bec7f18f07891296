/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * ten layouts of this module, and answers the reverse questions (tag to layout id, bindable id to
 * name). getDataBinder first maps the R.layout id to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the exact tag string expected
 * for that layout before constructing the binding. getLayoutId and convertBrIdToString read two
 * static tables held in nested classes, which the JVM initializes on first use rather than when
 * this class loads. collectDependencies names the two other mappers that cover layouts outside
 * this module.
 */
package com.talmetec.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.driver.databinding.ActivityForgotPasswordBindingImpl;
import com.talmetec.driver.databinding.EnterCodeFragmentBindingImpl;
import com.talmetec.driver.databinding.EnterPasswordFragmentBindingImpl;
import com.talmetec.driver.databinding.FragmentEarningReportBindingImpl;
import com.talmetec.driver.databinding.FragmentEnterEmailBindingImpl;
import com.talmetec.driver.databinding.LiEarningReportDateShowBindingImpl;
import com.talmetec.driver.databinding.LiEarningReportHeaderBindingImpl;
import com.talmetec.driver.databinding.LiEarningReportItemBindingImpl;
import com.talmetec.driver.databinding.LiEarningReportPayoutBindingImpl;
import com.talmetec.driver.databinding.LiNetworkStateItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their generated *BindingImpl classes; layouts of the
 * libraries are handed to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept
   * to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ENTERCODEFRAGMENT = 2;

  private static final int LAYOUT_ENTERPASSWORDFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTEARNINGREPORT = 4;

  private static final int LAYOUT_FRAGMENTENTEREMAIL = 5;

  private static final int LAYOUT_LIEARNINGREPORTDATESHOW = 6;

  private static final int LAYOUT_LIEARNINGREPORTHEADER = 7;

  private static final int LAYOUT_LIEARNINGREPORTITEM = 8;

  private static final int LAYOUT_LIEARNINGREPORTPAYOUT = 9;

  private static final int LAYOUT_LINETWORKSTATEITEM = 10;

  /**
   * Holds ten entries, one per layout constant above; keys are R.layout ids and values the local
   * indices switched on in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or it will either fall through to null or be unknown to getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_code_fragment, LAYOUT_ENTERCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_password_fragment, LAYOUT_ENTERPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning_report, LAYOUT_FRAGMENTEARNINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_email, LAYOUT_FRAGMENTENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_earning_report_date_show, LAYOUT_LIEARNINGREPORTDATESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_earning_report_header, LAYOUT_LIEARNINGREPORTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_earning_report_item, LAYOUT_LIEARNINGREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_earning_report_payout, LAYOUT_LIEARNINGREPORTPAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_network_state_item, LAYOUT_LINETWORKSTATEITEM);
  }

  /**
   * For example, R.layout.enter_code_fragment maps to 2; a root tagged
   * "layout/enter_code_fragment_0" yields an EnterCodeFragmentBindingImpl, and any other tag
   * throws IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not in the table give 0 here and skip straight to returning null, so this mapper
    // handles only its own ten layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as a hard error rather than as
      // "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // The comparison is exact string equality, so the tag must match character for
          // character, including the "_0" suffix.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERCODEFRAGMENT: {
          if ("layout/enter_code_fragment_0".equals(tag)) {
            return new EnterCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERPASSWORDFRAGMENT: {
          if ("layout/enter_password_fragment_0".equals(tag)) {
            return new EnterPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGREPORT: {
          if ("layout/fragment_earning_report_0".equals(tag)) {
            return new FragmentEarningReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEREMAIL: {
          if ("layout/fragment_enter_email_0".equals(tag)) {
            return new FragmentEnterEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LIEARNINGREPORTDATESHOW: {
          if ("layout/li_earning_report_date_show_0".equals(tag)) {
            return new LiEarningReportDateShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_earning_report_date_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LIEARNINGREPORTHEADER: {
          if ("layout/li_earning_report_header_0".equals(tag)) {
            return new LiEarningReportHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_earning_report_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LIEARNINGREPORTITEM: {
          if ("layout/li_earning_report_item_0".equals(tag)) {
            return new LiEarningReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_earning_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIEARNINGREPORTPAYOUT: {
          if ("layout/li_earning_report_payout_0".equals(tag)) {
            return new LiEarningReportPayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_earning_report_payout is invalid. Received: " + tag);
        }
        case  LAYOUT_LINETWORKSTATEITEM: {
          if ("layout/li_network_state_item_0".equals(tag)) {
            return new LiNetworkStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_network_state_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Array variant for layouts whose content is several root views; only the first view's tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no tag check happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case is listed in this switch, so for any of the ten layouts a non-null tag still ends in
    // null; a null tag throws as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/li_network_state_item_0" returns
   * R.layout.li_network_state_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in the table both give 0, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 6 give the matching BR field name, for example 2 gives "listener"; any other id gives
   * null, which SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two fresh mapper instances on each call; the order of the two add calls
   * is the order callers receive them in.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talmetec.libraries.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names must stay in step with the BR constants; the table keys are the same numbers as BR's int
   * values.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "headerViewModel");
      sKeys.put(2, "listener");
      sKeys.put(3, "obj");
      sKeys.put(4, "onClickDateSelectListener");
      sKeys.put(5, "position");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder; a tag changed in one place but not the
   * other makes getLayoutId return 0 for a layout getDataBinder still accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/enter_code_fragment_0", R.layout.enter_code_fragment);
      sKeys.put("layout/enter_password_fragment_0", R.layout.enter_password_fragment);
      sKeys.put("layout/fragment_earning_report_0", R.layout.fragment_earning_report);
      sKeys.put("layout/fragment_enter_email_0", R.layout.fragment_enter_email);
      sKeys.put("layout/li_earning_report_date_show_0", R.layout.li_earning_report_date_show);
      sKeys.put("layout/li_earning_report_header_0", R.layout.li_earning_report_header);
      sKeys.put("layout/li_earning_report_item_0", R.layout.li_earning_report_item);
      sKeys.put("layout/li_earning_report_payout_0", R.layout.li_earning_report_payout);
      sKeys.put("layout/li_network_state_item_0", R.layout.li_network_state_item);
    }
  }
}
