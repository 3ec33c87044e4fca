/*
 * The user's orders: the list (by state, with the actions each state allows), one order's detail,
 * its logistics, confirming its receipt (/weshop/order/WsOrderFinish), evaluating its items
 * (/weshop/order/WsOrderComment: the evaluation becomes a comment on the item), a dispute
 * (/weshop/order/WsOrderArgue) and the upload of a photo (/files/camera). The store's
 * "weshopOrders" holds every order, the ones submitted from the cart (CartRoutes) too: {Id, Uid,
 * State (WaitPay, WaitShip, WaitReceive, WaitComment, Refund or Done), ShopId, Time, Goods,
 * Freight, Amount, Comment (the buyer's), Products: [{ItemId, Count, Title, ImageUrl, Price,
 * Currency, Evaluated}], Logistics: {Company, Number, Steps: [{Time, Text}]}, Receipt, Argue}; what
 * an order does not hold comes from "weshopItems" (a product's title, image and price) and
 * "weshopShops" (the shop's name and its owner, the seller); the amounts are worked out then. Uploaded photos go to "weshopPics"
 * ({PicId, Uid, Url}) and are served at their Url; evaluations go to "weshopComments". The user
 * asking is the one of "weshopUsers" whose LoginStr the request carries.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static stubserver.StubServer.array;
import static stubserver.StubServer.asking;
import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.text;

final class OrderRoutes {

    private static final String[][] STATES = { { "WaitPay", "Waiting for payment" }, { "WaitShip", "Waiting for shipment" },
            { "WaitReceive", "Shipped" }, { "WaitComment", "Waiting for evaluation" }, { "Refund", "Refund requested" },
            { "Done", "Completed" } };

    private OrderRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/order/WsOrderList", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONArray all = new JSONArray();
            JSONArray orders = array(data, "weshopOrders");
            for (int i = orders.length() - 1; i >= 0; i--) {
                JSONObject order = orders.getJSONObject(i);
                if (order.optLong("Uid") == user.optLong("Uid") && products(order).length() > 0) {
                    all.put(listed(data, order));
                }
            }
            int pageSize = Math.max(1, request.intParam("PageSize", 20));
            int page = Math.max(1, request.intParam("PageIndex", 1));
            JSONArray slice = new JSONArray();
            for (int i = (page - 1) * pageSize; i < all.length() && i < page * pageSize; i++) {
                slice.put(all.get(i));
            }
            return StubServer.result(true, "").put("Orders", slice).put("PageInfo", new JSONObject()
                    .put("CurrentPage", page).put("PageCount", Math.max(1, (all.length() + pageSize - 1) / pageSize)));
        });
        server.route("/weshop/order/WsOrderDetail", (request, data) -> {
            JSONObject order = own(request, data);
            if (order == null) {
                return StubServer.result(false, asking(request, data) == null ? "Please log in first" : "No such order");
            }
            JSONObject listed = listed(data, order);
            JSONArray products = listed.getJSONArray("Products");
            for (int i = 0; i < products.length(); i++) {
                products.getJSONObject(i).put("Actions", productActions(order, products.getJSONObject(i)));
            }
            String currency = listed.optString("Currency");
            double goods = 0;
            for (int i = 0; i < products.length(); i++) {
                goods += products.getJSONObject(i).optDouble("Price") * products.getJSONObject(i).optInt("Count");
            }
            goods = order.optDouble("Goods", goods);
            String remark = "Freight " + money(currency, order.optDouble("Freight", 0)) + " - ordered " + order.optString("Time")
                    + (order.optString("Comment").isEmpty() ? "" : " - " + order.optString("Comment"));
            listed.put("Summary", new JSONObject().put("AmountLabel", "Goods (" + listed.optInt("Count") + " pieces)")
                    .put("Amount", money(currency, goods)).put("Remark", remark));
            listed.put("Payment", new JSONObject().put("PriceLabel", "WaitPay".equals(order.optString("State")) ? "To pay" : "Paid")
                    .put("Price", money(currency, listed.optDouble("Amount"))));
            return StubServer.result(true, "").put("Order", listed);
        });
        server.route("/weshop/order/WsOrderLogistics", (request, data) -> {
            JSONObject order = own(request, data);
            if (order == null) {
                return StubServer.result(false, asking(request, data) == null ? "Please log in first" : "No such order");
            }
            if (order.optJSONObject("Logistics") == null) {
                return StubServer.result(false, "This order has not been shipped yet");
            }
            return StubServer.result(true, "").put("Logistics", order.getJSONObject("Logistics"));
        });
        server.route("/weshop/order/WsOrderFinish", (request, data) -> {
            JSONObject order = own(request, data);
            if (order == null) {
                return StubServer.result(false, asking(request, data) == null ? "Please log in first" : "No such order");
            }
            if (!"WaitReceive".equals(order.optString("State"))) {
                return StubServer.result(false, "This order is not waiting for its receipt");
            }
            order.put("State", "WaitComment").put("Receipt", new JSONObject().put("Msg", text(request.param("msg")))
                    .put("PicIds", text(request.param("PicIds"))).put("Time", now()));
            return StubServer.result(true, "Receipt confirmed");
        });
        server.route("/weshop/order/WsOrderComment", (request, data) -> {
            JSONObject order = own(request, data);
            if (order == null) {
                return StubServer.result(false, asking(request, data) == null ? "Please log in first" : "No such order");
            }
            long itemId = Long.parseLong(param(request, "ItemId", "0"));
            JSONObject product = null;
            for (Object o : list(products(order))) {
                if (((JSONObject) o).optLong("ItemId") == itemId) {
                    product = (JSONObject) o;
                }
            }
            String content = text(request.param("Content")).trim();
            if (!"WaitComment".equals(order.optString("State")) || product == null || product.optBoolean("Evaluated")) {
                return StubServer.result(false, "This item cannot be evaluated now");
            }
            if (content.isEmpty()) {
                return StubServer.result(false, "Please write your evaluation");
            }
            JSONObject user = asking(request, data);
            JSONArray images = new JSONArray();
            for (String id : text(request.param("PicIds")).split(",")) {
                JSONObject pic = id.trim().isEmpty() ? null : find(data, "weshopPics", "PicId", Long.parseLong(id.trim()));
                if (pic != null) {
                    images.put(pic.optString("Url"));
                }
            }
            JSONArray comments = array(data, "weshopComments");
            long id = 0;
            for (Object o : list(comments)) {
                id = Math.max(id, ((JSONObject) o).optLong("Id"));
            }
            JSONObject comment = new JSONObject().put("Id", id + 1).put("ItemId", itemId).put("ShopId", order.optLong("ShopId"))
                    .put("UserId", user.optLong("Uid")).put("UserName", user.optString("Name")).put("Avatar", user.optString("Avatar"))
                    .put("Content", content).put("Images", images).put("Score", Math.max(1, Math.min(5, request.intParam("Score", 5))))
                    .put("ApprovalCount", 0).put("ReplyUid", 0).put("ReplyCommentId", 0).put("Time", now());
            JSONArray newest = new JSONArray().put(comment);
            for (Object o : list(comments)) {
                newest.put(o);
            }
            data.put("weshopComments", newest);
            product.put("Evaluated", true);
            boolean all = true;
            for (Object o : list(products(order))) {
                all &= ((JSONObject) o).optBoolean("Evaluated");
            }
            if (all) {
                order.put("State", "Done");
            }
            return StubServer.result(true, "Thank you for your evaluation").put("Comment",
                    new JSONObject(comment.toString()).put("Deletable", true));
        });
        server.route("/weshop/order/WsOrderArgue", (request, data) -> {
            JSONObject order = own(request, data);
            if (order == null) {
                return StubServer.result(false, asking(request, data) == null ? "Please log in first" : "No such order");
            }
            String state = order.optString("State");
            if (!state.equals("WaitShip") && !state.equals("WaitReceive") && !state.equals("WaitComment")) {
                return StubServer.result(false, "This order cannot be disputed now");
            }
            String message = text(request.param("msg")).trim();
            if (message.isEmpty()) {
                return StubServer.result(false, "Please tell what went wrong");
            }
            order.put("State", "Refund").put("Argue", new JSONObject().put("Msg", message).put("Time", now()));
            return StubServer.result(true, "The dispute has been sent to the seller");
        });
        server.route("/files/camera", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            if (request.body.length == 0) {
                return StubServer.result(false, "No picture was received");
            }
            JSONArray pics = array(data, "weshopPics");
            long picId = pics.length() + 1;
            String url = "/files/pics/" + picId + ".jpg";
            pics.put(new JSONObject().put("PicId", picId).put("Uid", user.optLong("Uid")).put("Url", url));
            if (data.optJSONObject("images") == null) {
                data.put("images", new JSONObject());
            }
            data.getJSONObject("images").put(url, Base64.getEncoder().encodeToString(request.body));
            server.route("/files/pics/" + picId, (r, d) -> Base64.getDecoder().decode(d.getJSONObject("images").getString(url)));
            return StubServer.result(true, "").put("Pics", new JSONArray().put(new JSONObject().put("PicId", picId).put("Url", url)));
        });
    }

    /** An order as the list shows it: the shop, the state, the products, count, amount and the state's actions. */
    private static JSONObject listed(JSONObject data, JSONObject order) throws Exception {
        long orderId = order.optLong("Id");
        JSONObject shop = find(data, "weshopShops", "ShopId", order.optLong("ShopId"));
        JSONArray products = new JSONArray();
        int count = 0;
        double amount = order.optDouble("Freight", 0);
        String currency = "";
        for (Object o : list(products(order))) {
            JSONObject product = (JSONObject) o;
            JSONObject item = find(data, "weshopItems", "ItemId", product.optLong("ItemId"));
            item = item != null ? item : new JSONObject();
            JSONArray images = item.optJSONArray("Images");
            double price = product.optDouble("Price", item.optDouble("Price", 0));
            currency = product.optString("Currency", item.optString("Currency", "¥"));
            String state = order.optString("State");
            String badge = product.optBoolean("Evaluated") ? "Evaluated" : state.equals("Refund") ? "Disputed" : "";
            products.put(new JSONObject().put("Id", orderId + "-" + product.optLong("ItemId")).put("OrderId", orderId)
                    .put("ItemId", product.optLong("ItemId")).put("Title", product.optString("Title", item.optString("Title")))
                    .put("Subtitle", product.optString("Sku")).put("Image", product.optString("ImageUrl",
                            images != null && images.length() > 0 ? images.optString(0) : ""))
                    .put("Price", String.format("%.2f", price)).put("Currency", currency).put("Count", product.optInt("Count", 1))
                    .put("Badge", badge));
            count += product.optInt("Count", 1);
            amount += price * product.optInt("Count", 1);
        }
        String state = order.optString("State");
        String statusText = state;
        for (String[] each : STATES) {
            statusText = each[0].equals(state) ? each[1] : statusText;
        }
        amount = order.optDouble("Amount", amount);
        return new JSONObject().put("OrderId", orderId).put("Title", order.optString("ShopName", shop != null ? shop.optString("Name") : ""))
                .put("SellerUid", shop != null ? shop.optLong("OwnerUid") : 0).put("State", state).put("StatusText", statusText)
                .put("Count", count).put("Amount", String.format("%.2f", amount)).put("Currency", currency)
                .put("Products", products).put("Actions", orderActions(order));
    }

    /** What the list offers for an order in its state: its first action is opened, its second asked for first. */
    private static JSONArray orderActions(JSONObject order) throws Exception {
        String oid = "&OID=" + order.optLong("Id");
        JSONArray actions = new JSONArray();
        switch (order.optString("State")) {
        case "WaitShip":
            actions.put(action(200024, "Dispute", oid));
            break;
        case "WaitReceive":
            actions.put(action(200023, "Confirm receipt", oid).put("UseNativeApi", false));
            actions.put(action(200024, "Dispute", oid));
            break;
        case "WaitComment":
            actions.put(action(200021, "Evaluate", oid));
            break;
        default:
            break;
        }
        return actions;
    }

    /** What the detail offers for one product: its logistics once shipped, and its evaluation while due. */
    private static JSONArray productActions(JSONObject order, JSONObject product) throws Exception {
        String oid = "&OID=" + order.optLong("Id");
        String state = order.optString("State");
        JSONArray actions = new JSONArray();
        if (state.equals("WaitComment") && !"Evaluated".equals(product.optString("Badge"))) {
            actions.put(action(200023, "Evaluate", oid + "&ItemId=" + product.optLong("ItemId")).put("UseNativeApi", true));
        }
        if (order.optJSONObject("Logistics") != null && !state.equals("Done")) {
            actions.put(action(200022, "Logistics", oid));
        }
        return actions;
    }

    private static JSONObject action(int type, String title, String param) throws Exception {
        return new JSONObject().put("ActionType", type).put("Title", title).put("ActionParam", param);
    }

    /** The asking user's order that the request's OID names, or null. */
    private static JSONObject own(StubServer.Request request, JSONObject data) {
        JSONObject user = asking(request, data);
        JSONObject order = find(data, "weshopOrders", "Id", Long.parseLong(param(request, "OID", "0")));
        return user != null && order != null && order.optLong("Uid") == user.optLong("Uid") ? order : null;
    }

    private static JSONArray products(JSONObject order) {
        JSONArray products = order.optJSONArray("Products");
        return products != null ? products : new JSONArray();
    }

    /** A parameter by its name in any case (the app writes "itemid" as well as "ItemId"). */
    private static String param(StubServer.Request request, String name, String fallback) {
        for (String key : request.params.keySet()) {
            if (key.equalsIgnoreCase(name) && !request.params.get(key).trim().isEmpty()) {
                return request.params.get(key).trim();
            }
        }
        return fallback;
    }

    private static String money(String currency, double value) {
        return currency + String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
