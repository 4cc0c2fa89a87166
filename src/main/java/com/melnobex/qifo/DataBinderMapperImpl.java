/*
 * Resolves this module's Android layout resources to their data binding classes, and back again.
 * getDataBinder turns an R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag names the same layout and constructs the matching binding.
 * getLayoutId runs the other way, from a tag string to an R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All three tables are static and are
 * filled during class initialisation before any method reads them, and collectDependencies returns
 * two further mappers from other packages.
 */
package com.melnobex.qifo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.databinding.ActivityDiamondDetailBindingImpl;
import com.melnobex.qifo.databinding.ActivityFeedBackBindingImpl;
import com.melnobex.qifo.databinding.ActivityIdentitySettingBindingImpl;
import com.melnobex.qifo.databinding.ActivityImageDetailBindingImpl;
import com.melnobex.qifo.databinding.ActivityIntimacyBindingImpl;
import com.melnobex.qifo.databinding.ActivityMainBindingImpl;
import com.melnobex.qifo.databinding.ActivityMemberCenterBindingImpl;
import com.melnobex.qifo.databinding.ActivityScriptBgSettingBindingImpl;
import com.melnobex.qifo.databinding.ActivityScriptCreateBindingImpl;
import com.melnobex.qifo.databinding.ActivityScriptDetailBindingImpl;
import com.melnobex.qifo.databinding.ActivityScriptTagCreateBindingImpl;
import com.melnobex.qifo.databinding.ActivityScriptTalkBindingImpl;
import com.melnobex.qifo.databinding.ActivityShareBindingImpl;
import com.melnobex.qifo.databinding.ActivitySplashBindingImpl;
import com.melnobex.qifo.databinding.FragmentDiamondBindingImpl;
import com.melnobex.qifo.databinding.FragmentDiamondDetailBindingImpl;
import com.melnobex.qifo.databinding.FragmentHomeBindingImpl;
import com.melnobex.qifo.databinding.FragmentHomeImgBindingImpl;
import com.melnobex.qifo.databinding.FragmentLibraryBindingImpl;
import com.melnobex.qifo.databinding.FragmentScriptRankingBindingImpl;
import com.melnobex.qifo.databinding.FragmentVipBindingImpl;
import com.melnobex.qifo.databinding.ItemMemberPowerBindingImpl;
import com.melnobex.qifo.databinding.ItemSystemFeedbackItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to the binding classes for this module's layouts.
 * A layout not listed here is answered with null or 0, and the lookup tables are filled once, in
 * static initialisers, and only read afterwards.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are positive, and 0 is never used, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout. A new layout needs four matching
   * edits: a constant here, a put in the static block below, a switch case in getDataBinder, and a
   * tag entry in InnerLayoutIdLookup. Leaving one out makes that layout either return null or
   * throw at bind time.
   */
  private static final int LAYOUT_ACTIVITYDIAMONDDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYIDENTITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYINTIMACY = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 15;

  private static final int LAYOUT_ACTIVITYSCRIPTBGSETTING = 19;

  private static final int LAYOUT_ACTIVITYSCRIPTCREATE = 20;

  private static final int LAYOUT_ACTIVITYSCRIPTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYSCRIPTTAGCREATE = 26;

  private static final int LAYOUT_ACTIVITYSCRIPTTALK = 27;

  private static final int LAYOUT_ACTIVITYSHARE = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_FRAGMENTDIAMOND = 34;

  private static final int LAYOUT_FRAGMENTDIAMONDDETAIL = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTHOMEIMG = 37;

  private static final int LAYOUT_FRAGMENTLIBRARY = 38;

  private static final int LAYOUT_FRAGMENTSCRIPTRANKING = 42;

  private static final int LAYOUT_FRAGMENTVIP = 43;

  private static final int LAYOUT_ITEMMEMBERPOWER = 44;

  private static final int LAYOUT_ITEMSYSTEMFEEDBACKITEM = 46;

  /**
   * Capacity 47 is above the highest local id, so the static block fills it without growing. A further
   * put still works and just enlarges the array.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Keys are R.layout resource ids and values are the local ids declared above. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so each lookup in getDataBinder is a
    // logarithmic search over these 23 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diamond_detail, LAYOUT_ACTIVITYDIAMONDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_setting, LAYOUT_ACTIVITYIDENTITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intimacy, LAYOUT_ACTIVITYINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_bg_setting, LAYOUT_ACTIVITYSCRIPTBGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_create, LAYOUT_ACTIVITYSCRIPTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_detail, LAYOUT_ACTIVITYSCRIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_tag_create, LAYOUT_ACTIVITYSCRIPTTAGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_talk, LAYOUT_ACTIVITYSCRIPTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diamond, LAYOUT_FRAGMENTDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diamond_detail, LAYOUT_FRAGMENTDIAMONDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_img, LAYOUT_FRAGMENTHOMEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_script_ranking, LAYOUT_FRAGMENTSCRIPTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_power, LAYOUT_ITEMMEMBERPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_feedback_item, LAYOUT_ITEMSYSTEMFEEDBACKITEM);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.fragment_home looks up to 36, and
   * a root tag of "layout/fragment_home_0" produces a FragmentHomeBindingImpl. Any other tag for
   * that layout ends in IllegalArgumentException. A layoutId that is absent from the table returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to this class, so a layout from elsewhere
    // returns null even when its root view has no tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails hard with a RuntimeException instead of
      // returning null, so this case can't be mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant has a case, so for a known layout the switch either returns or
      // throws, and never reaches the return null below.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag, construct the binding from the component
        // and the view, or else throw. equals is called on the string literal, so a tag of any
        // other type simply fails to match and never throws NullPointerException or
        // ClassCastException here.
        case  LAYOUT_ACTIVITYDIAMONDDETAIL: {
          // The literal must equal the key registered for this layout in InnerLayoutIdLookup
          // character for character. If the two differ, getLayoutId and this method disagree about
          // the same view.
          if ("layout/activity_diamond_detail_0".equals(tag)) {
            return new ActivityDiamondDetailBindingImpl(component, view);
          }
          // The message includes the received tag, so a root view from the wrong layout can be
          // identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_diamond_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYSETTING: {
          if ("layout/activity_identity_setting_0".equals(tag)) {
            return new ActivityIdentitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTIMACY: {
          if ("layout/activity_intimacy_0".equals(tag)) {
            return new ActivityIntimacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intimacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTBGSETTING: {
          if ("layout/activity_script_bg_setting_0".equals(tag)) {
            return new ActivityScriptBgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_bg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTCREATE: {
          if ("layout/activity_script_create_0".equals(tag)) {
            return new ActivityScriptCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTDETAIL: {
          if ("layout/activity_script_detail_0".equals(tag)) {
            return new ActivityScriptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTTAGCREATE: {
          if ("layout/activity_script_tag_create_0".equals(tag)) {
            return new ActivityScriptTagCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_tag_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTTALK: {
          if ("layout/activity_script_talk_0".equals(tag)) {
            return new ActivityScriptTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAMOND: {
          if ("layout/fragment_diamond_0".equals(tag)) {
            return new FragmentDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAMONDDETAIL: {
          if ("layout/fragment_diamond_detail_0".equals(tag)) {
            return new FragmentDiamondDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamond_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEIMG: {
          if ("layout/fragment_home_img_0".equals(tag)) {
            return new FragmentHomeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRIPTRANKING: {
          if ("layout/fragment_script_ranking_0".equals(tag)) {
            return new FragmentScriptRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_script_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPOWER: {
          if ("layout/item_member_power_0".equals(tag)) {
            return new ItemMemberPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMFEEDBACKITEM: {
          if ("layout/item_system_feedback_item_0".equals(tag)) {
            return new ItemSystemFeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_feedback_item is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not in this class's tables; callers get null rather than an
    // exception for such ids.
    return null;
  }

  /**
   * Handles layouts whose content is passed as several root views. It returns null for a null or
   * empty array and for any layout that passes the tag check, whether known or unknown. The only
   * other outcome is the RuntimeException when a known layout's first view has no tag, and no
   * binding class is constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so an unknown layout again skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding lookup: it maps a root-view tag string to its R.layout id. Example:
   * "layout/fragment_vip_0" returns R.layout.fragment_vip, while a null tag or any string not
   * registered in InnerLayoutIdLookup returns 0. The result can be passed as the layoutId of
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing entry from being unboxed, which would throw
    // NullPointerException; 0 is returned instead, matching the value used for unknown layouts
    // elsewhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key. Only id 0 is registered, with "_all", so every
   * other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates new instances of both mappers, and this class keeps no reference to them.
   * The list capacity of 2 matches the two adds, and the order is the order of insertion.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.asjk.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder for the static BR-name table only; it is abstract and declares no instance members.
   * Its static block runs the first time sKeys is accessed, which happens at the first call to
   * convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below, so the array never grows during
     * initialisation.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag-to-layout table read by getLayoutId. Its keys are the same strings that the
   * getDataBinder cases compare against, so a tag change has to be made in both places. A key
   * spelled differently here makes getLayoutId return 0 for a tag that getDataBinder accepts.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 47 up to a 64-slot table with a resize threshold of 48
     * at the default load factor. The 23 entries below therefore never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id. A
      // tag resolved here therefore leads back to the matching switch case in getDataBinder.
      sKeys.put("layout/activity_diamond_detail_0", com.melnobex.qifo.R.layout.activity_diamond_detail);
      sKeys.put("layout/activity_feed_back_0", com.melnobex.qifo.R.layout.activity_feed_back);
      sKeys.put("layout/activity_identity_setting_0", com.melnobex.qifo.R.layout.activity_identity_setting);
      sKeys.put("layout/activity_image_detail_0", com.melnobex.qifo.R.layout.activity_image_detail);
      sKeys.put("layout/activity_intimacy_0", com.melnobex.qifo.R.layout.activity_intimacy);
      sKeys.put("layout/activity_main_0", com.melnobex.qifo.R.layout.activity_main);
      sKeys.put("layout/activity_member_center_0", com.melnobex.qifo.R.layout.activity_member_center);
      sKeys.put("layout/activity_script_bg_setting_0", com.melnobex.qifo.R.layout.activity_script_bg_setting);
      sKeys.put("layout/activity_script_create_0", com.melnobex.qifo.R.layout.activity_script_create);
      sKeys.put("layout/activity_script_detail_0", com.melnobex.qifo.R.layout.activity_script_detail);
      sKeys.put("layout/activity_script_tag_create_0", com.melnobex.qifo.R.layout.activity_script_tag_create);
      sKeys.put("layout/activity_script_talk_0", com.melnobex.qifo.R.layout.activity_script_talk);
      sKeys.put("layout/activity_share_0", com.melnobex.qifo.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.melnobex.qifo.R.layout.activity_splash);
      sKeys.put("layout/fragment_diamond_0", com.melnobex.qifo.R.layout.fragment_diamond);
      sKeys.put("layout/fragment_diamond_detail_0", com.melnobex.qifo.R.layout.fragment_diamond_detail);
      sKeys.put("layout/fragment_home_0", com.melnobex.qifo.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_img_0", com.melnobex.qifo.R.layout.fragment_home_img);
      sKeys.put("layout/fragment_library_0", com.melnobex.qifo.R.layout.fragment_library);
      sKeys.put("layout/fragment_script_ranking_0", com.melnobex.qifo.R.layout.fragment_script_ranking);
      sKeys.put("layout/fragment_vip_0", com.melnobex.qifo.R.layout.fragment_vip);
      sKeys.put("layout/item_member_power_0", com.melnobex.qifo.R.layout.item_member_power);
      sKeys.put("layout/item_system_feedback_item_0", com.melnobex.qifo.R.layout.item_system_feedback_item);
    }
  }
}
