/*
 * Immutable holder for one grid cell's category id plus observable name, count and icon text.
 * Bound views can update when the values inside those fields change.
 */
package com.elnerel.rrnovel.ui.main.bookStore.type;

import android.databinding.ObservableField;

/**
 * A child category cell of the store grid: name, book count and icon.
 */
public class BookStoreMdItem {
    private final int categoryId;
    /**
     * Only the references are final. Calling set() on these ObservableFields still changes what
     * the bound views show.
     */
    private final ObservableField<String> name;
    private final ObservableField<String> count;
    private final ObservableField<String> icon;

    public BookStoreMdItem(int categoryId, ObservableField<String> name, ObservableField<String> count, ObservableField<String> icon) {
        this.categoryId = categoryId;
        this.name = name;
        this.count = count;
        this.icon = icon;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ObservableField<String> getName() {
        return name;
    }

    /**
     * Alias of getName that returns the same ObservableField instance.
     */
    public ObservableField<String> getCategoryName() {
        return name;
    }

    public ObservableField<String> getCount() {
        return count;
    }

    public ObservableField<String> getIcon() {
        return icon;
    }
}
