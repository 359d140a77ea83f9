// Stand-in for the app's backend (test source root): the file upload of home.upload (UploadFileApi,
// POST sys/uploadFile, multipart: file, type, resType). The file is kept in the state under its key
// and served at state.fileUrl(key); a video (resType 2) gets a cover picture beside it, at the same
// name with "jpg" for "mp4" (the app derives the cover url that way).
package backend.handlers;

import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class UploadHandler implements Handler {

    public static final String PATH = "sys/uploadFile";

    /** A 1x1 PNG: the cover picture of an uploaded video. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40+ECAAO8AZk6emBDAAAAAElFTkSuQmCC");

    @Override
    public void routes(Router r) {
        r.post(PATH, this::upload);
    }

    /** UploadReq: {image: {key, url}} for a picture; {video: {key, url}, image: cover} for a video. */
    private Object upload(Call call) {
        Map<String, Part> parts = parse(call);
        Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            throw Fail.msg("没有上传文件");
        }
        boolean video = "2".equals(parts.containsKey("resType") ? parts.get("resType").text() : "1");
        String id = call.state.nextId();
        String name = id + extension(file.filename, video ? ".mp4" : ".jpg");
        call.state.putFile(name, file.data);
        JsonObject answer = new JsonObject();
        if (video) {
            answer.add("video", entry(call, name));
            String cover = name.replace("mp4", "jpg");
            call.state.putFile(cover, COVER);
            answer.add("image", entry(call, cover));
        } else {
            answer.add("image", entry(call, name));
        }
        return answer;
    }

    private static JsonObject entry(Call call, String key) {
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.addProperty("url", call.state.fileUrl(key));
        return entry;
    }

    private static String extension(String filename, String orElse) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? orElse : filename.substring(dot).toLowerCase();
    }

    static class Part {
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** The parts of a multipart/form-data body by their field name. */
    static Map<String, Part> parse(Call call) {
        Map<String, Part> parts = new HashMap<>();
        String type = call.headers.get("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw Fail.msg("不是 multipart 请求");
        }
        String boundaryText = type.substring(at + "boundary=".length()).replace("\"", "");
        int semicolon = boundaryText.indexOf(';');
        if (semicolon >= 0) {
            boundaryText = boundaryText.substring(0, semicolon);
        }
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bytes;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.filename = param(headers, "filename");
            int dataEnd = next - 2; // CRLF before the boundary
            part.data = new byte[Math.max(0, dataEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
            String name = param(headers, "name");
            if (name != null) {
                parts.put(name, part);
            }
            pos = next;
        }
        return parts;
    }

    private static String param(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
