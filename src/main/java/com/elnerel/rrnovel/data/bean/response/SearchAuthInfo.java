package com.elnerel.rrnovel.data.bean.response;

public class SearchAuthInfo {
    private int id;
    private String name = "";

    public SearchAuthInfo() { }

    public SearchAuthInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
