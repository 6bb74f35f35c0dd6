package unnamed;

public class SearchRequest {
    @JsonName(value = "keyword")
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
