// Stand-in for the eID card reader's native library: its SM4 decryption and encryption, done here
// with BouncyCastle under key slots that the stand-in holds in place of the library's own keys.
package com.veltefen.jni;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

public class EIDReadCardJNI {

    /** The only algorithm encryptJNI knows here. */
    public static final int ALGORITHM_SM4 = 3;

    private static final String[] KEYS = {
            "0123456789abcdeffedcba9876543210",
            "00112233445566778899aabbccddeeff",
            "f0e1d2c3b4a5968778695a4b3c2d1e0f",
            "13579bdf02468ace13579bdf02468ace",
    };

    private static final EIDReadCardJNI INSTANCE = new EIDReadCardJNI();

    public static EIDReadCardJNI getInstance() {
        return INSTANCE;
    }

    /**
     * SM4 (ECB, whole 16-byte blocks) decryption of hex text under key slot {@code keyIndex};
     * returns the plain bytes as lower-case hex.
     */
    public String SM4DecryptJNI(String data, int keyIndex) {
        return sm4(false, data, keyIndex);
    }

    /**
     * Encrypts hex text with {@code algorithm} (SM4, ECB, whole blocks) under key slot
     * {@code keyIndex}; returns lower-case hex.
     */
    public String encryptJNI(String data, int algorithm, int keyIndex) {
        if (algorithm != ALGORITHM_SM4) {
            throw new IllegalArgumentException("unsupported algorithm " + algorithm);
        }
        return sm4(true, data, keyIndex);
    }

    private static String sm4(boolean encrypt, String hex, int keyIndex) {
        byte[] in = Hex.decode(hex);
        if (in.length % 16 != 0) {
            throw new IllegalArgumentException("not whole SM4 blocks: " + in.length + " bytes");
        }
        SM4Engine engine = new SM4Engine();
        engine.init(encrypt, new KeyParameter(Hex.decode(KEYS[keyIndex])));
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i += 16) {
            engine.processBlock(in, i, out, i);
        }
        return Hex.toHexString(out);
    }
}
