/*
 * Section header row data; id returns classifyTypeId, and equality compares all three constructor
 * fields.
 */
package com.elnerel.rrnovel.ui.main.concentration

data class BookRecommendHeaderItem(val classifyTypeId: Int, val classifyTypeTitle: String?, val classifyTypeMode: Int) {
    val id get() = classifyTypeId
}
