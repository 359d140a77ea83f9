/*
 * A process-wide singleton maps registered decor views to display names and also tracks one
 * focused view. In debuggable apps a daemon thread answers one text command per loopback
 * connection from that data. Activities register, unregister and set focus through the public
 * methods. Every access to the map or to the focused view holds the lock on mWindows, which is how
 * the UI thread and the server thread share them.
 */
package com.gardabex.hobby.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 调试用的窗口服务：登记各界面的窗口，调试包里在本机回环地址的 4939 端口回答
 * 视图调试工具的 LIST（列出窗口）和 GET_FOCUS（当前窗口）命令。正式包里只登记，不开端口。
 */
public class ViewServer implements Runnable {

    private static final int VIEW_SERVER_DEFAULT_PORT = 4939;
    private static final String COMMAND_LIST = "LIST";
    private static final String COMMAND_GET_FOCUS = "GET_FOCUS";

    private static ViewServer sServer;

    private final Map<View, String> mWindows = new LinkedHashMap<>();
    private View mFocusedWindow;
    private ServerSocket mServer;

    private ViewServer() {
    }

    /**
     * The method is synchronized, so only one instance is ever created. The debuggable flag is
     * checked only on that first call.
     */
    public static synchronized ViewServer get(Context context) {
        if (sServer == null) {
            sServer = new ViewServer();
            ApplicationInfo info = context.getApplicationInfo();
            if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                sServer.start();
            }
        }
        return sServer;
    }

    private void start() {
        try {
            // The socket has a backlog of 10 and is bound only to loopback. If binding fails,
            // mServer stays null and no thread starts, but registration still works.
            mServer = new ServerSocket(VIEW_SERVER_DEFAULT_PORT, 10, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this, "ViewServer");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            mServer = null;
        }
    }

    public void addWindow(Activity activity) {
        // A titled activity is named "Title(package.Class)". An untitled one gets its class name,
        // "/0x" and its identity hash.
        String name = activity.getTitle() == null ? null : activity.getTitle().toString();
        if (TextUtils.isEmpty(name)) {
            name = activity.getClass().getCanonicalName() + "/0x" + System.identityHashCode(activity);
        } else {
            name += "(" + activity.getClass().getCanonicalName() + ")";
        }
        synchronized (mWindows) {
            // Entries are keyed by decor view, so registering the same activity again only
            // replaces its name and keeps its place in the LinkedHashMap order.
            mWindows.put(activity.getWindow().getDecorView(), name);
        }
    }

    public void removeWindow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        synchronized (mWindows) {
            mWindows.remove(decorView);
            // Focus is cleared here so that GET_FOCUS cannot report a window that has been
            // removed.
            if (mFocusedWindow == decorView) {
                mFocusedWindow = null;
            }
        }
    }

    public void setFocusedWindow(Activity activity) {
        synchronized (mWindows) {
            mFocusedWindow = activity.getWindow().getDecorView();
        }
    }

    @Override
    public void run() {
        while (mServer != null && !mServer.isClosed()) {
            // Clients are served one at a time, and try-with-resources closes each socket after
            // its single reply.
            try (Socket client = mServer.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()), 1024);
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(client.getOutputStream()), 8 * 1024);
                // A client that sends nothing yields null here. Null and unknown commands match
                // neither branch, so the connection closes without a reply.
                String command = in.readLine();
                synchronized (mWindows) {
                    if (COMMAND_LIST.equalsIgnoreCase(command)) {
                        for (Map.Entry<View, String> entry : mWindows.entrySet()) {
                            // Each LIST line holds the view's identity hash in hex, a space and
                            // the view's name, and "DONE." ends the list.
                            out.write(Integer.toHexString(System.identityHashCode(entry.getKey())) + " " + entry.getValue());
                            out.newLine();
                        }
                        out.write("DONE.");
                        out.newLine();
                    } else if (COMMAND_GET_FOCUS.equalsIgnoreCase(command)) {
                        if (mFocusedWindow != null) {
                            out.write(Integer.toHexString(System.identityHashCode(mFocusedWindow)) + " " + mWindows.get(mFocusedWindow));
                        }
                        // With no focused window, GET_FOCUS still answers with an empty line.
                        out.newLine();
                    }
                }
                out.flush();
            } catch (IOException e) {
                // 单个连接出错不影响后面的连接
            }
        }
    }
}
