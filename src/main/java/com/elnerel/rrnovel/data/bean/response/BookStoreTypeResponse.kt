/*
 * Reply of getBookTypes; each item's id and name become a stored category title.
 */
package com.elnerel.rrnovel.data.bean.response

class BookStoreTypeResponse {
    var items: Array<ItemsInfo> = emptyArray()
}
