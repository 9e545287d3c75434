// Stand-in for the host platform: pushes source bills to target bills by a conversion rule.
package kd.bos.servicehelper.botp;

import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;

public class ConvertServiceHelper {

	public static ConvertOperationResult push(PushArgs args) {
		throw new UnsupportedOperationException("issue 5");
	}
}
