/*
 * Sends the same params as FormRequest, plus files read from disk, as one multipart/form-data POST
 * body built entirely in memory. Callers add files by field name and path with addFile before the
 * request is queued. getBody then writes one part per param, then one part per file with that
 * file's bytes, then the closing boundary. A file that cannot be read fails the body with
 * AuthFailureError.
 */
package in.kaka.lib.network.request;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Like {@link FormRequest}, as a multipart upload: the params as form fields, then each added file.
 */
public class MultipartRequest extends FormRequest {
    /**
     * Set once per request from the clock. The same string goes into the Content-Type header and
     * into every part separator, so the two always agree.
     */
    private final String boundary = "kaka-" + System.currentTimeMillis();
    /**
     * Keeps the order files were added in, so their parts go out in that order. A repeated field
     * name replaces the earlier path.
     */
    private final Map<String, String> files = new LinkedHashMap<String, String>();

    public MultipartRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public void addFile(String name, String path) {
        files.put(name, path);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> param : getSentParams().entrySet()) {
                // Param values are written as raw UTF-8 text, not URL-encoded as in FormRequest.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n");
            }
            for (Map.Entry<String, String> file : files.entrySet()) {
                // Only the file's last path segment is sent as its filename; the directories stay
                // local.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + new File(file.getValue()).getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                InputStream in = new FileInputStream(file.getValue());
                try {
                    byte[] buffer = new byte[8192];
                    // Copies until read reports no more bytes. The whole file ends up held in
                    // memory, in out.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                write(out, "\r\n");
            }
            // The boundary followed by two dashes closes the body. It is written once, after every
            // part.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException ex) {
            throw new AuthFailureError("Cannot read the upload", ex);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }
}
