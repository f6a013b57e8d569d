/*
 * A book summary used in list replies; BookStoreTypeListResponseNew turns each one into a
 * BookListItem field by field.
 */
package com.elnerel.rrnovel.data.bean.response

class ConcentrationTypeBook {
    var novelBookId: Int = 0
    var novelBookName: String = ""
    var description: String = ""
    var author: String = ""
    var coverUrl: String = ""
    var operationAction: Int = 0
    var updateStatus: Int = 0
    var wordCount: Int = 0
    var chapterCount: Int = 0
    var copyRights: String = ""
}
