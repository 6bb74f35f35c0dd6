// Stand-in for the ads SDK's reward description (not served); no ad fills, so none is ever made.
package unnamed;

public class AdInfo {
}
