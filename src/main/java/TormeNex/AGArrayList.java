/*
 * List wrapper over java.util.ArrayList that also decides whether its elements are deleted with
 * it. clear, and release unless justPointers is set, pass each element to
 * AGTemplateFunctions.Delete, while clearPointers and both remove methods only drop the
 * references. draw, update and addSizeToArray are empty hooks for subclasses.
 */
package TormeNex;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import PelraNo.PelraNo_2;

import java.util.ArrayList;

public class AGArrayList<T> extends PelraNo_2
{
    public ArrayList<T> array;
    /**
     * When true, release only forgets the elements instead of deleting them, for lists that do not
     * own what they hold.
     */
    public boolean justPointers = false;

    public AGArrayList()
    {
        super();
        array = new ArrayList<T>();
    }

    @Override
    public void release()
    {
        if (justPointers)
        {
            clearPointers();
        }
        else
        {
            clear();
        }

        AGTemplateFunctions.Delete(array); // por contra del clear, del array si lo libero

        super.release();
    }

    /**
     * Builds a new list that holds the same element references; the elements themselves are not
     * duplicated.
     */
    public AGArrayList<T> copySamePointers()
    {
        AGArrayList<T> copia = new AGArrayList<T>();

        copia.adds(this.array);

        return copia;
    }

    public void add(T object)
    {
        array.add(object);
    }

    public void addAt(T object, int index)
    {
        array.add(index, object);
    }

    public void adds(ArrayList<T> elementsToAdd)
    {
        // A null argument adds nothing.
        if (elementsToAdd != null)
        {
            int index = 0;
            while (index < elementsToAdd.size())
            {
                add(elementsToAdd.get(index));
                index++;
            }
        }
    }

    public void addObjects(AGArrayList<T> elementsToAdd)
    {
        adds(elementsToAdd.array);
    }

    /**
     * newPos indexes the list after the removal: [A,B,C] with (0,2) removes A to give [B,C], then
     * inserts at 2 to give [B,C,A].
     */
    public void interchangePosition(int pos, int newPos)
    {
        T elem = get(pos);
        removePointer(pos);
        addAt(elem, newPos);
    }

    public T get(int index)
    {
        return array.get(index);
    }

    public int size()
    {
        return array.size();
    }

    public void remove(int index)
    {
        array.remove(index);
    }

    public void removePointer(int index)
    {
        array.remove(index);
    }

    public void clear()
    {
        if (array.size() > 0)
        {
            int index = 0;
            while (index < size())
            {
                AGTemplateFunctions.Delete(get(index));
                index++;
            }
            array.clear();
        }
    }

    public void clearPointers()
    {
        array.clear();
    }

    public void draw()
    {
        // override
    }

    public boolean update(double deltaTime)
    {
        return false; // override
    }

    public void addSizeToArray(float value, float porcentaje, AG2DPoint center, AG2DSize size)
    {
        // override en arrays con scrolling
    }
}
