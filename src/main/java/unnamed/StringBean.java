/*
 * Serializable label and value pair of strings. The label can be set, but only the value can be
 * read back.
 */
package unnamed;

import java.io.Serializable;

public class StringBean implements Serializable {
    String label;
    String value;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
