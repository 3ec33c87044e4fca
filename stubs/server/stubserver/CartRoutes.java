/*
 * The shop's cart, orders and payment: the cart (list, count, delete), the order of chosen cart
 * entries (its freight and its submit, one order per shop), the order of an item bought now (its
 * price for a count and a receiver, and its submit), the check whether orders are paid, and the
 * payment of what an action sells (/pay/PayGet).
 *
 * The store holds "weshopCart" ({Id, Uid, ItemId, SkuId, Count}), "weshopOrders" (which
 * OrderRoutes lists; a submitted order is {Id, Uid, State "WaitPay" | "WaitShip", ShopId,
 * ShopName, Products [{ItemId, SkuId, Title, ImageUrl, Price, Currency, Count}], Receiver, Goods,
 * Freight, Discount, Amount, Comment, Deliver, Time}), "orderCoupons" ({Id, Uid, ShopId, Type 1
 * (Amount off above MinAmount) | 3 (Amount off), Title, Amount, MinAmount, Used}),
 * "orderIdentities" (issued, not yet submitted), "payTypes" ({PayType, Name, Key}) and
 * "payItems" ({ActionId, Title, Amount, PublicKey}). It reads "weshopItems" (with an optional
 * Stock), "weshopShops" (with an optional Freight {Fee, FreeAbove, Cities}; without Cities it
 * delivers everywhere), "weshopReceivers" (AddressRoutes'; the freight goes by their CityId) and
 * "weshopUsers" (with optional Points, 100 to the yuan). The user asking is the one of
 * "weshopUsers" whose LoginStr the request carries.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.array;
import static stubserver.StubServer.asking;
import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.text;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/cart/WsCartList", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONArray groups = new JSONArray();
            for (Map.Entry<Long, List<JSONObject>> shop : byShop(data, cart(data, user, null)).entrySet()) {
                JSONArray items = new JSONArray();
                for (JSONObject entry : shop.getValue()) {
                    JSONObject item = item(data, entry.optLong("ItemId"));
                    items.put(ware(data, entry).put("Id", entry.optLong("Id")).put("ItemId", entry.optLong("ItemId"))
                            .put("StockText", item.has("Stock") ? "In stock: " + item.optInt("Stock") : ""));
                }
                JSONObject shopJson = find(data, "weshopShops", "ShopId", shop.getKey());
                groups.put(new JSONObject().put("Id", shop.getKey()).put("Name", shopJson.optString("Name"))
                        .put("Info", freightInfo(shopJson)).put("Items", items));
            }
            return StubServer.result(true, "").put("Groups", groups);
        });
        server.route("/weshop/cart/WsCartUpdate", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject entry = entry(data, user, request.intParam("CartId", 0));
            int count = request.intParam("Count", 0);
            if (entry == null) {
                return StubServer.result(false, "This item is no longer in your cart");
            }
            int stock = item(data, entry.optLong("ItemId")).optInt("Stock", Integer.MAX_VALUE);
            if (count < 1 || count > stock) {
                return StubServer.result(false, "Only " + stock + " in stock");
            }
            entry.put("Count", count);
            return StubServer.result(true, "");
        });
        server.route("/weshop/cart/WsCartDelete", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject entry = entry(data, user, request.intParam("CartId", 0));
            if (entry == null) {
                return StubServer.result(false, "This item is no longer in your cart");
            }
            remove(array(data, "weshopCart"), entry);
            return StubServer.result(true, "");
        });
        server.route("/weshop/order/WsOrderCartInfo", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            List<JSONObject> entries = cart(data, user, text(request.param("CartIds")));
            if (entries == null || entries.isEmpty()) {
                return StubServer.result(false, "These items are no longer in your cart");
            }
            JSONArray groups = new JSONArray();
            double total = 0;
            String currency = "";
            for (Map.Entry<Long, List<JSONObject>> shop : byShop(data, entries).entrySet()) {
                JSONArray items = new JSONArray();
                double goods = 0;
                for (JSONObject entry : shop.getValue()) {
                    JSONObject ware = ware(data, entry);
                    currency = ware.optString("Currency");
                    goods += ware.optDouble("Price") * entry.optInt("Count");
                    items.put(ware.put("WareId", entry.optLong("ItemId")));
                }
                total += goods;
                JSONObject group = new JSONObject().put("SellerId", shop.getKey())
                        .put("SellerName", find(data, "weshopShops", "ShopId", shop.getKey()).optString("Name")).put("Items", items);
                JSONArray coupons = coupons(data, user, shop.getKey(), goods);
                if (coupons.length() > 0) {
                    JSONObject coupon = coupons.getJSONObject(0);
                    group.put("Coupon", new JSONObject().put("Id", coupon.optInt("Id")).put("Title", coupon.optString("Title"))
                            .put("Amount", coupon.optDouble("Amount")));
                }
                groups.put(group);
            }
            return withReceiver(data, user, StubServer.result(true, "")).put("CartId", text(request.param("CartIds")))
                    .put("OrderIdentity", identity(data)).put("Currency", currency).put("GoodsTotal", total)
                    .put("Groups", groups).put("AddressAction", new JSONObject().put("ActionType", 210).put("Title", "My receiver addresses"));
        });
        server.route("/weshop/order/WsOrderCartYunfeiCalculator", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            List<JSONObject> entries = cart(data, user, text(request.param("cartId")));
            if (entries == null) {
                return StubServer.result(false, "These items are no longer in your cart");
            }
            JSONArray items = new JSONArray();
            String currency = "";
            for (Map.Entry<Long, List<JSONObject>> shop : byShop(data, entries).entrySet()) {
                double goods = 0;
                for (JSONObject entry : shop.getValue()) {
                    JSONObject ware = ware(data, entry);
                    currency = ware.optString("Currency");
                    goods += ware.optDouble("Price") * entry.optInt("Count");
                }
                items.put(new JSONObject().put("WareId", shop.getValue().get(0).optLong("ItemId"))
                        .put("Detail", freight(find(data, "weshopShops", "ShopId", shop.getKey()), request.intParam("cityId", 0), goods)));
            }
            return StubServer.result(true, "").put("Currency", currency).put("Items", items);
        });
        server.route("/weshop/order/WsOrderCartSubmit", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            List<JSONObject> entries = cart(data, user, text(request.param("CartID")));
            JSONObject receiver = receiver(data, user, request.intParam("ReceiverId", 0));
            if (entries == null || entries.isEmpty()) {
                return StubServer.result(false, "These items are no longer in your cart");
            }
            if (receiver == null) {
                return StubServer.result(false, "Please choose a receiver address");
            }
            Map<Long, List<JSONObject>> shops = byShop(data, entries);
            List<JSONObject> orders = new ArrayList<>();
            List<JSONObject> used = new ArrayList<>();
            for (Map.Entry<Long, List<JSONObject>> shop : shops.entrySet()) {
                JSONArray products = new JSONArray();
                double goods = 0;
                for (JSONObject entry : shop.getValue()) {
                    JSONObject ware = ware(data, entry);
                    goods += ware.optDouble("Price") * entry.optInt("Count");
                    products.put(ware.put("ItemId", entry.optLong("ItemId")).put("SkuId", entry.optLong("SkuId")));
                }
                JSONObject shopJson = find(data, "weshopShops", "ShopId", shop.getKey());
                JSONObject freight = freight(shopJson, receiver.optInt("CityId"), goods);
                if (freight.optInt("Status") != 1) {
                    return StubServer.result(false, shopJson.optString("Name") + ": " + freight.optString("Message"));
                }
                double discount = 0;
                int couponId = request.intParam("counponId_" + shop.getKey(), 0);
                if (couponId != 0) {
                    JSONObject coupon = coupon(data, user, shop.getKey(), goods, couponId);
                    if (coupon == null) {
                        return StubServer.result(false, "This coupon can't be used");
                    }
                    discount = Math.min(coupon.optDouble("Amount"), goods);
                    used.add(coupon);
                }
                orders.add(order(data, user, shopJson, products, receiver, goods, freight, discount,
                        text(request.param("sellerComment_" + shop.getKey())), "1"));
            }
            if (!useIdentity(data, request.param("OrderIdentity"))) {
                return StubServer.result(false, "This order has been submitted already");
            }
            return submitted(data, orders, used, entries);
        });
        server.route("/weshop/order/WsOrderInfo", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject item = item(data, request.intParam("ItemId", 0));
            if (item == null) {
                return StubServer.result(false, "This item is no longer on sale");
            }
            long skuId = request.intParam("SkuId", request.intParam("SkuID", 0));
            JSONObject entry = new JSONObject().put("ItemId", item.optLong("ItemId")).put("SkuId", skuId);
            JSONObject ware = ware(data, entry);
            JSONObject shop = find(data, "weshopShops", "ShopId", item.optLong("ShopId"));
            JSONArray coupons = coupons(data, user, item.optLong("ShopId"), -1);
            if (user.optInt("Points") > 0) {
                coupons.put(new JSONObject().put("Id", 0).put("Type", 0).put("Title", "Pay partly with points"));
            }
            ware.put("ItemId", item.optLong("ItemId")).put("SkuId", skuId).put("ItemCode", item.optLong("ItemId") + "-" + skuId)
                    .put("BuyCount", Math.max(1, request.intParam("BuyCount", 1))).put("MaxCount", item.optInt("Stock", 99))
                    .put("Action", new JSONObject().put("ActionType", 200001).put("Title", item.optString("Title"))
                            .put("ActionParam", "&ItemId=" + item.optLong("ItemId")));
            return withReceiver(data, user, StubServer.result(true, "")).put("OrderIdentity", identity(data))
                    .put("Currency", ware.optString("Currency")).put("Item", ware).put("Coupons", coupons)
                    .put("Sellers", new JSONArray().put(new JSONObject().put("SellerId", shop.optLong("ShopId"))
                            .put("UserId", shop.optLong("OwnerUid")).put("Name", shop.optString("Name"))));
        });
        server.route("/weshop/order/WsOrderPrice", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            String[] code = text(request.param("ItemCode")).split("-");
            JSONObject item = item(data, code.length == 2 ? Long.parseLong(code[0]) : 0);
            JSONObject receiver = receiver(data, user, request.intParam("ReceiverId", 0));
            int count = request.intParam("BuyCount", 1);
            if (item == null || receiver == null) {
                return StubServer.result(false, item == null ? "This item is no longer on sale" : "Please choose a receiver address");
            }
            if (count < 1 || count > item.optInt("Stock", 99)) {
                return StubServer.result(false, "Only " + item.optInt("Stock", 99) + " in stock");
            }
            JSONObject ware = ware(data, new JSONObject().put("ItemId", item.optLong("ItemId")).put("SkuId", Long.parseLong(code[1])));
            double goods = ware.optDouble("Price") * count;
            int points = points(user, goods);
            return StubServer.result(true, "").put("Currency", ware.optString("Currency"))
                    .put("Freight", freight(find(data, "weshopShops", "ShopId", item.optLong("ShopId")), receiver.optInt("CityId"), goods))
                    .put("Score", new JSONObject().put("Points", points).put("Money", new JSONObject().put("Value", money(points / 100.0))));
        });
        server.route("/weshop/order/WsOrderSubmit", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject item = item(data, request.intParam("ItemId", 0));
            JSONObject receiver = receiver(data, user, request.intParam("ReceiverId", 0));
            int count = request.intParam("BuyCount", 0);
            if (item == null) {
                return StubServer.result(false, "This item is no longer on sale");
            }
            if (receiver == null) {
                return StubServer.result(false, "Please choose a receiver address");
            }
            if (count < 1 || count > item.optInt("Stock", 99)) {
                return StubServer.result(false, "Only " + item.optInt("Stock", 99) + " in stock");
            }
            JSONObject ware = ware(data, new JSONObject().put("ItemId", item.optLong("ItemId")).put("SkuId", request.intParam("SkuId", 0)));
            double goods = ware.optDouble("Price") * count;
            JSONObject shop = find(data, "weshopShops", "ShopId", item.optLong("ShopId"));
            JSONObject freight = freight(shop, receiver.optInt("CityId"), goods);
            if (freight.optInt("Status") != 1) {
                return StubServer.result(false, freight.optString("Message"));
            }
            List<JSONObject> used = new ArrayList<>();
            int points = 0;
            double discount;
            int couponId = request.intParam("couponId", 0);
            if (couponId != 0) {
                JSONObject coupon = coupon(data, user, shop.optLong("ShopId"), goods, couponId);
                if (coupon == null) {
                    return StubServer.result(false, "This coupon can't be used");
                }
                discount = Math.min(coupon.optDouble("Amount"), goods + freight.getJSONObject("Fee").optDouble("Value"));
                used.add(coupon);
            } else {
                points = points(user, goods);
                discount = points / 100.0;
            }
            if (!useIdentity(data, request.param("OrderIdentity"))) {
                return StubServer.result(false, "This order has been submitted already");
            }
            String deliver = text(request.param("deliver"));
            user.put("Points", user.optInt("Points") - points);
            JSONArray products = new JSONArray().put(ware.put("ItemId", item.optLong("ItemId")).put("SkuId", request.intParam("SkuId", 0))
                    .put("Count", count));
            JSONObject order = order(data, user, shop, products, receiver, goods, freight, discount,
                    text(request.param("BuyComment")), deliver);
            List<JSONObject> orders = new ArrayList<>();
            orders.add(order);
            return submitted(data, orders, used, new ArrayList<>()).put("NeedPay", !deliver.equals("2"));
        });
        server.route("/weshop/order/WsOrderPayCheck", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            String ids = text(request.param("TIDs"));
            boolean paid = true;
            for (String id : (ids.isEmpty() ? text(request.param("TID")) : ids).split(",")) {
                JSONObject order = find(data, "weshopOrders", "Id", id.trim().isEmpty() ? 0 : Long.parseLong(id.trim()));
                if (order == null || order.optLong("Uid") != user.optLong("Uid")) {
                    return StubServer.result(false, "No such order");
                }
                paid &= !order.optString("State").equals("WaitPay");
            }
            return StubServer.result(true, paid ? "Paid" : "Not paid yet").put("Paid", paid);
        });
        server.route("/pay/PayGet", (request, data) -> {
            JSONObject item = find(data, "payItems", "ActionId", request.intParam("ActionID", 0));
            int payType = request.intParam("PayType", 0);
            if (item == null) {
                return StubServer.result(false, "Nothing to pay here");
            }
            if (payType != 1 && payType != 2) {
                return StubServer.result(false, "This way to pay is not offered");
            }
            String info = "partner=\"stub\"&out_trade_no=\"" + item.optLong("ActionId") + "-" + text(request.param("SourceID"))
                    + "\"&subject=\"" + item.optString("Title") + "\"&total_fee=\"" + money(item.optDouble("Amount"))
                    + "\"&pay_type=\"" + payType + "\"";
            return StubServer.result(true, "").put("OrderInfo", info).put("PublicKey", item.optString("PublicKey"));
        });
    }

    /** Stores the orders, marks the coupons used and takes the entries out of the cart. */
    private static JSONObject submitted(JSONObject data, List<JSONObject> orders, List<JSONObject> used,
            List<JSONObject> entries) throws Exception {
        String tids = "";
        double amount = 0;
        for (JSONObject order : orders) {
            order.put("Id", nextId(array(data, "weshopOrders"), "Id"));
            array(data, "weshopOrders").put(order);
            tids += (tids.isEmpty() ? "" : ",") + order.optLong("Id");
            amount += order.optDouble("Amount");
        }
        for (JSONObject coupon : used) {
            coupon.put("Used", true);
        }
        for (JSONObject entry : entries) {
            remove(array(data, "weshopCart"), entry);
        }
        JSONArray payTypes = new JSONArray();
        for (Object o : list(array(data, "payTypes"))) {
            JSONObject type = new JSONObject(o.toString());
            payTypes.put(type.put("OrderInfo", "partner=\"stub\"&out_trade_no=\"" + tids + "\"&total_fee=\"" + money(amount)
                    + "\"&pay_type=\"" + type.optInt("PayType") + "\""));
        }
        return StubServer.result(true, "").put("NeedPay", true).put("TradeId", orders.get(0).optLong("Id"))
                .put("TIDs", tids).put("PayTypeList", payTypes);
    }

    private static JSONObject order(JSONObject data, JSONObject user, JSONObject shop, JSONArray products, JSONObject receiver,
            double goods, JSONObject freight, double discount, String comment, String deliver) throws Exception {
        double fee = freight.getJSONObject("Fee").optDouble("Value");
        return new JSONObject().put("Uid", user.optLong("Uid"))
                .put("State", deliver.equals("2") ? "WaitShip" : "WaitPay").put("ShopId", shop.optLong("ShopId"))
                .put("ShopName", shop.optString("Name")).put("Products", products).put("Receiver", receiverJson(receiver))
                .put("Goods", goods).put("Freight", fee).put("Discount", discount)
                .put("Amount", Math.max(0, goods - discount + fee)).put("Comment", comment).put("Deliver", deliver)
                .put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** The freight of a shop's goods to a city: Status 1 with the fee, or 0 when it does not deliver there. */
    private static JSONObject freight(JSONObject shop, int cityId, double goods) throws Exception {
        JSONObject rule = shop.optJSONObject("Freight");
        if (rule == null) {
            rule = new JSONObject();
        }
        JSONArray cities = rule.optJSONArray("Cities");
        boolean delivers = cities == null;
        for (int i = 0; cities != null && i < cities.length(); i++) {
            delivers |= cities.optInt(i) == cityId;
        }
        if (!delivers) {
            return new JSONObject().put("Status", 0).put("Message", "No delivery to this city");
        }
        double fee = rule.has("FreeAbove") && goods >= rule.optDouble("FreeAbove") ? 0 : rule.optDouble("Fee", 0);
        return new JSONObject().put("Status", 1).put("Message", "Express").put("Fee", new JSONObject().put("Value", money(fee)));
    }

    private static String freightInfo(JSONObject shop) {
        JSONObject rule = shop.optJSONObject("Freight");
        return rule != null && rule.has("FreeAbove") ? "Free delivery from " + money(rule.optDouble("FreeAbove")) : "";
    }

    /** The points the user may use for goods: up to a tenth of their price. */
    private static int points(JSONObject user, double goods) {
        return (int) Math.min(user.optInt("Points"), Math.floor(goods * 10));
    }

    /** The user's unused coupons of a shop that goods of the given amount may use (-1: any amount). */
    private static JSONArray coupons(JSONObject data, JSONObject user, long shopId, double goods) throws Exception {
        JSONArray coupons = new JSONArray();
        for (Object o : list(array(data, "orderCoupons"))) {
            JSONObject coupon = (JSONObject) o;
            if (coupon.optLong("Uid") == user.optLong("Uid") && coupon.optLong("ShopId") == shopId && !coupon.optBoolean("Used")
                    && (goods < 0 || coupon.optInt("Type") != 1 || goods > coupon.optDouble("MinAmount"))) {
                coupons.put(new JSONObject().put("Id", coupon.optInt("Id")).put("Type", coupon.optInt("Type"))
                        .put("Title", coupon.optString("Title")).put("Amount", money(coupon.optDouble("Amount")))
                        .put("MinAmount", money(coupon.optDouble("MinAmount"))));
            }
        }
        return coupons;
    }

    private static JSONObject coupon(JSONObject data, JSONObject user, long shopId, double goods, int id) throws Exception {
        for (Object o : list(coupons(data, user, shopId, goods))) {
            if (((JSONObject) o).optInt("Id") == id) {
                return find(data, "orderCoupons", "Id", id);
            }
        }
        return null;
    }

    /** Adds the user's default receiver (the first when none is marked) and whether he has any. */
    private static JSONObject withReceiver(JSONObject data, JSONObject user, JSONObject answer) throws Exception {
        List<JSONObject> receivers = receivers(data, user);
        JSONObject chosen = receivers.isEmpty() ? null : receivers.get(0);
        for (JSONObject receiver : receivers) {
            if (receiver.optBoolean("IsDefault")) {
                chosen = receiver;
                break;
            }
        }
        answer.put("HasAddress", !receivers.isEmpty());
        return chosen == null ? answer : answer.put("Receiver", receiverJson(chosen));
    }

    /** A receiver as answers and orders show it: as AddressRoutes stores it. */
    private static JSONObject receiverJson(JSONObject receiver) throws Exception {
        JSONObject copy = new JSONObject(receiver.toString());
        copy.remove("Uid");
        return copy;
    }

    private static List<JSONObject> receivers(JSONObject data, JSONObject user) {
        List<JSONObject> receivers = new ArrayList<>();
        for (Object o : list(array(data, "weshopReceivers"))) {
            if (((JSONObject) o).optLong("Uid") == user.optLong("Uid")) {
                receivers.add((JSONObject) o);
            }
        }
        return receivers;
    }

    private static JSONObject receiver(JSONObject data, JSONObject user, long id) {
        for (JSONObject receiver : receivers(data, user)) {
            if (receiver.optLong("Id") == id) {
                return receiver;
            }
        }
        return null;
    }

    /** The user's cart entries, all or those the ids name (null when one of them is not his). */
    private static List<JSONObject> cart(JSONObject data, JSONObject user, String ids) {
        List<JSONObject> entries = new ArrayList<>();
        if (ids == null) {
            for (Object o : list(array(data, "weshopCart"))) {
                if (((JSONObject) o).optLong("Uid") == user.optLong("Uid")) {
                    entries.add((JSONObject) o);
                }
            }
            return entries;
        }
        for (String id : ids.split(",")) {
            JSONObject entry = id.trim().matches("\\d+") ? entry(data, user, Long.parseLong(id.trim())) : null;
            if (entry == null) {
                return null;
            }
            entries.add(entry);
        }
        return entries;
    }

    private static JSONObject entry(JSONObject data, JSONObject user, long id) {
        JSONObject entry = find(data, "weshopCart", "Id", id);
        return entry != null && entry.optLong("Uid") == user.optLong("Uid") ? entry : null;
    }

    /** Cart entries by the shop of their items, in the order they come. */
    private static Map<Long, List<JSONObject>> byShop(JSONObject data, List<JSONObject> entries) {
        Map<Long, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject entry : entries) {
            shops.computeIfAbsent(item(data, entry.optLong("ItemId")).optLong("ShopId"), k -> new ArrayList<>()).add(entry);
        }
        return shops;
    }

    /** An entry's item as orders show it: title (with its sku), picture, price (of its sku) and count. */
    private static JSONObject ware(JSONObject data, JSONObject entry) throws Exception {
        JSONObject item = item(data, entry.optLong("ItemId"));
        String title = item.optString("Title");
        double price = item.optDouble("Price");
        JSONArray skus = item.optJSONArray("Skus");
        for (int i = 0; skus != null && i < skus.length(); i++) {
            if (skus.getJSONObject(i).optLong("SkuId") == entry.optLong("SkuId")) {
                title += " (" + skus.getJSONObject(i).optString("Name") + ")";
                price = skus.getJSONObject(i).optDouble("Price");
            }
        }
        JSONArray images = item.optJSONArray("Images");
        return new JSONObject().put("Title", title).put("ImageUrl", images != null && images.length() > 0 ? images.getString(0) : "")
                .put("Price", money(price)).put("Currency", item.optString("Currency", "¥")).put("Count", entry.optInt("Count"));
    }

    private static JSONObject item(JSONObject data, long itemId) {
        return find(data, "weshopItems", "ItemId", itemId);
    }

    /** A new order identity; the submit takes it once. */
    private static String identity(JSONObject data) {
        String identity = UUID.randomUUID().toString();
        array(data, "orderIdentities").put(identity);
        return identity;
    }

    private static boolean useIdentity(JSONObject data, String identity) {
        JSONArray identities = array(data, "orderIdentities");
        for (int i = 0; i < identities.length(); i++) {
            if (identities.optString(i).equals(identity)) {
                identities.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static void remove(JSONArray array, JSONObject value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == value) {
                array.remove(i);
                return;
            }
        }
    }
}
