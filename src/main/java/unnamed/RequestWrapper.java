package unnamed;

public class RequestWrapper
{
	public static class RequestWrapperBuilder {
		RequestExecutor service = new RequestExecutor();
		public ApiResponse fetch() {
            service.configure();
            return service.execute();
        }

	}
}
