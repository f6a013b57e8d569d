/*
 * An author suggestion; it adds nothing to SearchBookInfo except a distinct type.
 */
package com.elnerel.rrnovel.data.bean.response;

public class SearchAuthInfo extends SearchBookInfo {
    public SearchAuthInfo() { }

    public SearchAuthInfo(int id, String name) {
        super(id, name);
    }
}
