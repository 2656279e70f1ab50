package AGBasics;

import EvroZo.AGConnectionResponse;

import QualeLin.AGBasicString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A public method of an object found by name. Its single parameter has the class the response
 * type gives (getConnectionClass), and a null class means a method without parameters. Renaming a
 * target method breaks the lookup, which is logged rather than thrown.
 */
public class AGMethod extends AGMethodBase {
	Object target;
	Method method;

	public AGMethod(Object v_target, String methodName, AGConnectionResponse responseType) {
		target = v_target;
		method = null;

		Class<?> parameterClass = responseType.getConnectionClass();
		try {
			if (parameterClass == null) {
				method = target.getClass().getMethod(methodName);
			}
			else {
				method = target.getClass().getMethod(methodName, parameterClass);
			}
		}
		catch (NoSuchMethodException e) {
			AGBasicString.log("AGMethod: no public method %@ on %@", methodName, target.getClass().getName());
		}
	}

	@Override
	public void release() {
		// The target is shared, so it is only dropped.
		target = null;
		method = null;
		super.release();
	}

	/**
	 * Returns the method's result (null for a void method). Failures are logged and give null.
	 */
	@Override
	public Object invoke(Object... params) {
		if (method == null) {
			AGBasicString.log("AGMethod: invoked without a method");
			return null;
		}

		try {
			return method.invoke(target, params);
		}
		catch (IllegalAccessException | IllegalArgumentException e) {
			AGBasicString.log("AGMethod: %@ could not be called: %@", method.getName(), e.toString());
		}
		catch (InvocationTargetException e) {
			// The called method threw; its own exception is the cause.
			AGBasicString.log("AGMethod: %@ threw %@", method.getName(), String.valueOf(e.getCause()));
		}
		return null;
	}
}
