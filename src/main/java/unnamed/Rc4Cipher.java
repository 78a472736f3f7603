/*
 * Implements the RC4 stream cipher with a built-in Base64-encoded key. Encryption and decryption
 * are the same keystream XOR, so decrypt simply runs rc4Process again on the ciphertext.
 */
package unnamed;

import android.util.Base64;

public class Rc4Cipher {
    public Rc4Cipher() {
    }

    public static byte[] getKey() {
        String key = "MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=";
        // Flags 0 means Base64.DEFAULT; the key is decoded on every call, so each caller gets a
        // new array.
        return Base64.decode(key, 0);
    }

    public static byte[] encrypt(byte[] data) {
        return rc4Process(data, getKey());
    }

    public static byte[] rc4Process(byte[] data, byte[] key) {
        int[] keyStream = new int[256];
        int[] s = new int[256];
        int keyLen = key.length;
        // Only keys of 1 to 256 bytes are accepted; an empty or longer key throws. A shorter key
        // repeats across the 256 slots, for example slot 5 of a 3-byte key takes key[2].
        if (keyLen > 0 && keyLen <= 256) {
            int i;
            for(i = 0; i < 256; ++i) {
                keyStream[i] = i;
                s[i] = key[i % keyLen];
            }

            i = 0;

            int k;
            int t;
            int changePos;
            for(changePos = 0; changePos < 256; ++changePos) {
                // In key scheduling, & binds looser than +, so the whole sum is reduced mod 256.
                // This keeps i a valid index even when a sign-extended key byte adds a negative
                // value.
                i = i + keyStream[changePos] + s[changePos] & 255;
                k = keyStream[changePos];
                keyStream[changePos] = keyStream[i];
                keyStream[i] = k;
            }

            byte[] result = new byte[data.length];
            i = 0;

            int j = 0;
            // Each data byte is XORed with the state entry at (S[i] + S[j]) mod 256, taken after
            // the swap. The state is rebuilt on every call, so separate calls never share a
            // keystream position.
            for(changePos = 0; changePos < data.length; ++changePos) {
                ++i;
                i &= 255;
                j = j + keyStream[i] & 255;
                t = keyStream[i];
                keyStream[i] = keyStream[j];
                keyStream[j] = t;
                k = keyStream[i] + keyStream[j] & 255;
                result[changePos] = (byte)(data[changePos] ^ keyStream[k]);
            }

            return result;
        } else {
            throw new IllegalArgumentException("key must be between 1 and 256 bytes");
        }
    }

    public static byte[] decrypt(byte[] ciphertext) {
        return decryptWithKey(ciphertext, getKey());
    }

    public static byte[] decryptWithKey(byte[] ciphertext, byte[] key) {
        return rc4Process(ciphertext, key);
    }
}
