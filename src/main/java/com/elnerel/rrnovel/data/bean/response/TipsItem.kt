/*
 * Holds an array of tip strings, empty unless one is given.
 */
package com.elnerel.rrnovel.data.bean.response

class TipsItem(var tips: Array<String> = emptyArray())
