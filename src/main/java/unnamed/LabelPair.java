/*
 * Mutable pair of two strings, both null until their setters are called.
 */
package unnamed;

public class LabelPair {
    String first;
    String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
