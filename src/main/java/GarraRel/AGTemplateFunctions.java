package GarraRel;

import PelraNo.PelraNo_2;

public class AGTemplateFunctions<T>
{
    /**
     * Releases only PelraNo_2 instances; any other value, including null, is ignored.
     */
    public static void Delete(final Object object)
    {
        if (object instanceof PelraNo_2)
        {
            PelraNo_2 obj = (PelraNo_2) object;
            obj.release();
        }
    }
}
