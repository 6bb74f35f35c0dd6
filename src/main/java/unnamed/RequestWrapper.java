package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RequestWrapper
{
	public static class RequestWrapperBuilder {
		GsonBuilder service = new GsonBuilder();
		public Gson fetch() {
            service.excludeFieldsWithoutExposeAnnotation();
            return service.create();
        }

	}
}
