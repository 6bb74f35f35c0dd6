package unnamed;

import com.lanmemex.video.TheVideoStatusApp;

public class ApiFactory {

    public static VideoApi createVideoApi() {
        return new RestClient.Builder()
                .baseUrl("http://media.example/videos/public/index.php/api/")
                .addConverterFactory(GsonConverter.create())
                .client(TheVideoStatusApp.getInstance().getHttpClient())
                .build().create(VideoApi.class);
    }

}
