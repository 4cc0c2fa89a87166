/*
 * Declares the fragment group to ARouter. Each path under /fragment/ maps to a fragment class with
 * its lowercased path and group, no typed extras, priority -1 and extra Integer.MIN_VALUE. The
 * root table's "fragment" entry leads ARouter here on the first lookup of such a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnobex.qifo.view.fragment.DiamondDetailFragment;
import com.melnobex.qifo.view.fragment.HomeFragment;
import com.melnobex.qifo.view.fragment.HomeImageFragment;
import com.melnobex.qifo.view.fragment.LibraryFragment;
import com.melnobex.qifo.view.fragment.ScriptRankingFragment;
import com.melnobex.qifo.view.fragment.VipFragment;
import java.util.Map;

/** ARouter's "fragment" group (the annotation processor writes it on a normal build): every fragment route. */
public class ARouter$$Group$$fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With RouteType.FRAGMENT, navigation() to one of these paths creates and returns a new
    // instance of the class, with the postcard's extras as its arguments, instead of starting a
    // screen. The caller adds the fragment to a container itself.
    atlas.put("/fragment/DiamondDetailFragment", RouteMeta.build(RouteType.FRAGMENT, DiamondDetailFragment.class, "/fragment/diamonddetailfragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/fragment/homefragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/HomeImageFragment", RouteMeta.build(RouteType.FRAGMENT, HomeImageFragment.class, "/fragment/homeimagefragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/LibraryFragment", RouteMeta.build(RouteType.FRAGMENT, LibraryFragment.class, "/fragment/libraryfragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/ScriptRankingFragment", RouteMeta.build(RouteType.FRAGMENT, ScriptRankingFragment.class, "/fragment/scriptrankingfragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/VipFragment", RouteMeta.build(RouteType.FRAGMENT, VipFragment.class, "/fragment/vipfragment", "fragment", null, -1, -2147483648));
  }
}
