/*
 * Reply of getSearchText: author and book suggestions, both empty arrays by default.
 */
package com.elnerel.rrnovel.data.bean.response

class SearchTextResponse {
    var authors: Array<SearchAuthInfo> = emptyArray()
    var books: Array<SearchBookInfo> = emptyArray()
}
