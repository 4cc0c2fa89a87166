package cache

import com.orhanobut.hawk.Hawk

/** Keeps the domain list the server hands out, in Hawk. */
object DomainCache {
    private const val KEY_DOMAIN_LIST = "domain_list"

    fun setDomainList(list: List<String>) {
        if (Hawk.isBuilt()) Hawk.put(KEY_DOMAIN_LIST, ArrayList(list))
    }
}
