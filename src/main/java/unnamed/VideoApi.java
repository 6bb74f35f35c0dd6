/*
 * Retrofit interface for the video service. Each path is resolved against the base URL set in
 * ApiFactory, and each body object is written as JSON by its Gson converter.
 */
package unnamed;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoApi {

    @GET(value = "category-lang")
    Call<CategoryResponse> getCategories();
    @POST(value = "video-list")
    Call<VideoListResponse> getVideoList(@Body VideoListRequest request);
    @POST(value = "popular-video")
    Call<VideoListResponse>getPopularVideos(@Body PopularVideoRequest request);
    /**
     * The trending and search-list calls are POSTs that send no body.
     */
    @POST(value = "trending-video")
    Call<VideoListResponse>getTrendingVideos();
    @POST(value = "search-list")
    Call<SearchResponse> getSearchList();
    @POST(value = "search-video")
    Call<VideoListResponse>searchVideos(@Body SearchRequest request);
    @POST(value ="related-video")
    Call<VideoListResponse>getRelatedVideos(@Body RelatedVideoRequest request);
    @POST(value ="save-viewlike")
    Call<BaseResponse> saveViewLike(@Body ViewLikeRequest request);
    @POST(value ="reports")
    Call<BaseResponse> reportVideo(@Body ReportRequest request);
    /**
     * Takes a prebuilt OkHttp RequestBody, which Retrofit sends as it is instead of passing it
     * through Gson.
     */
    @POST(value ="video-upload")
    Call<BaseResponse>uploadVideo(@Body RequestBody body);
    @POST(value ="register-notificaton")
    Call<BaseResponse>registerNotification(@Body DeviceRegistration request);
    
}
