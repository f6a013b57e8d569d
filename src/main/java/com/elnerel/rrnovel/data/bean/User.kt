/*
 * Filled from the login and getUserInfo replies. DataRepository stores the id, number and token in
 * preferences and the VIP fields in the vipInfo table.
 */
package com.elnerel.rrnovel.data.bean

/**
 * The signed-in user as the server reports it, with the VIP state (status 1 active, 2 expired).
 */
class User {
    var userId: Int = 0
    var mobileNo: String = ""
    var token: String = ""
    var status: Int = 0
    var endTime: String = ""
    var buyVipType: Int = 0
    var firstRenew: Int = 0
    var renewal: Int = 0
}
