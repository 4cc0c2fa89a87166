/*
 * Declares every page of the app group to ARouter. loadInto fills the map it is handed with one
 * RouteMeta per path: the activity class, its lowercased path, the group name, and the typed
 * extras the page reads (null when it reads none). ARouter reaches this class through the root
 * table's "app" entry, so each path here must begin with /app/ to be found. The last two arguments
 * are the same in every entry: priority -1 and extra -2147483648, which is Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnobex.qifo.view.DiamondDetailActivity;
import com.melnobex.qifo.view.FeedBackActivity;
import com.melnobex.qifo.view.IdentitySettingActivity;
import com.melnobex.qifo.view.ImageDetailActivity;
import com.melnobex.qifo.view.IntimacyActivity;
import com.melnobex.qifo.view.MainActivity;
import com.melnobex.qifo.view.MemberCenterActivity;
import com.melnobex.qifo.view.ScriptBgSettingActivity;
import com.melnobex.qifo.view.ScriptCreateActivity;
import com.melnobex.qifo.view.ScriptDetailActivity;
import com.melnobex.qifo.view.ScriptTagCreateActivity;
import com.melnobex.qifo.view.ScriptTalkActivity;
import com.melnobex.qifo.view.ShareActivity;
import com.melnobex.qifo.view.SplashActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's "app" group (the annotation processor writes it on a normal build): every activity
 * route, with the extras each page reads (type codes of ARouter's TypeKind: 0 boolean, 3 int,
 * 8 String, 10 Parcelable).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * ARouter calls this the first time a path in the app group is looked up, and keeps the entries
   * it adds. A new page needs its own put here, keyed by the exact path that callers pass to
   * build().
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/DiamondDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiamondDetailActivity.class, "/app/diamonddetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    // A route with several extras lists each key with its kind. Here scriptId is a String, while
    // scriptUserInfo and scriptBean are Parcelables, so callers should put them with those kinds.
    atlas.put("/app/IdentitySettingActivity", RouteMeta.build(RouteType.ACTIVITY, IdentitySettingActivity.class, "/app/identitysettingactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptId", 8); put("scriptUserInfo", 10); put("scriptBean", 10); }}, -1, -2147483648));
    atlas.put("/app/ImageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ImageDetailActivity.class, "/app/imagedetailactivity", "app",
        new HashMap<String, Integer>() {{ put("imgString", 8); put("uri", 10); }}, -1, -2147483648));
    atlas.put("/app/IntimacyActivity", RouteMeta.build(RouteType.ACTIVITY, IntimacyActivity.class, "/app/intimacyactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptId", 8); put("roleContact", 10); }}, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    // showIndex is the only int extra among these routes. If the page is opened by a URI carrying
    // showIndex=2, ARouter turns the query value into the int 2 because of the 3 given here.
    atlas.put("/app/MemberCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/app/membercenteractivity", "app",
        new HashMap<String, Integer>() {{ put("showIndex", 3); }}, -1, -2147483648));
    atlas.put("/app/ScriptBgSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptBgSettingActivity.class, "/app/scriptbgsettingactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptId", 8); put("defaultBg", 8); put("userBg", 8); }}, -1, -2147483648));
    // isEdit is the only boolean extra, kind 0, among all the routes.
    atlas.put("/app/ScriptCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptCreateActivity.class, "/app/scriptcreateactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptSaveModel", 10); put("isEdit", 0); }}, -1, -2147483648));
    atlas.put("/app/ScriptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptDetailActivity.class, "/app/scriptdetailactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptId", 8); put("imgUrl", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptTagCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptTagCreateActivity.class, "/app/scripttagcreateactivity", "app",
        new HashMap<String, Integer>() {{ put("tagString", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptTalkActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptTalkActivity.class, "/app/scripttalkactivity", "app",
        new HashMap<String, Integer>() {{ put("scriptId", 8); put("scriptBean", 10); }}, -1, -2147483648));
    atlas.put("/app/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/shareactivity", "app",
        new HashMap<String, Integer>() {{ put("inviteBean", 10); }}, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
  }
}
