/*
 * The app's start: its configuration (/utility/Config: the "config" settings, the "actions" that
 * pages link to by index and the "actionGroups" of the home's list), the home page
 * (/utility/Home, an HTML page made from "home": {Title, Text, Links [{Text, Url}]}), the update
 * notice (/utility/Update, from "update": {Version, FileSize, ReleaseTime, DownloadUrl, NotifyId,
 * Message}) and the device's registration (/passport/UserRegAuto), which adds an account to
 * "accounts" ({UserName, Password, LoginStr, DevId}; a device that registers again gets its
 * account back, with a new LoginStr when it logged out).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

import static stubserver.StubServer.escape;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(StubServer server) {
        server.route("/utility/Config", (request, data) -> {
            JSONObject config = data.optJSONObject("config");
            if (config == null) {
                return StubServer.result(false, "This app has no configuration yet");
            }
            JSONObject answer = StubServer.result(true, "");
            answer.put("Config", config);
            answer.put("Actions", data.optJSONArray("actions") == null ? new JSONArray() : data.optJSONArray("actions"));
            answer.put("ActionGroups", data.optJSONArray("actionGroups") == null ? new JSONArray() : data.optJSONArray("actionGroups"));
            answer.put("BarItems", data.optJSONArray("barItems") == null ? new JSONArray() : data.optJSONArray("barItems"));
            return answer;
        });
        server.route("/utility/Home", (request, data) -> {
            JSONObject home = data.optJSONObject("home");
            if (home == null) {
                home = new JSONObject();
            }
            StringBuilder html = new StringBuilder("<p>").append(escape(home.optString("Text"))).append("</p><ul>");
            JSONArray links = home.optJSONArray("Links");
            for (int i = 0; links != null && i < links.length(); i++) {
                JSONObject link = links.getJSONObject(i);
                html.append("<li><a href=\"").append(escape(link.optString("Url"))).append("\">")
                        .append(escape(link.optString("Text"))).append("</a></li>");
            }
            return StubServer.htmlPage(home.optString("Title"), html.append("</ul>").toString());
        });
        server.route("/utility/Update", (request, data) -> {
            JSONObject update = data.optJSONObject("update");
            String version = request.param("Version") == null ? "" : request.param("Version");
            if (update == null || compare(update.optString("Version"), version) <= 0) {
                return StubServer.result(false, "You have the newest version");
            }
            JSONObject answer = StubServer.result(true, "Version " + update.optString("Version") + " is out");
            for (String key : new String[] { "Version", "FileSize", "ReleaseTime", "DownloadUrl", "NotifyId", "Message" }) {
                answer.put(key, update.optString(key));
            }
            return answer;
        });
        server.route("/passport/UserRegAuto", (request, data) -> {
            String device = request.param("DevId") == null ? "" : request.param("DevId");
            if (!data.has("accounts")) {
                data.put("accounts", new JSONArray());
            }
            JSONArray accounts = data.getJSONArray("accounts");
            JSONObject account = null;
            for (int i = 0; i < accounts.length(); i++) {
                if (!device.equals("") && device.equals(accounts.getJSONObject(i).optString("DevId"))) {
                    account = accounts.getJSONObject(i);
                }
            }
            if (account == null) {
                account = new JSONObject();
                account.put("UserName", "guest" + (accounts.length() + 1));
                account.put("Password", UUID.randomUUID().toString().substring(0, 8));
                account.put("LoginStr", UUID.randomUUID().toString());
                account.put("DevId", device);
                accounts.put(account);
            }
            if (account.optString("LoginStr").isEmpty()) {
                account.put("LoginStr", UUID.randomUUID().toString());
            }
            JSONObject answer = StubServer.result(true, "Welcome, " + account.getString("UserName"));
            answer.put("UserName", account.getString("UserName"));
            answer.put("Password", account.getString("Password"));
            answer.put("LoginStr", account.getString("LoginStr"));
            return answer;
        });
    }

    /** Compares two dotted version numbers, "1.10" being newer than "1.9". */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
