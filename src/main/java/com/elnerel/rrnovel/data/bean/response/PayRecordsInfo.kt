/*
 * Wraps a list of payment records, fixed at construction.
 */
package com.elnerel.rrnovel.data.bean.response

class PayRecordsInfo(val data: List<RecordsInfo>)
