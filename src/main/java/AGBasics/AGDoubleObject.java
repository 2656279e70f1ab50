package AGBasics;

import GarraRel.AGTemplateFunctions;

import PelraNo.PelraNo_2;

/**
 * A pair of objects. The pair owns both: release deletes them.
 */
public class AGDoubleObject<A, B> extends PelraNo_2 {
	public A first;
	public B second;

	public AGDoubleObject(A v_first, B v_second) {
		first = v_first;
		second = v_second;
	}

	@Override
	public void release() {
		AGTemplateFunctions.Delete(first);
		AGTemplateFunctions.Delete(second);
		super.release();
	}
}
