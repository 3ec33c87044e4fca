/*
 * The shop user's receiver addresses, the region list they are chosen from, and the user's
 * coupons. The store holds "weshopCities" ({Id, Name, Code, ParentCode}; the provinces have
 * ParentCode 1), "weshopReceivers" ({Id, Uid, Name, Phone, Province, CityId, AreaId (the region's
 * ids), Address (the street), DetailAddress ("Province City District street"), PostCode, AreaCode,
 * PhoneNumber, PhoneExt, IsDefault}), "weshopCoupons" ({Id, Uid, LogId, Type, Title, Detail:
 * {Text}, Amount, Unit, Remark, Status: {Label}, StartDate, EndDate, Action}; LogId is an offer
 * that waits for the user's answer, 0 for none) and "weshopCouponKeys" ({Key, Drawn, Coupon}: the
 * codes a coupon is drawn with). The user is the one of "weshopUsers" whose LoginStr the request
 * carries.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import static stubserver.StubServer.array;
import static stubserver.StubServer.list;
import static stubserver.StubServer.text;

final class AddressRoutes {

    private AddressRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/user/WsCityList", (request, data) -> {
            JSONArray all = data.optJSONArray("weshopCities");
            int parent = request.intParam("ParentCode", 0);
            if (all == null) {
                return StubServer.result(false, "The region list is not available");
            }
            if (parent != 1 && find(all, "Code", parent) == null) {
                return StubServer.result(false, "No such region: " + parent);
            }
            JSONArray cities = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optInt("ParentCode") == parent) {
                    cities.put(all.getJSONObject(i));
                }
            }
            return StubServer.result(true, "").put("Cities", cities);
        });
        server.route("/weshop/user/WsReceiverList", (request, data) -> {
            JSONObject user = user(request, data);
            if (user == null) {
                return StubServer.result(false, "Not logged in");
            }
            return StubServer.result(true, "").put("Receivers", owned(array(data, "weshopReceivers"), user));
        });
        server.route("/weshop/user/WsReceiverAdd", (request, data) -> {
            JSONObject user = user(request, data);
            if (user == null) {
                return StubServer.result(false, "Not logged in");
            }
            JSONArray cities = array(data, "weshopCities");
            JSONObject province = find(cities, "Id", request.intParam("Province", 0));
            JSONObject city = find(cities, "Id", request.intParam("City", 0));
            JSONObject district = find(cities, "Id", request.intParam("District", 0));
            if (province == null || city == null || district == null) {
                return StubServer.result(false, "Please choose the province, city and district");
            }
            String name = text(request.param("receiverName"));
            String phone = text(request.param("mobileNumber"));
            String address = text(request.param("address"));
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                return StubServer.result(false, "The receiver, the mobile number and the street are needed");
            }
            JSONArray receivers = array(data, "weshopReceivers");
            int id = request.intParam("ReceiverId", 0);
            JSONObject receiver;
            if (id != 0) {
                receiver = find(receivers, "Id", id);
                if (receiver == null || receiver.optLong("Uid") != user.optLong("Uid")) {
                    return StubServer.result(false, "No such address: " + id);
                }
            } else {
                for (int i = 0; i < receivers.length(); i++) {
                    id = Math.max(id, receivers.getJSONObject(i).optInt("Id"));
                }
                id++;
                receiver = new JSONObject().put("Id", id).put("Uid", user.optLong("Uid"));
                receivers.put(receiver);
            }
            // The user's first address is the default one; an address made the default ends the
            // default of the others.
            boolean isDefault = "true".equals(request.param("IsDefault")) || owned(receivers, user).length() == 1;
            if (isDefault) {
                for (Object o : list(owned(receivers, user))) {
                    ((JSONObject) o).put("IsDefault", false);
                }
            }
            receiver.put("Name", name).put("Phone", phone).put("Address", address)
                    .put("Province", province.optInt("Id")).put("CityId", city.optInt("Id"))
                    .put("AreaId", district.optInt("Id"))
                    .put("DetailAddress", province.optString("Name") + " " + city.optString("Name") + " "
                            + district.optString("Name") + " " + address)
                    .put("PostCode", text(request.param("postCode"))).put("AreaCode", text(request.param("areaCode")))
                    .put("PhoneNumber", text(request.param("phoneNumber")))
                    .put("PhoneExt", text(request.param("phoneExt"))).put("IsDefault", isDefault || receiver.optBoolean("IsDefault"));
            return StubServer.result(true, "The address is saved").put("ReceiverId", id);
        });
        server.route("/weshop/coupon/wsusercouponlist", (request, data) -> {
            JSONObject user = user(request, data);
            if (user == null) {
                return StubServer.result(false, "Not logged in");
            }
            JSONArray mine = owned(array(data, "weshopCoupons"), user);
            int page = Math.max(1, request.intParam("CurrentPage", 1));
            int pageSize = Math.max(1, request.intParam("PageSize", 20));
            JSONArray coupons = new JSONArray();
            for (int i = (page - 1) * pageSize; i < mine.length() && i < page * pageSize; i++) {
                coupons.put(mine.get(i));
            }
            return StubServer.result(true, "").put("Coupons", coupons).put("PageInfo", new JSONObject()
                    .put("CurrentPage", page).put("PageCount", Math.max(1, (mine.length() + pageSize - 1) / pageSize)));
        });
        server.route("/weshop/coupon/WsDrawCoupon", (request, data) -> {
            JSONObject user = user(request, data);
            if (user == null) {
                return StubServer.result(false, "Not logged in");
            }
            JSONObject key = null;
            for (Object o : list(array(data, "weshopCouponKeys"))) {
                if (((JSONObject) o).optString("Key").equalsIgnoreCase(text(request.param("key")))) {
                    key = (JSONObject) o;
                }
            }
            if (key == null) {
                return StubServer.result(false, "No coupon has this code");
            }
            if (key.optBoolean("Drawn")) {
                return StubServer.result(false, "This code has been used");
            }
            JSONArray all = array(data, "weshopCoupons");
            int id = 0;
            for (int i = 0; i < all.length(); i++) {
                id = Math.max(id, all.getJSONObject(i).optInt("Id"));
            }
            JSONObject coupon = new JSONObject(key.getJSONObject("Coupon").toString()).put("Id", id + 1)
                    .put("Uid", user.optLong("Uid")).put("LogId", 0);
            all.put(coupon);
            key.put("Drawn", true);
            return StubServer.result(true, "").put("Coupon", coupon);
        });
        server.route("/weshop/coupon/WsAcceptCoupon", (request, data) -> {
            JSONObject offer = offer(request, data);
            if (offer == null) {
                return StubServer.result(false, "No such offer");
            }
            offer.put("LogId", 0);
            return StubServer.result(true, "The coupon is yours");
        });
        server.route("/weshop/coupon/WsRejectCoupon", (request, data) -> {
            JSONObject offer = offer(request, data);
            if (offer == null) {
                return StubServer.result(false, "No such offer");
            }
            JSONArray all = array(data, "weshopCoupons");
            for (int i = 0; i < all.length(); i++) {
                if (all.get(i) == offer) {
                    all.remove(i);
                    break;
                }
            }
            return StubServer.result(true, "The offer is rejected");
        });
    }

    /** The asking user's coupon offer that logId names. */
    private static JSONObject offer(StubServer.Request request, JSONObject data) {
        JSONObject user = user(request, data);
        int logId = request.intParam("logId", 0);
        for (Object o : list(array(data, "weshopCoupons"))) {
            JSONObject coupon = (JSONObject) o;
            if (user != null && logId != 0 && coupon.optInt("LogId") == logId && coupon.optLong("Uid") == user.optLong("Uid")) {
                return coupon;
            }
        }
        return null;
    }

    private static JSONObject user(StubServer.Request request, JSONObject data) {
        String login = text(request.param("LoginStr"));
        for (Object o : list(array(data, "weshopUsers"))) {
            if (!login.isEmpty() && login.equals(((JSONObject) o).optString("LoginStr"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONArray owned(JSONArray all, JSONObject user) {
        JSONArray mine = new JSONArray();
        for (Object o : list(all)) {
            if (((JSONObject) o).optLong("Uid") == user.optLong("Uid")) {
                mine.put(o);
            }
        }
        return mine;
    }

    private static JSONObject find(JSONArray array, String key, int id) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null && array.optJSONObject(i).optInt(key) == id) {
                return array.optJSONObject(i);
            }
        }
        return null;
    }
}
