package AGBasics;

import QualeLin.AGBasicString;

/**
 * A name and value pair of strings, such as one form parameter of a connection.
 */
public class AGDoubleString extends AGDoubleObject<AGBasicString, AGBasicString> {

	public AGDoubleString(AGBasicString v_first, AGBasicString v_second) {
		super(v_first, v_second);
	}
}
