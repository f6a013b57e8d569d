/*
 * Holds one top-level store category for the left-hand list. It keeps the id and observable name
 * and selection state that the row binding reads.
 */
package com.elnerel.rrnovel.ui.main.bookStore.header;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * A top-level store category in the left list; selected marks the one whose children the grid shows.
 */
public class BookStoreHeader {
    private final int categoryId;
    private final ObservableField<String> name;
    /**
     * This field is not final because setSelected swaps in a new ObservableBoolean. That differs
     * from calling set() on the current one: observers registered on the old instance are never
     * told of the swap.
     */
    private ObservableBoolean selected;

    public BookStoreHeader(int categoryId, ObservableField<String> name, ObservableBoolean selected) {
        this.categoryId = categoryId;
        this.name = name;
        this.selected = selected;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableBoolean getSelected() {
        return selected;
    }

    public void setSelected(ObservableBoolean selected) {
        this.selected = selected;
    }
}
