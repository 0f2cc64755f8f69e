// Stand-in for the app's backend: image.kl — upload (Base64 text or a multipart file),
// get (the stored bytes; StandInServer writes them) and the house inspection prices (selectTxpz).
package standin;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class ImageHandler extends Servlet {

    ImageHandler(Store store) {
        super(store);
        object("upload", this::upload);
        list("selectTxpz", p -> store.inspectionPrices);
    }

    private Object upload(Params p) {
        byte[] bytes;
        if (!p.files.isEmpty()) {
            bytes = p.files.get(0).bytes;
        } else {
            try {
                // a '+' that arrived unencoded became a space; the MIME decoder skips line breaks
                bytes = Base64.getMimeDecoder().decode(p.get("input").replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
        }
        if (bytes.length == 0) {
            throw new Reply.Fail("图片数据错误");
        }
        Store.Image image = new Store.Image(store.newId(), bytes);
        store.images.put(image.id, image);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageid", image.id);
        data.put("fileName", image.id + ("image/png".equals(contentType(bytes)) ? ".png" : ".jpg"));
        data.put("success", true);
        return data;
    }

    /** The image that {@code image.kl?method=get&imageid=} names, or null (answered 404). */
    Store.Image find(Params p) {
        return store.images.get(p.get("imageid"));
    }

    /** Content type from the magic bytes. */
    static String contentType(byte[] b) {
        if (starts(b, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (starts(b, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (starts(b, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (starts(b, 'R', 'I', 'F', 'F') && b.length >= 12 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    private static boolean starts(byte[] b, int... magic) {
        if (b.length < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if ((b[i] & 0xFF) != magic[i]) {
                return false;
            }
        }
        return true;
    }
}
