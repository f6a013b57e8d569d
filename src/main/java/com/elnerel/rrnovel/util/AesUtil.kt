/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding under the fixed AES_KEY and
 * Iv, carrying cipher text as Base64. It also signs requests with the lowercase MD5 hex of ua,
 * call, time stamp and SIGN_KEY joined by '&'. The one-argument encrypt and decrypt wrap the
 * two-argument forms: a failed encryption becomes an empty string, and a failed decryption comes
 * back as null.
 */
package com.elnerel.rrnovel.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

//加密方法:AES/CBC/PKCS5Padding+Base64编码

class AesUtil {

    companion object Companion {
        private const val TAG = "AesEncryptUtil"

        private const val AES_CBC_NO_PADDING = "AES/CBC/NoPadding"

        val UTF8: String = "UTF-8"
        val AES: String = "AES"
        val AES_CBC_PKCS5_PADDING: String = "AES/CBC/PKCS5Padding"
        val AES_KEY: String = "AES_KEY_PLACEHOLDER_0000"
        val Iv: String = "asdfjqiwoelkqjer"

        val SIGN_KEY: String = "SIGN_KEY_PLACEHOLDER"

        fun encrypt(data: String): String {
            try {
                return encrypt(data, AES_KEY)
            } catch (e: Exception) {
            }
            return ""
        }

        fun decrypt(data: String): String? {
            try {
                return decrypt(data, AES_KEY)
            } catch (e: Exception) {
            }
            return ""
        }


        // 固定使用 AES_KEY，sKey 未使用
        fun encrypt(sSrc: String, sKey: String): String {
            // The key is the UTF-8 bytes of AES_KEY; AES accepts only 16, 24 or 32 bytes, so the
            // length of that text picks the key size, and any other length fails at init.
            val raw = AES_KEY.toByteArray(charset = Charset.forName(UTF8))
            val skeySpec = SecretKeySpec(raw, AES)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // CBC needs a 16-byte IV, and the 16 characters of Iv give exactly that in UTF-8.
            val iv = IvParameterSpec(Iv.toByteArray(charset = Charset.forName(UTF8)))
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            // Kotlin's toByteArray defaults to UTF-8, which matches the UTF-8 decoding in decrypt.
            val encrypted = cipher.doFinal(sSrc.toByteArray())
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP)
        }

        // 固定使用 AES_KEY，sKey 未使用
        fun decrypt(sSrc: String, sKey: String): String? {
            try {
                val raw = AES_KEY.toByteArray(charset = Charset.forName(UTF8))
                val skeySpec = SecretKeySpec(raw, AES)
                val cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING)
                val iv = IvParameterSpec(Iv.toByteArray(charset = Charset.forName(UTF8)))
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
                // Invalid Base64 throws IllegalArgumentException, which the outer catch prints
                // before null is returned.
                val encrypted1 = Base64.decode(sSrc, Base64.DEFAULT)
                try {
                    // A wrong key or damaged cipher text usually fails here on the padding check,
                    // which gives null.
                    val original = cipher.doFinal(encrypted1)
                    return String(original, charset = Charset.forName(UTF8))
                } catch (e: Exception) {
                    println(e.toString())
                }
            } catch (e: Exception) {
                println(e.toString())
            }
            return null
        }

        fun sign(ua: String, call: String, timeStamp: String): String {
            // Example: sign("ua1", "login", "123") hashes the text "ua1&login&123&" followed by
            // SIGN_KEY.
            val sign: String = ua + "&" + call + "&" + timeStamp + "&" + SIGN_KEY
            return MD5(sign)
        }


        fun MD5(input: String): String {
            try {
                //创建一个提供信息摘要算法的对象，初始化为md5算法对象
                val md = MessageDigest.getInstance("MD5")
                //计算后获得字节数组
                md.update(input.toByteArray(Charset.forName("UTF-8")))
                val md5 = md.digest()
                //把数组每一字节换成16进制连成md5字符串
                val sb = StringBuffer("")
                var temp: Int
                // Each signed byte becomes two hex digits: -1 becomes 255 and gives "ff", and 10
                // gives "a" padded to "0a", so the 16-byte digest yields 32 characters.
                for (offset in md5.indices) {
                    temp = md5[offset].toInt()
                    if (temp < 0)
                        temp += 256
                    if (temp < 16)
                        sb.append("0")
                    sb.append(Integer.toHexString(temp))
                }
                return sb.toString()
            } catch (err: Exception) {
                // On any failure an empty string comes back, and sign returns that as well.
                return ""
            }

        }
    }


}
