// Stand-in for the showcase library's focus shapes (not served).
package unnamed;

public enum ShowcaseShape {
    CIRCLE, ROUNDED_RECTANGLE
}
