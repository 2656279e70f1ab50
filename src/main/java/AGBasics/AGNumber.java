package AGBasics;

import PelraNo.PelraNo_2;

/**
 * A mutable number shared by reference: every holder sees a value set through any of them.
 */
public class AGNumber<T extends Number> extends PelraNo_2 {
	T value;

	/**
	 * Only a flag for display (shown as unlimited); get and set ignore it.
	 */
	public boolean isUnlimited;

	public AGNumber(T v_value) {
		value = v_value;
		isUnlimited = false;
	}

	public T get() {
		return value;
	}

	public void set(T v_value) {
		value = v_value;
	}
}
