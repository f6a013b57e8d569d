/*
 * A top-level category with its children; getBookTypes stores only the id and the name.
 */
package com.elnerel.rrnovel.data.bean.response

class ItemsInfo {
    var category_id: Int = 0
    var category_name: String = ""
    var children: ArrayList<ChildreenDataInfo> = ArrayList()
}
