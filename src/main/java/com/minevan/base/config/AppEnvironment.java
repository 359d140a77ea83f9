/*
 * Reads and writes the server environment and the test-mode flag through BasePreferences. The
 * environment is stored as its enum ordinal and mapped back to a value on read.
 */
package com.minevan.base.config;

import com.minevan.base.BasePreferences;

/**
 * 运行环境：服务器环境（测试/QA/正式）与测试模式开关，均保存在 BasePreferences 中
 */
public class AppEnvironment {

    /**
     * 服务器环境。BasePreferences 按 ordinal 保存，顺序不可调整
     */
    public enum ServerEnvironment {
        Test, QA, Product
    }

    /**
     * 当前服务器环境；保存的值越界时按正式环境处理
     */
    public static ServerEnvironment getServerApiEnvironment() {
        int ordinal = BasePreferences.getServerEnvironment();
        ServerEnvironment[] values = ServerEnvironment.values();
        // With three values, a stored 5 or -1 is out of range and returns Product instead of
        // throwing.
        if (ordinal < 0 || ordinal >= values.length) {
            return ServerEnvironment.Product;
        }
        return values[ordinal];
    }

    /**
     * 切换服务器环境，已创建的网络服务仍使用旧地址，重启后生效
     */
    public static void setServerEnvironment(ServerEnvironment environment) {
        // ordinal() is called on the argument, so environment must not be null.
        BasePreferences.setServerEnvironment(environment.ordinal());
    }

    public static boolean isInTestMode() {
        return BasePreferences.isInTestMode();
    }

    public static void setIsInTestMode(boolean isInTestMode) {
        BasePreferences.setIsInTestMode(isInTestMode);
    }
}
