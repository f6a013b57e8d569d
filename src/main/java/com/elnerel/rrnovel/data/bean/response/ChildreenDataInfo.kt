/*
 * A sub-category nested under an ItemsInfo, with cover, book count and description.
 */
package com.elnerel.rrnovel.data.bean.response

class ChildreenDataInfo {
    var category_id: Int = 0
    var category_name: String = ""
    var cover_url: String = ""
    var books_total: Int = 0
    var desc: String = ""
}
