// Stand-in for the host platform: the context of the current request (here: who the current user is).
package kd.bos.context;

public class RequestContext {

	private static final RequestContext CURRENT = new RequestContext();

	public static RequestContext get() {
		return CURRENT;
	}

	/** Nobody signs in here: 0. */
	public long getCurrUserId() {
		return 0L;
	}
}
