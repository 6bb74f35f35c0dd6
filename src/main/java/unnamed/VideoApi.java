package unnamed;

import okhttp3.RequestBody;

public interface VideoApi {

    @GetEndpoint(value = "category-lang")
    ApiCall<CategoryResponse> getCategories();
    @PostEndpoint(value = "video-list")
    ApiCall<VideoListResponse> getVideoList(@Payload VideoListRequest request);
    @PostEndpoint(value = "popular-video")
    ApiCall<VideoListResponse>getPopularVideos(@Payload PopularVideoRequest request);
    @PostEndpoint(value = "trending-video")
    ApiCall<VideoListResponse>getTrendingVideos();
    @PostEndpoint(value = "search-list")
    ApiCall<SearchResponse> getSearchList();
    @PostEndpoint(value = "search-video")
    ApiCall<VideoListResponse>searchVideos(@Payload SearchRequest request);
    @PostEndpoint(value ="related-video")
    ApiCall<VideoListResponse>getRelatedVideos(@Payload RelatedVideoRequest request);
    @PostEndpoint(value ="save-viewlike")
    ApiCall<BaseResponse> saveViewLike(@Payload ViewLikeRequest request);
    @PostEndpoint(value ="reports")
    ApiCall<BaseResponse> reportVideo(@Payload ReportRequest request);
    @PostEndpoint(value ="video-upload")
    ApiCall<BaseResponse>uploadVideo(@Payload RequestBody body);
    @PostEndpoint(value ="register-notificaton")
    ApiCall<BaseResponse>registerNotification(@Payload DeviceRegistration request);
    
}
