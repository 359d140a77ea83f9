// Stand-in for the app's backend (test source root): the server side of the DES that carries
// sys/querySystemConfig's secret fields. It uses the key of the app's DesUtils (one key).
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class Des {
    private Des() {
    }

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key().getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The key field of com.gardabex.hobby.thirdManage.utils.DesUtils. */
    private static String key() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.gardabex.hobby.thirdManage.utils.DesUtils", false,
                Des.class.getClassLoader()).getDeclaredField("KEY");
        f.setAccessible(true);
        return (String) f.get(null);
    }
}
