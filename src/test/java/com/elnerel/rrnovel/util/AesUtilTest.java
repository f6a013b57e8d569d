/*
 * Round-trips a login request body through AesUtil's Companion. It also checks that text not
 * produced by encrypt decrypts to null instead of throwing. It runs under Robolectric with the
 * plain Application, so none of the app's own start-up code runs.
 */
package com.elnerel.rrnovel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AesUtilTest {
    @Test
    public void encryptedRequestsDecryptBackAndForgedOnesDoNot() {
        String body = "{\"call\":\"login\",\"mobileNo\":\"13812345678\"}";
        String sealed = AesUtil.Companion.encrypt(body);
        assertNotEquals(body, sealed);
        assertEquals(body, AesUtil.Companion.decrypt(sealed));
        assertNull(AesUtil.Companion.decrypt("bm90IGEgY2lwaGVy"));
    }
}
