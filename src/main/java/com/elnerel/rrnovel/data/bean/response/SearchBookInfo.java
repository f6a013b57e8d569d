/*
 * A mutable id and name pair for search suggestions. The no-argument constructor leaves id at 0
 * and name empty, so name is null only if a setter passes null.
 */
package com.elnerel.rrnovel.data.bean.response;

public class SearchBookInfo {
    private int id;
    private String name = "";

    public SearchBookInfo() { }

    public SearchBookInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
