/*
 * Accounts: login with user name and password (/passport/UserLogin), changing the password
 * (/passport/UserPswEdit) and the user name (/passport/UserNameEdit) of the account whose
 * LoginStr the request carries. The accounts are CoreRoutes' "accounts" ({UserName, Password,
 * LoginStr, DevId}), which the device's registration (/passport/UserRegAuto) adds to.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

import static stubserver.StubServer.text;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        server.route("/passport/UserLogin", (request, data) -> {
            JSONObject account = find(data, "UserName", text(request.param("u")));
            if (account == null || !account.optString("Password").equals(text(request.param("p")))) {
                return StubServer.result(false, "The user name or the password is wrong");
            }
            if (account.optString("LoginStr").isEmpty()) {
                account.put("LoginStr", UUID.randomUUID().toString());
            }
            return StubServer.result(true, "Welcome, " + account.getString("UserName"))
                    .put("UserName", account.getString("UserName"))
                    .put("LoginStr", account.getString("LoginStr"));
        });
        server.route("/passport/UserPswEdit", (request, data) -> {
            JSONObject account = find(data, "LoginStr", text(request.param("LoginStr")));
            if (account == null) {
                return StubServer.result(false, "Please log in first");
            }
            if (!account.optString("Password").equals(text(request.param("OldPassWord")))) {
                return StubServer.result(false, "The old password is wrong");
            }
            if (text(request.param("NewPassWord")).isEmpty()) {
                return StubServer.result(false, "Please enter the new password");
            }
            account.put("Password", request.param("NewPassWord"));
            return StubServer.result(true, "The password has been changed");
        });
        server.route("/passport/UserNameEdit", (request, data) -> {
            JSONObject account = find(data, "LoginStr", text(request.param("LoginStr")));
            if (account == null) {
                return StubServer.result(false, "Please log in first");
            }
            if (!account.optString("UserName").equals(text(request.param("OldUserName")))) {
                return StubServer.result(false, "The current user name is wrong");
            }
            String name = text(request.param("NewUserName")).trim();
            if (name.isEmpty()) {
                return StubServer.result(false, "Please enter the new user name");
            }
            if (find(data, "UserName", name) != null) {
                return StubServer.result(false, "This user name is taken");
            }
            account.put("UserName", name);
            return StubServer.result(true, "The user name has been changed");
        });
    }

    /** The account whose field has the value (an empty value matches none). */
    static JSONObject find(JSONObject data, String field, String value) {
        JSONArray accounts = data.optJSONArray("accounts");
        for (int i = 0; accounts != null && !value.isEmpty() && i < accounts.length(); i++) {
            if (value.equals(accounts.optJSONObject(i).optString(field))) {
                return accounts.optJSONObject(i);
            }
        }
        return null;
    }
}
