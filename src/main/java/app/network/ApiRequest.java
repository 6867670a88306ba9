/*
 * Runs one blocking HTTP exchange on a new thread per call and delivers the status and text
 * through a Handler on the main looper, so the callback always runs on the UI thread, whichever
 * thread called execute.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import config.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Requests ApiConfig.baseUrl + path on a worker thread and answers on the main thread. */
public class ApiRequest {

    public interface ApiCallback {
        void onSuccess(int code, String body);

        void onFailure(int code, String message);
    }

    /** post false sends a plain GET; a 2xx answer goes to onSuccess, anything else to onFailure (code 0: no connection). */
    public static void execute(String body, String path, boolean post, ApiCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code = 0;
            String text;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + path).openConnection();
                if (post) {
                    // Enabling output makes HttpURLConnection send POST instead of its default
                    // GET; body is then written as UTF-8 and must not be null.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                // A non-2xx status exposes its body only through getErrorStream, which can be
                // null; in that case the status line's message is used instead.
                InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                text = in == null ? connection.getResponseMessage() : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = String.valueOf(e.getMessage());
            }
            // Copies into effectively final locals, which the lambda needs because code and text
            // are reassigned above.
            int status = code;
            String answer = text;
            main.post(() -> {
                if (status / 100 == 2) {
                    callback.onSuccess(status, answer);
                } else {
                    callback.onFailure(status, answer);
                }
            });
        }).start();
    }
}
