package unnamed;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    @JsonName(value = "category")
    private List<CategoryItem> categories;

    @JsonName(value = "language")
    private List<LanguageItem> languages;

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public List<LanguageItem> getLanguages() {
        return languages;
    }

    public static class LanguageItem {
        @JsonName(value = "id")
        private int id;

        @JsonName(value = "value")
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }

    public class CategoryItem {
        @JsonName(value = "id")
        private int id;

        @JsonName(value = "logo")
        private String logo;

        @JsonName(value = "name")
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
