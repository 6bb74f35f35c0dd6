/*
 * Search body whose keyword is sent under the keyword JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {
    @SerializedName(value = "keyword")
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
