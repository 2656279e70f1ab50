package AGBasics;

import PelraNo.PelraNo_2;

/**
 * Callback handle. This base does nothing; AGMethod calls a named method of an object.
 */
public class AGMethodBase extends PelraNo_2 {

	/**
	 * Runs the callback with the given arguments and returns its result. Here it returns null.
	 */
	public Object invoke(Object... params) {
		return null;
	}
}
