package com.elnerel.rrnovel;

import com.elnerel.rrnovel.data.db.AppDataBase;

import java.lang.reflect.Field;

/** Robolectric gives every test a new application; the process-wide database would outlive it. */
public final class FreshDatabase {
    private FreshDatabase() {
    }

    public static void reset() throws Exception {
        Field instance = AppDataBase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
