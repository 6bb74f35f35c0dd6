/*
 * Gson reply model for the category-and-language call, holding the category list and the language
 * list that arrive together in one reply.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CategoryResponse extends BaseResponse {
    /**
     * Each list stays null when its key is missing from the reply, so callers check it before
     * iterating.
     */
    @SerializedName(value = "category")
    private List<CategoryItem> categories;

    @SerializedName(value = "language")
    private List<LanguageItem> languages;

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public List<LanguageItem> getLanguages() {
        return languages;
    }

    /**
     * One selectable language: id is its numeric key and value is its display text.
     */
    public static class LanguageItem {
        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "value")
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One category entry, filled by Gson from each element of the category array: a numeric id, a
     * logo path and a display name.
     */
    public class CategoryItem {
        @SerializedName(value = "id")
        private int id;

        @SerializedName(value = "logo")
        private String logo;

        @SerializedName(value = "name")
        private String name;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
