package app.core.ui.network;

/**
 * Where the app's outside hosts are reached. The URLs stay the code's own unless the run-time setting
 * {@code aiboxing.server} (a system property such as http://127.0.0.1:8080) names another server, which then
 * takes the place of scheme, host and port; the path is kept.
 */
public final class ApiEnvironment {
    public static int current = 0;

    public static String resolve(String url) {
        String server = System.getProperty("aiboxing.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return server + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
