package AGBasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionResponse.Constants;

@RunWith(RobolectricTestRunner.class)
public class AGMethodTest {
	public static class Target {
		public List<String> received = new ArrayList<>();
		public void correct(String response) { received.add(response); }
		public Boolean condition() { return Boolean.TRUE; }
		public List<String> parameters() { return received; }
		public void fails(String response) { throw new IllegalStateException(response); }
	}

	static AGMethod method(Target target, String name, Constants type) {
		return new AGMethod(target, name, AGConnectionResponse.get(type));
	}

	/** A String response calls the one-String-argument method with the response. */
	@Test
	public void stringResponseCallsTheMethodWithTheResponse() {
		Target target = new Target();
		assertNull(method(target, "correct", Constants.String).invoke("body"));
		assertEquals(List.of("body"), target.received);
	}

	/** A Null response calls the method without arguments and hands back its value (AGActConditioned, parametersFunction). */
	@Test
	public void nullResponseCallsTheNoArgumentMethodAndReturnsItsValue() {
		Target target = new Target();
		assertEquals(Boolean.TRUE, method(target, "condition", Constants.Null).invoke());
		assertEquals(target.received, method(target, "parameters", Constants.Null).invoke());
	}

	/** A missing method, a method that throws and a wrong argument all give null instead of an exception. */
	@Test
	public void failuresGiveNull() {
		Target target = new Target();
		assertNull(method(target, "missing", Constants.String).invoke("body"));
		assertNull(method(target, "condition", Constants.String).invoke("body"));
		assertNull(method(target, "fails", Constants.String).invoke("body"));
		assertNull(method(target, "correct", Constants.String).invoke(42));
		assertEquals(List.of(), target.received);
	}
}
