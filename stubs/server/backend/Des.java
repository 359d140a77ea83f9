// Stand-in for the app's backend (test source root): the server side of the DES that carries
// sys/querySystemConfig's secret fields: the app's own DesUtils.encrypt (one key, one algorithm).
// Reached by name, as thirdManage/utils may not be in the build yet.
package backend;

public final class Des {
    private Des() {
    }

    public static String encrypt(String plain) throws Exception {
        Class<?> des = Class.forName("com.gardabex.hobby.thirdManage.utils.DesUtils", true, Des.class.getClassLoader());
        return (String) des.getMethod("encrypt", String.class).invoke(null, plain);
    }
}
