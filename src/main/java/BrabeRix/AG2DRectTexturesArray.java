/*
 * Holds up to nine texture references, with length giving how many leading slots are in use; the
 * factory and copy share the texture objects rather than duplicating them.
 */
package BrabeRix;

public class AG2DRectTexturesArray {
    
    public AG2DRectTexture[] texs = new AG2DRectTexture[9];
    public int length = 0;
    

    public AG2DRectTexturesArray() {
    }
    
    /**
     * A length above 9 or above texs.length throws ArrayIndexOutOfBoundsException.
     */
    static public AG2DRectTexturesArray AG2DRectTexturesArrayMake(int length,AG2DRectTexture[] texs){
        AG2DRectTexturesArray tx = new AG2DRectTexturesArray();
        tx.length = length;
        for (int index = 0; index<tx.length; index++){
            tx.texs[index] = texs[index];
        }
        return tx;
    }
    
    public AG2DRectTexturesArray copy(){
        return AG2DRectTexturesArray.AG2DRectTexturesArrayMake(this.length, this.texs);
    }
}
