/*
 * One titled group of books, the shape shared by the recommend and search replies.
 */
package com.elnerel.rrnovel.data.bean.response

class ConcentrationClassifyTypeData {
    var classifyTypeId: Int = 0
    var classifyTypeTitle: String = ""
    var classifyTypeMode: Int = 0
    var books: Array<ConcentrationTypeBook> = emptyArray()
}
