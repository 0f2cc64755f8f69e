// Stand-in for the app's backend: the parameters of one request, query string merged with
// an urlencoded or multipart body, names matched case-insensitively and through the spelling aliases.
package standin;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Params {

    /** Names that the clients spell in several ways for one value. */
    private static final String[][] SPELLINGS = {
            {"fangwu_type", "fangwuType"},
            {"fangwu_huxing", "fangwuHuxing", "huxing"},
            {"goutou", "goutong"},
            {"jianslishiid", "jianlishiid"},
            {"jzmj", "mianji"},
            {"gongsi", "gongsimingcheng"},
            {"shouchishenfenzhengzm", "scsfzzm"},
            {"shouchishenfenzhengfm", "scsfzfm"},
    };

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final byte[] bytes;

        FilePart(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<String>> values = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();

    /** Query values first (so the first query value wins), then the body's. */
    static Params parse(String rawQuery, String contentType, byte[] body) {
        Params p = new Params();
        p.addEncoded(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                p.addMultipart(contentType, body);
            } else if (type.isEmpty() || type.contains("x-www-form-urlencoded")) {
                p.addEncoded(new String(body, StandardCharsets.ISO_8859_1));
            }
        }
        return p;
    }

    /** The value of a parameter, or "" when absent, empty or "null". */
    public String get(String name) {
        String v = first(name);
        if (!v.isEmpty()) {
            return v;
        }
        for (String[] group : SPELLINGS) {
            if (Arrays.stream(group).anyMatch(name::equalsIgnoreCase)) {
                for (String other : group) {
                    v = first(other);
                    if (!v.isEmpty()) {
                        return v;
                    }
                }
            }
        }
        return "";
    }

    /** Whole yuan from a money input such as "3000", "3000.0"; {@code N金额格式错误} otherwise. */
    public long money(String name) {
        try {
            return new BigDecimal(get(name)).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Reply.Fail("金额格式错误");
        }
    }

    private String first(String name) {
        List<String> list = values.get(name.toLowerCase(Locale.ROOT));
        String v = list == null ? "" : list.get(0).trim();
        return "null".equals(v) ? "" : v;
    }

    private void add(String name, String value) {
        values.computeIfAbsent(name.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(value);
    }

    private void addEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!name.isEmpty()) {
                add(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    /**
     * Percent-decoding to UTF-8 with '+' as a space. Characters that arrive unencoded (URLs built by
     * concatenation) were read by the HTTP server one byte per char, so they are taken back as bytes.
     */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else if (c < 256) {
                out.write(c);
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    private void addMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // latin-1 keeps one char per byte, so indexes in the text are indexes in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = text.substring(start, headersEnd);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (fileName != null) {
                    files.add(new FilePart(name, content));
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                return new String(piece.substring(key.length() + 1).replace("\"", "")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
