package AGStore;

import PelraNo.PelraNo_2;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

/**
 * What the billing service says about one product: its price, formatted for the user's store.
 */
public class AGStoreObject extends PelraNo_2
{
    public AGBasicString priceFormatted;

    public AGStoreObject(String v_priceFormatted)
    {
        priceFormatted = new AGBasicString(v_priceFormatted);
    }

    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(priceFormatted);
        super.release();
    }
}
