/*
 * Web, image and media screens: the images that belong with an image (the image viewer moves
 * between them), and the images themselves. The store holds "imagesets" (a list of image lists;
 * an image belongs with the other images of its list) and "images" (an object from an image's
 * path, such as "/images/shop_front.png", to its PNG data in base64).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Iterator;

final class WebRoutes {

    private WebRoutes() {
    }

    static void register(StubServer server) {
        server.route("/utility/Images", (request, data) -> {
            String source = request.param("SourceID");
            if (source == null || source.equals("")) {
                return StubServer.result(false, "no image given");
            }
            JSONArray sets = data.optJSONArray("imagesets") == null ? new JSONArray() : data.optJSONArray("imagesets");
            JSONArray images = new JSONArray().put(source);
            for (int i = 0; i < sets.length(); i++) {
                JSONArray set = sets.optJSONArray(i);
                for (int j = 0; set != null && j < set.length(); j++) {
                    if (source.equals(set.optString(j))) {
                        images = set;
                    }
                }
            }
            return StubServer.result(true, "").put("Images", images);
        });
        JSONObject stored = server.data.optJSONObject("images");
        for (Iterator<String> it = stored == null ? null : stored.keys(); it != null && it.hasNext();) {
            String file = it.next();
            String path = file.lastIndexOf('.') > file.lastIndexOf('/') ? file.substring(0, file.lastIndexOf('.')) : file;
            server.route(path, (request, data) -> Base64.getDecoder().decode(data.getJSONObject("images").getString(file)));
        }
    }
}
