/*
 * Creates a Gson that writes and reads only fields marked with Expose, as every field of the
 * upload request is.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RequestWrapper
{
	public static class RequestWrapperBuilder {
		GsonBuilder gsonBuilder = new GsonBuilder();
		public Gson build() {
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            return gsonBuilder.create();
        }

	}
}
