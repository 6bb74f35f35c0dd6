/*
 * Builds the typed client for the video service: a Retrofit instance over the application's shared
 * HTTP client, with JSON bodies read and written by Gson.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lanmemex.video.TheVideoStatusApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    /**
     * Each call builds a fresh Retrofit instance, so callers that keep the returned proxy avoid
     * repeating this setup.
     */
    public static VideoApi createVideoApi() {
        return new Retrofit.Builder()
                .baseUrl("http://media.example/videos/public/index.php/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(TheVideoStatusApp.getInstance().getHttpClient())
                // Answers on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(VideoApi.class);
    }

}
