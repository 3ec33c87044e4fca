/*
 * Shops around: the districts of a city, the shop locations of a district page by page, and one
 * shop location's detail. The store holds "districts" ({ID, CityId, Name, Code}) and "shoplocs"
 * (one object per shop location, with its DistrictId).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class MapRoutes {

    private MapRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/shoploc/wsdistricts", (request, data) -> {
            int cityId = request.intParam("cityId", 0);
            JSONArray all = data.optJSONArray("districts");
            JSONArray districts = new JSONArray();
            for (int i = 0; all != null && i < all.length(); i++) {
                if (cityId == 0 || all.getJSONObject(i).optInt("CityId") == cityId) {
                    districts.put(all.getJSONObject(i));
                }
            }
            if (districts.length() == 0) {
                return StubServer.result(false, "no districts for city " + cityId);
            }
            return StubServer.result(true, "").put("Districts", districts);
        });
        server.route("/weshop/shoploc/wsloclist", (request, data) -> {
            int districtId = request.intParam("districtId", 0);
            String keyword = request.param("keyword") == null ? "" : request.param("keyword");
            int page = Math.max(1, request.intParam("page", 1));
            int pageSize = Math.max(1, request.intParam("pageSize", 10));
            if (districtId != 0 && StubServer.find(data, "districts", "ID", districtId) == null) {
                return StubServer.result(false, "no such district: " + districtId);
            }
            JSONArray all = data.optJSONArray("shoplocs");
            JSONArray matching = new JSONArray();
            for (int i = 0; all != null && i < all.length(); i++) {
                JSONObject shop = all.getJSONObject(i);
                if ((districtId == 0 || shop.optInt("DistrictId") == districtId) && shop.optString("Name").contains(keyword)) {
                    matching.put(shop);
                }
            }
            JSONArray shops = new JSONArray();
            for (int i = (page - 1) * pageSize; i < matching.length() && i < page * pageSize; i++) {
                shops.put(matching.get(i));
            }
            return StubServer.result(true, "").put("ShopList", shops).put("Page", page)
                    .put("PageCount", (matching.length() + pageSize - 1) / pageSize).put("Total", matching.length());
        });
        server.route("/weshop/shoploc/wslocdetails", (request, data) -> {
            int locId = request.intParam("locId", 0);
            JSONObject shop = StubServer.find(data, "shoplocs", "LocId", locId);
            if (shop == null) {
                return StubServer.result(false, "no such shop: " + locId);
            }
            return StubServer.result(true, "").put("ShopDetail", shop);
        });
    }
}
