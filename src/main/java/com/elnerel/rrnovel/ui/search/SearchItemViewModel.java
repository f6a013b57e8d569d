package com.elnerel.rrnovel.ui.search;

/**
 * One recommended book of the search page.
 */
public final class SearchItemViewModel {
   private final int novelBookId;
   private final String novelBookName;
   private final String description;
   private final String author;
   private final String coverUrl;

   public SearchItemViewModel(int novelBookId, String novelBookName, String description, String author, String coverUrl) {
      this.novelBookId = novelBookId;
      this.novelBookName = novelBookName;
      this.description = description;
      this.author = author;
      this.coverUrl = coverUrl;
   }

   public final String getTitle() {
      return this.novelBookName;
   }

   public final int getNovelBookId() {
      return this.novelBookId;
   }

   public final String getNovelBookName() {
      return this.novelBookName;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getAuthor() {
      return this.author;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }
}
