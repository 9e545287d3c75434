// Stand-in for the host platform: the system parameter service.
package kd.bos.mservice.sysparam;

public interface SystemParamService {

	/** The value of a public parameter, or null if unset. */
	Object loadPublicParameterFromCache(String key);
}
