/*
 * Reply of getApiBooks: a list of books, each with name, introduction, author, cover and link, all
 * empty by default.
 */
package com.elnerel.rrnovel.data.bean.response

class ApiBooksResponse {
    var apiBooks: Array<ApiBook> = emptyArray()

    class ApiBook {
        var bookName: String = ""
        var introduction: String = ""
        var author: String = ""
        var cover: String = ""
        var bookUrl: String = ""
    }
}
