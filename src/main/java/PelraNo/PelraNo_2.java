/*
 * Base type with empty release and init hooks; copy returns a new instance.
 */
package PelraNo;

public class PelraNo_2 {
	
	public void release(){}
	public PelraNo_2 copy(){return new PelraNo_2();}
	public void init(PelraNo_2 obj){}
	
	
}
