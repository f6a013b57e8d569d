/*
 * Reply of getNovelContentList; each content becomes a stored chapter-text row carrying its Long
 * chapterId.
 */
package com.elnerel.rrnovel.data.bean.response

class BoolkContentListResponse {
    var contentList: Array<Content> = emptyArray()

    class Content {
        var chapterId: Long = 0
        var chapterName: String = ""
        var content: String = ""
    }
}
