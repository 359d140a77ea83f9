// Stand-in for the app's backend (test source root): the server side of the DES that carries
// sys/querySystemConfig's secret fields, with the key and algorithm the app's DesUtils decrypts
// with (DES/ECB/PKCS5Padding, Base64 text).
package backend;

import com.gardabex.hobby.thirdManage.utils.DesUtils;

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
                .generateSecret(new DESKeySpec(DesUtils.KEY.getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
