/*
 * Store item categories whose value equals their declaration position, 0 to 3.
 */
package VelmeVo;

public enum PelraNoStoreType
{
    PrimaryCurrency,
    SecondaryCurrency,
    Lives,
    Others;
    
    public int value = this.ordinal();
}
